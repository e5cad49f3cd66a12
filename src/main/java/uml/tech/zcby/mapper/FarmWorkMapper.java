package uml.tech.zcby.mapper;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import uml.tech.zcby.entity.UpdateBean;

@Repository
@DS("bigdata")
public interface FarmWorkMapper {

    void saveZcbyLog(String did, String area, String jobDate, int i, String s);

    /**
     * 查询作业幅宽
     *
     * @param did       设备id
     * @param blockName 所属地块
     * @param jobName   作业名称
     * @return 作业幅宽
     */
    Double selectJobWidth(@Param("did") String did, @Param("blockName") String blockName, @Param("jobName") String jobName);

    /**
     * 插入统计表信息
     *
     * @param tableName  表名
     * @param updateBean 保存字段实体类
     */
    void insertReport(@Param("tb_name") String tableName, @Param("updateBean") UpdateBean updateBean);

    /**
     * 查询指定表中是否存在相关信息
     *
     * @param tableName 表名
     * @param did       设备id
     * @return 查询条数
     */
    int selectReportCount(@Param("tb_name") String tableName, @Param("did") String did);

    /**
     * 删除指定数据
     *
     * @param tableName 表名
     * @param did       设备id
     */
    void deleteReport(@Param("tb_name") String tableName, @Param("did") String did);

    /**
     * 更新统计表
     *
     * @param tableName  表名
     * @param updateBean 更新实体类
     */
    void updateStat(@Param("tb_name") String tableName, @Param("updateBean") UpdateBean updateBean);

    String isTableExist(@Param("tb_name") String tableName);

    /**
     * 记录处理日志
     *
     * @param did          设备id
     * @param jobStartTime 作业开始时间
     * @param jobEndTime   作业结束时间
     * @param jobArea      作业亩数
     * @param step         执行的步骤
     * @param content      记录内容
     */
    void saveLog(String did, String jobStartTime, String jobEndTime,
                 String jobArea, String step, String content);

    List<String> getVin(@Param("did")String did);
}
