/*
 * Service contract for work records in the farm store. Records are looked up by device id and a
 * job time window, or by job date and block number, and single records can be inserted and
 * updated. Two compound operations are also offered: updateFarmWork replaces the split records of
 * one parent row key, and updateCalculated replaces the records of a time window with one new
 * record.
 */
package uml.tech.zcby.njService;

import java.util.List;

import uml.tech.zcby.entity.FarmWork;
import uml.tech.zcby.entity.NjWorkInfo;
import uml.tech.zcby.entity.UpdateBean;

public interface FarmWorkNjService {

    /**
     * Returns the split records that existed before listBean replaced them, as they were read
     * before the deletion.
     */
    List<NjWorkInfo> updateFarmWork(NjWorkInfo farmWorkUpdateBean, List<NjWorkInfo> listBean);

    UpdateBean selectTotalStatus(UpdateBean updateBean);

    int updateWorkInfo(FarmWork wi);

    int updateWorkInfoWithInsertTime(FarmWork wi);

    boolean selectRepeat(String did, String jobStartTime, String jobEndTime);

    Double selectJobArea(String did, String jobStartTime, String jobEndTime);

    int insertWorkInfo(NjWorkInfo wkInfo);

    List<NjWorkInfo> selectEntity(String did, String jobStartTime, String jobEndTime);

    List<FarmWork> selectHistoryData(String did, String jobStartTime, String jobEndTime);

    void updateCalculated(NjWorkInfo work);

    Integer selectTotalPoints(String did, String jobStartTime, String jobEndTime);

    Integer selectJobMileageType(String did, String jobStartTime, String jobEndTime);

    boolean selectZcbyRepeat(String did, String jobDate, String blockNumber);

    Double selectZcbyJobArea(String did, String jobDate, String blockNumber);

    void delHistoryData(String did, String jobDate, String currentBlockNumber);

    FarmWork selectZcbyHistoryData(String did, String jobDate, String currentBlockNumber);

    List<FarmWork> selectFarmWork(String did);

    void deleteFarmWorks(String did);
}
