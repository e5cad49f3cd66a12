/*
 * Spring service on the "bigdata" data source that passes report, job-width, log and VIN requests
 * to FarmWorkMapper inside class-level transactions. Only updateReport adds logic: an
 * insert-or-update into a report table chosen by name.
 */
package uml.tech.zcby.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import uml.tech.zcby.entity.UpdateBean;
import uml.tech.zcby.mapper.FarmWorkMapper;
import uml.tech.zcby.service.FarmWorkService;

@Service
@DS("bigdata")
@Transactional
public class FarmWorkServiceImpl implements FarmWorkService {

    @Autowired
    private FarmWorkMapper farmWorkMapper;

    @Override
    public void updateReport(String tableName, String did, UpdateBean resultBean) {
        // Nothing is written unless isTableExist returns a non-blank string and resultBean is
        // non-null. After that, the row count for did picks the path: a count of 0 inserts a new
        // row, while a count of 1 or more calls updateStat. The table name reaches the mapper as
        // the tb_name parameter.
        String tableExist = farmWorkMapper.isTableExist(tableName);
        if (StrUtil.isNotBlank(tableExist) && null != resultBean) {
            int count = farmWorkMapper.selectReportCount(tableName, did);
            if (count > 0) {
                farmWorkMapper.updateStat(tableName, resultBean);
            } else {
                farmWorkMapper.insertReport(tableName, resultBean);
            }
        }
    }

    @Override
    public void updateStat(String tableName, UpdateBean updateBean) {
        farmWorkMapper.updateStat(tableName, updateBean);
    }

    @Override
    public Double selectJobWidth(String did, String blockName, String jobName) {
        return farmWorkMapper.selectJobWidth(did, blockName, jobName);
    }

    @Override
    public void saveLog(String did,String jobStartTime ,String jobEndTime,String jobArea, String step, String content) {
        farmWorkMapper.saveLog(did,jobStartTime,jobEndTime,jobArea, step, content);
    }

    @Override
    public List<String> getVin(String did) {
        return farmWorkMapper.getVin(did);
    }
}
