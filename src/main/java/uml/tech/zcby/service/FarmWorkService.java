package uml.tech.zcby.service;

import java.util.List;

import uml.tech.zcby.entity.UpdateBean;

public interface FarmWorkService {

    void updateReport(String tableName, String did, UpdateBean resultBean);

    void updateStat(String tableName, UpdateBean updateBean);

    Double selectJobWidth(String did, String blockName, String jobName);

    /**
     * 记录作业每个阶段处理信息
     *
     * @param did
     * @param jobStartTime
     * @param jobEndTime
     * @param jobArea
     * @param step
     * @param content
     */
    void saveLog(String did, String jobStartTime, String jobEndTime, String jobArea, String step, String content);

    List<String> getVin(String did);
}
