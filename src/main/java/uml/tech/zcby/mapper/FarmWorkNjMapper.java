/*
 * MyBatis mapper interface whose statements all run against the "farm" data source selected by
 * @DS, whatever source the caller uses. FarmWorkNjServiceImpl calls most methods one-to-one. It
 * chains two groups into read-delete-insert sequences: the split-data methods
 * (selectExistSplitData, deleteOldSplitData, updateFarmWorkFixFlag, insertSplitBatchWorkInfo) and
 * the time-window methods (selectHistoryData, delNjWork, insertWorkInfo).
 */
package uml.tech.zcby.mapper;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.springframework.stereotype.Repository;

import uml.tech.zcby.entity.FarmWork;
import uml.tech.zcby.entity.NjWorkInfo;
import uml.tech.zcby.entity.UpdateBean;

@Repository
@DS("farm")
public interface FarmWorkNjMapper {

    int insertWorkInfo(NjWorkInfo wkInfo);

    int insertSplitBatchWorkInfo(List<NjWorkInfo> childWorkList);

    int updateWorkInfo(FarmWork wi);

    int updateWorkInfoWithInsertTime(FarmWork wi);

    int delNjWork(String did, String jobStartTime, String jobEndTime);

    int updateFarmWorkFixFlag(NjWorkInfo wkInfo);

    List<NjWorkInfo> selectEntity(String did, String jobStartTime, String jobEndTime);

    UpdateBean selectTotalStatus(UpdateBean updateBean);

    /**
     * The result is a boxed Boolean, but the service returns it as a primitive boolean, so the
     * statement must not yield null or the unboxing throws NullPointerException.
     */
    Boolean selectRepeat(String did, String jobStartTime, String jobEndTime);

    Double selectJobArea(String did, String jobStartTime, String jobEndTime);

    List<FarmWork> selectHistoryData(String did, String jobStartTime, String jobEndTime);

    Integer selectTotalPoints(String did, String jobStartTime, String jobEndTime);

    Integer selectJobMileageType(String did, String jobStartTime, String jobEndTime);

    List<NjWorkInfo> selectExistSplitData(String parentRowKey);

    void deleteOldSplitData(String parentRowKey);

    boolean selectZcbyRepeat(String did, String jobDate, String blockNumber);

    Double selectZcbyJobArea(String did, String jobDate, String blockNumber);

    void delHistoryData(String did, String jobDate, String currentBlockNumber);

    FarmWork selectZcbyHistoryData(String did, String jobDate, String currentBlockNumber);

    List<FarmWork> selectFarmWork(String did);

    void deleteFarmWorks(String did);
}
