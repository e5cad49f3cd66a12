/*
 * Spring service on the "farm" data source that mostly forwards to FarmWorkNjMapper, and each
 * public method runs in a Spring transaction from the class-level @Transactional. Two methods
 * combine several mapper calls. updateFarmWork swaps the split records stored under a parent row
 * key and hands back the old ones. updateCalculated clears the records found in a job window from
 * both the database and an HBase table, then inserts the new record.
 */
package uml.tech.zcby.njService.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.zcby.entity.FarmWork;
import uml.tech.zcby.entity.NjWorkInfo;
import uml.tech.zcby.entity.UpdateBean;
import uml.tech.zcby.mapper.FarmWorkNjMapper;
import uml.tech.zcby.njService.FarmWorkNjService;
import uml.tech.zcby.util.Constants;

@Service
@Transactional
@DS("farm")
public class FarmWorkNjServiceImpl implements FarmWorkNjService {

    /**
     * Both collaborators arrive through the constructor and the fields are final, so they never
     * change after Spring injects them.
     */
    private final FarmWorkNjMapper farmWorkNjMapper;
    private final HbaseTool hbaseTool;

    public FarmWorkNjServiceImpl(FarmWorkNjMapper farmWorkNjMapper, HbaseTool hbaseTool) {
        this.farmWorkNjMapper = farmWorkNjMapper;
        this.hbaseTool = hbaseTool;
    }

    /**
     * The old children are read first so they can still be returned after they are deleted. For
     * example, if the parent row key holds 3 split rows and listBean has 2, the call returns those
     * 3 and replaces them with the 2 new ones.
     */
    @Override
    public List<NjWorkInfo> updateFarmWork(NjWorkInfo farmWorkUpdateBean, List<NjWorkInfo> listBean) {
        List<NjWorkInfo> childWorkData = farmWorkNjMapper.selectExistSplitData(farmWorkUpdateBean.getParentRowKey());
        // The delete is skipped when there are no children. The fix-flag update and the batch
        // insert run either way, and the insert comes last so the delete cannot remove the new
        // rows.
        if (CollUtil.isNotEmpty(childWorkData))
            //删除老的拆分数据
            farmWorkNjMapper.deleteOldSplitData(farmWorkUpdateBean.getParentRowKey());
        //更新单次真值修正表
        farmWorkNjMapper.updateFarmWorkFixFlag(farmWorkUpdateBean);
        //存入新数据
        farmWorkNjMapper.insertSplitBatchWorkInfo(listBean);
        //返回已存在的旧拆分数据
        return childWorkData;
    }

    @Override
    public UpdateBean selectTotalStatus(UpdateBean updateBean) {
        return farmWorkNjMapper.selectTotalStatus(updateBean);
    }

    @Override
    public int updateWorkInfo(FarmWork wi) {
        return farmWorkNjMapper.updateWorkInfo(wi);
    }

    @Override
    public int updateWorkInfoWithInsertTime(FarmWork wi) {
        return farmWorkNjMapper.updateWorkInfoWithInsertTime(wi);
    }

    /**
     * The mapper's Boolean is unboxed here, so a null query result would throw
     * NullPointerException.
     */
    @Override
    public boolean selectRepeat(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectRepeat(did, jobStartTime, jobEndTime);
    }

    @Override
    public Double selectJobArea(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectJobArea(did, jobStartTime, jobEndTime);
    }

    @Override
    public int insertWorkInfo(NjWorkInfo wkInfo) {
        return farmWorkNjMapper.insertWorkInfo(wkInfo);
    }

    @Override
    public List<NjWorkInfo> selectEntity(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectEntity(did, jobStartTime, jobEndTime);
    }

    @Override
    public List<FarmWork> selectHistoryData(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectHistoryData(did, jobStartTime, jobEndTime);
    }

    @Override
    public void updateCalculated(NjWorkInfo wkInfo) {
        //修改之前先看看这个时间内有没有存在历史时间
        List<FarmWork> farmWorks = farmWorkNjMapper.selectHistoryData(wkInfo.getDid(), wkInfo.getJobStartTime(), wkInfo.getJobEndTime());
        // Each record found in the window is deleted by its own did, start and end time, not by
        // wkInfo's. Its HBase row in Constants.FARM_WORK is then deleted under the key did + "_" +
        // jobEndTime; for example, did D1 with end time T gives row D1_T.
        if (CollUtil.isNotEmpty(farmWorks)) {
            for (FarmWork farmWork : farmWorks) {
                farmWorkNjMapper.delNjWork(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime());
                hbaseTool.delete(Constants.FARM_WORK, farmWork.getDid() + "_" + farmWork.getJobEndTime());
            }
        }
        // The insert runs whether or not anything was deleted, so a window with no history just
        // gains the new record.
        farmWorkNjMapper.insertWorkInfo(wkInfo);
    }

    @Override
    public Integer selectTotalPoints(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectTotalPoints(did, jobStartTime, jobEndTime);
    }

    @Override
    public Integer selectJobMileageType(String did, String jobStartTime, String jobEndTime) {
        return farmWorkNjMapper.selectJobMileageType(did, jobStartTime, jobEndTime);
    }

    @Override
    public boolean selectZcbyRepeat(String did, String jobDate, String blockNumber) {
        return farmWorkNjMapper.selectZcbyRepeat(did, jobDate, blockNumber);
    }

    @Override
    public Double selectZcbyJobArea(String did, String jobDate, String blockNumber) {
        return farmWorkNjMapper.selectZcbyJobArea(did, jobDate, blockNumber);
    }

    @Override
    public void delHistoryData(String did, String jobDate, String currentBlockNumber) {
        farmWorkNjMapper.delHistoryData(did, jobDate, currentBlockNumber);
    }

    @Override
    public FarmWork selectZcbyHistoryData(String did, String jobDate, String currentBlockNumber) {
        return farmWorkNjMapper.selectZcbyHistoryData(did, jobDate, currentBlockNumber);
    }

    @Override
    public List<FarmWork> selectFarmWork(String did) {
        return farmWorkNjMapper.selectFarmWork(did);
    }

    @Override
    public void deleteFarmWorks(String did) {
        farmWorkNjMapper.deleteFarmWorks(did);
    }
}
