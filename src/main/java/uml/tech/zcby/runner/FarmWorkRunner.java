/*
 * Runs once at application startup as a batch job that builds farm work records, checks them
 * against rows in the HBase table farm_can#can, stores them and then ends the JVM. The first pass
 * reads yesterday's Redis hashes, each holding a first and a last "time_area" point. The second
 * pass reads the did_day_block_job strings in the Redis set zcby:recalc. In both passes a record
 * goes to MyCalculate's real-time path or its history path, depending on whether selectZcbyRepeat
 * finds it already stored. The filled maps are then written to the HBase tables farm_work and
 * nrmv_work_trail, and the Redis source entry is removed only after all of that succeeds.
 */
package uml.tech.zcby.runner;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.BeansException;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.stereotype.Component;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkmail.MailSdk;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.zcby.caclute.MyCalculate;
import uml.tech.zcby.entity.FarmWork;
import uml.tech.zcby.njService.FarmWorkNjService;
import uml.tech.zcby.service.FarmWorkService;
import uml.tech.zcby.util.Constants;

/**
 * Spring calls setApplicationContext while it initialises this bean, before it calls run, so evn
 * is already set when the first alert mail can be sent.
 */
@Component
public class FarmWorkRunner implements CommandLineRunner, ApplicationContextAware {
    final StringRedisTemplateExt stringRedisTemplateExt;
    /**
     * Hash view taken once from the Redis template in the constructor and reused for every key in
     * yesterdayData.
     */
    HashOperations<String, String, String> hashOperations;
    final HbaseTool hbaseTool;
    final FarmWorkNjService farmWorkNjService;
    final FarmWorkService farmWorkService;
    ObjectMapper objectMapper = new ObjectMapper();
    Log log = LogFactory.get();
    /**
     * Snowflake generator with worker id 1 and datacenter id 3, used for each new record's serial
     * number; other processes that share this pair could produce equal ids.
     */
    Snowflake snowflake = IdUtil.getSnowflake(1, 3);

    /**
     * Sends the alert mails raised when a record fails or when a recalc entry has no CAN rows.
     */
    MailSdk mailSdk = new MailSdk();
    /**
     * 现场环境
     */
    String evn;

    public FarmWorkRunner(StringRedisTemplateExt stringRedisTemplateExt, HbaseTool hbaseTool,
                          FarmWorkNjService farmWorkNjService, FarmWorkService farmWorkService) {
        this.stringRedisTemplateExt = stringRedisTemplateExt;
        this.hashOperations = stringRedisTemplateExt.opsForHash();
        this.hbaseTool = hbaseTool;
        this.farmWorkNjService = farmWorkNjService;
        this.farmWorkService = farmWorkService;
    }

    @Override
    public void run(String... args) throws Exception {
        log.info("开始处理昨日数据");
        yesterdayData();
        log.info("昨日数据处理完成");
        log.info("开始处理历史数据");
        reissueData();
        log.info("历史数据处理完成,退出程序");
        System.exit(0);
    }

    /**
     * 处理昨日数据
     * key格式: zcby:{年份开头}:{did}:{blockName}:{jobName}
     */
    public boolean yesterdayData() {
        //要处理数据的年
        String yesterdayYear = DateUtil.yesterday().toString("yyyy");
        // For a yesterday in year Y the pattern is "zcby:Y*:*", which matches any key whose second
        // segment starts with Y; redis2Mysql later rejects keys that do not have exactly five
        // colon-separated parts.
        List<String> yesterdayWorkinfo = stringRedisTemplateExt.keysByPattern(StrUtil.format("zcby:{}*:*", yesterdayYear));
        //保存处理后的数据,最后进行保存
        Map<String, Map<String, String>> workInfoMap = new HashMap<>();
        // These maps are shared across the whole key loop and are passed to MyCalculate to be
        // filled. They must be cleared after each key, on success or failure, or one record's rows
        // would be written again with the next key.
        Map<String, Map<String, String>> taskInfoMap = new HashMap<>();
        Map<String, Map<String, String>> trailInfoMap = new HashMap<>();

        if (CollUtil.isNotEmpty(yesterdayWorkinfo)) {
            for (String key : yesterdayWorkinfo) {
                log.info("开始处理:" + key);
                Map<String, String> entries = hashOperations.entries(key);
                String frist = entries.get("f");
                String last = entries.get("l");
                // A missing f or l point skips the key without deleting it, so it is looked at
                // again on the next run.
                if (StrUtil.isEmpty(frist) || StrUtil.isEmpty(last)) {
                    log.info("实时数据开始结束点信息不能为空");
                    continue;
                }
                FarmWork farmWork = redis2Mysql(key, frist, last);
                //key或开始结束点格式不合法时无法生成作业数据
                if (farmWork == null) {
                    continue;
                }
                //redis处理完后,根据处理后的数据到can中校验数据是否有问题
                Map<String, String> firstWorkData = getFirstWorkData(farmWork.getDid(), farmWork.getJobEndTime().substring(0, 8),
                        farmWork.getCurrentBlockNumber().split("_")[0], farmWork.getCurrentBlockNumber().split("_")[1]);
                Map<String, String> lastWorkData = getLastWorkData(farmWork.getDid(), farmWork.getJobEndTime().substring(0, 8),
                        farmWork.getCurrentBlockNumber().split("_")[0], farmWork.getCurrentBlockNumber().split("_")[1]);
                //首先判断hbase中是否存在数据,存在数据的话进行重新校准
                //如果第一条和最后一条不存在数据的话,则说明一天中此作业一天都没有 ,所以该数据是一条错误数据。
                if (CollUtil.isNotEmpty(firstWorkData) && CollUtil.isNotEmpty(lastWorkData)) {
                    //有数据校验数据
                    log.info("重新计算作业信息");
                    log.info("第一条作业信息:{}", firstWorkData);
                    log.info("最后一条作业信息:{}", lastWorkData);
                    // The Redis times and area are replaced with values from the CAN rows. The job
                    // time is the end minus the start in seconds: ...080000 to ...093000 on the
                    // same day gives 5400.
                    farmWork.setJobStartTime(firstWorkData.get(Constants.K3014));
                    farmWork.setJobEndTime(lastWorkData.get(Constants.K3014));
                    farmWork.setJobStartLat(firstWorkData.get(Constants.K2603));
                    farmWork.setJobStartLon(firstWorkData.get(Constants.K2602));
                    farmWork.setJobArea(String.valueOf(Double.parseDouble(lastWorkData.get("4035")) - Double.parseDouble(firstWorkData.get("4035"))));
                    farmWork.setJobTime(String.valueOf((DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss").getTime() -
                            DateUtil.parse(farmWork.getJobStartTime(), "yyyyMMddHHmmss").getTime()) / 1000));
                    // Recomputes the area over every matching CAN row between the new start and
                    // end, overwriting the first-to-last difference set just above.
                    setEffectiveJobArea(farmWork, farmWork.getCurrentBlockNumber().split("_")[0], farmWork.getCurrentBlockNumber().split("_")[1]);

                    // The fifth saveLog argument marks how far a record got: "1" once built, "2"
                    // after the MySQL step, "4" after the HBase deletes, "5" after the HBase
                    // writes.
                    farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "1", JSONUtil.toJsonStr(farmWork));
                    if (ObjectUtil.isNotNull(farmWork)) {
                        //处理实时数据
                        try {
                            // The duplicate check uses the did, the end date formatted as
                            // yyyy-MM-dd, and the block number. A true result sends the record
                            // down the history path.
                            boolean repeat = farmWorkNjService.selectZcbyRepeat(farmWork.getDid(), DateUtil.format(DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd"), farmWork.getCurrentBlockNumber());
                            //判断是否已有数据，如果有的话则发生了补发
                            if (!repeat) {
                                //处理实时数据
                                MyCalculate.dealRealTimeData(workInfoMap, taskInfoMap, trailInfoMap, farmWork, hbaseTool, farmWorkNjService, farmWorkService, stringRedisTemplateExt);
                                //保存日志
                                farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "2", JSONUtil.toJsonStr(farmWork));
                                log.info("mysql实时数据处理完成:{}", objectMapper.writeValueAsString(farmWork));
                            } else {
                                //处理历史数据
                                //处理数据之前先获取最新旧数据
                                FarmWork oldFarmWork = farmWorkNjService.selectZcbyHistoryData(farmWork.getDid(), DateUtil.format(DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd"), farmWork.getCurrentBlockNumber());
                                MyCalculate.dealHistoryData(workInfoMap, taskInfoMap, trailInfoMap, farmWork, farmWork.getDid(), repeat, farmWorkNjService, farmWorkService, hbaseTool, stringRedisTemplateExt);
                                log.info("mysql补发数据处理完成:{}", objectMapper.writeValueAsString(farmWork));
                                //保存日志
                                farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "2", JSONUtil.toJsonStr(farmWork));

                                //如果有历史数据的话在数据处理完成后先删除hbase中的旧数据
                                hbaseTool.delete("farm_work", StrUtil.format("{}_{}", oldFarmWork.getDid(), oldFarmWork.getJobEndTime()));//删除最新旧数据
                                hbaseTool.delete("nrmv_work_trail", farmWork.getId());//删除当前新数据
                                log.info("hbase历史数据删除完成:{}", objectMapper.writeValueAsString(farmWork));
                                //删除后保存日志
                                farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "4", JSONUtil.toJsonStr(farmWork));
                            }
                            //处理完farm_work数据后,将数据保存到hbase中
                            hbaseTool.put("farm_work", "work", workInfoMap);
                            hbaseTool.put("nrmv_work_trail", "f", trailInfoMap);
                            log.info("hbase更新完成");
                            //hbase数据保存成功后保存日志
                            farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "5", JSONUtil.toJsonStr(farmWork));
                            workInfoMap.clear();//删除当前数据
                            taskInfoMap.clear();
                            trailInfoMap.clear();
                            //数据处理完成后,将数据从redis中删除
                            stringRedisTemplateExt.delete(key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            workInfoMap.clear();//出错作业的数据不随下一条保存
                            taskInfoMap.clear();
                            trailInfoMap.clear();
                            //当发生异常后,将当前作业数据整理为json形式,然后发送邮件通知
                            try {
                                // The mail body is the record as JSON, and the subject starts with
                                // the environment label set in setApplicationContext. A failure to
                                // send is only printed, so the loop moves on to the next key.
                                mailSdk.sendMail("alert@mail.example", evn + "中创实时数据处理异常",
                                        objectMapper.writeValueAsString(farmWork), false, new File[]{});
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Always returns true; failures appear only in logs, log rows and mails.
        return true;
    }

    /*
     * 处理历史数据
     * 此处理逻辑是供中创redis补数据使用,具体流程如下:
     * 1.将数据整理成farmwork.
     * 2.根据作业校验重复
     * 3.根据校验结果分别按实时数据或补发数据处理,并保存到hbase中
     */
    public boolean reissueData() throws IOException {
        // Each member has the form did_yyyyMMdd_block_job, for example "D1_yyyyMMdd_C41_24".
        // Members that do not split into exactly four parts are skipped and stay in the set.
        Set<String> members = stringRedisTemplateExt.opsForSet().members("zcby:recalc");
        log.info("重算数量:{}", members.size());
        for (String info : members) {
            String[] didDate = info.split("_");
            log.info("开始处理数据:{}", info);
            if (didDate.length == 4) {
                Map<String, String> firstWorkData = this.getFirstWorkData(didDate[0], didDate[1], didDate[2], didDate[3]);
                Map<String, String> lastWorkData = this.getLastWorkData(didDate[0], didDate[1], didDate[2], didDate[3]);

                // Members with both CAN rows are rebuilt. Members missing either row are moved to
                // zcby:gw:reissue and reported by mail in the else branch.
                if (CollUtil.isNotEmpty(firstWorkData) && CollUtil.isNotEmpty(lastWorkData)) {
                    try {
                        // getReissueData leaves did, block, id and serial number unset, so they
                        // are filled here from the member string and new ids. Width and VIN are
                        // looked up as redis2Mysql does.
                        FarmWork farmWork = this.getReissueData(firstWorkData, lastWorkData);
                        farmWork.setDid(didDate[0]);
                        farmWork.setCurrentBlockNumber(StrUtil.format("{}_{}", didDate[2], didDate[3]));
                        farmWork.setId(UUID.randomUUID().toString());
                        farmWork.setSerialNumber(snowflake.nextIdStr());
                        Double width = getJobWidth(farmWork.getDid(), didDate[2], didDate[3]);
                        if (ObjectUtil.isNotNull(width)) {
                            farmWork.setJobWidth(String.valueOf(width));
                        }
                        String vin = getVin(farmWork.getDid());
                        if (vin != null) {
                            farmWork.setVin(vin);
                        }
                        setEffectiveJobArea(farmWork, farmWork.getCurrentBlockNumber().split("_")[0], farmWork.getCurrentBlockNumber().split("_")[1]);
                        //保存farmWork每一数据
                        Map<String, Map<String, String>> workInfoMap = new HashMap<>();
                        Map<String, Map<String, String>> taskInfoMap = new HashMap<>();
                        Map<String, Map<String, String>> trailInfoMap = new HashMap<>();
                        log.info("生成farmwork数据:{}", objectMapper.writeValueAsString(farmWork));
                        farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "1", JSONUtil.toJsonStr(farmWork));
                        //判断是否重复，重复的话则表示补发数据，否则按实时数据处理
                        boolean repeat = farmWorkNjService.selectZcbyRepeat(farmWork.getDid(), DateUtil.format(DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd"), farmWork.getCurrentBlockNumber());
                        if (!repeat) {
                            //处理实时数据
                            MyCalculate.dealRealTimeData(workInfoMap, taskInfoMap, trailInfoMap, farmWork, hbaseTool, farmWorkNjService, farmWorkService, stringRedisTemplateExt);
                            //保存日志
                            farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "2", JSONUtil.toJsonStr(farmWork));
                            log.info("mysql实时数据处理完成:{}", objectMapper.writeValueAsString(farmWork));
                        } else {
                            //处理历史数据
                            //处理数据之前先获取最新旧数据
                            FarmWork oldFarmWork = farmWorkNjService.selectZcbyHistoryData(farmWork.getDid(), DateUtil.format(DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd"), farmWork.getCurrentBlockNumber());
                            MyCalculate.dealHistoryData(workInfoMap, taskInfoMap, trailInfoMap, farmWork, didDate[0], repeat, farmWorkNjService, farmWorkService, hbaseTool, stringRedisTemplateExt);
                            log.info("mysql补发数据处理完成:{}", objectMapper.writeValueAsString(farmWork));
                            //保存日志
                            farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "2", JSONUtil.toJsonStr(farmWork));

                            //如果有历史数据的话在数据处理完成后先删除hbase中的旧数据
                            hbaseTool.delete("farm_work", StrUtil.format("{}_{}", oldFarmWork.getDid(), oldFarmWork.getJobEndTime()));//删除最新旧数据
                            hbaseTool.delete("nrmv_work_trail", farmWork.getId());//删除当前新数据
                            log.info("hbase历史数据删除完成:{}", objectMapper.writeValueAsString(farmWork));
                            //删除后保存日志
                            farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "4", JSONUtil.toJsonStr(farmWork));
                        }
                        //处理完farm_work数据后,将数据保存到hbase中
                        hbaseTool.put("farm_work", "work", workInfoMap);
                        hbaseTool.put("nrmv_work_trail", "f", trailInfoMap);
                        log.info("hbase保存成功:{}", objectMapper.writeValueAsString(farmWork));
                        //hbase数据保存成功后保存日志
                        farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "5", JSONUtil.toJsonStr(farmWork));
                        // The member leaves zcby:recalc only after every step succeeds. On an
                        // exception it stays and is recomputed next run, after the mail below is
                        // sent.
                        stringRedisTemplateExt.opsForSet().remove("zcby:recalc", info);
                        log.info("删除redis key:{}成功", info);
                    } catch (Exception e) {
                        //直接发送邮件
                        mailSdk.sendMail("alert@mail.example", evn + "中创历史数据处理异常",
                                info + ":" + e.getMessage(), false, new File[]{});
                        e.printStackTrace();
                    }

                } else {
                    //can中不存在数据的话,将该字符串保存到gw中,并发送邮件
                    stringRedisTemplateExt.opsForSet().add("zcby:gw:reissue", info);
                    stringRedisTemplateExt.opsForSet().remove("zcby:recalc", info);
                    mailSdk.sendMail("alert@mail.example", evn + "中创历史数据有误",
                            info, false, new File[]{});

                }
            }
        }
        return true;
    }

    /**
     * 设置当前的工作面积
     *
     * @param farmWork
     */
    public void setEffectiveJobArea(FarmWork farmWork, String blockName, String jobName) {
        String sql = StrUtil.format("select `4035` from farm_can#can where startRowKey='{}_{}' and stopRowKey='{}_{}'" +
                " and `4031`=1 and `2601`=0 and `5056`='{}' and `5057`='{}' order by rowKey asc", farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getDid(), farmWork.getJobEndTime(), blockName, jobName);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        if (CollUtil.isNotEmpty(select)) {
            double maxJobArea = 0;
            //标记,表示minJobArea尚未赋值
            double minJobArea = -0.00000001;
            for (int i = 0; i < select.size(); i++) {
                String effectiveJobArea = select.get(i).get("4035");
                if (NumberUtil.isNumber(effectiveJobArea)) {
                    double currentArea = NumberUtil.parseNumber(effectiveJobArea).doubleValue();
                    //如果minJobArea仍为标记值的话则把当前遍历到的值赋给minJobArea
                    if (minJobArea == -0.00000001) {
                        minJobArea = currentArea;
                    }
                    //如果当前有效面积大于最高有效面积  则将当前的面积赋值给maxJobArea。否者则为之前的值
                    maxJobArea = currentArea > maxJobArea ? currentArea : maxJobArea;
                    //如果当前有效面积小于最低有效面积，则将当前值赋给minJobArea,否者为minJobArea的原值
                    minJobArea = currentArea < minJobArea ? currentArea : minJobArea;

                }
            }
            farmWork.setJobArea(String.valueOf((maxJobArea) - minJobArea));
        }

    }

    /**
     * 设置开始点经纬度
     *
     * @param farmWork
     * @return
     */
    public boolean setJobStartLatLon(FarmWork farmWork) {
        //rowkey为：did_作业开始时间
        String sql = StrUtil.format("select 2602,2603 from farm_can#can where startRowKey='{}_{}' and stopRowKey='{}_{}'",
                farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getDid(), farmWork.getJobStartTime());
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        if (CollUtil.isNotEmpty(select)) {
            Map<String, String> canInfo = select.get(0);
            farmWork.setJobStartLat(canInfo.get(Constants.K2603));
            farmWork.setJobStartLon(canInfo.get(Constants.K2602));
            return true;
        }
        return false;
    }

    /**
     * 根据补发数据生成作业数据
     *
     * @param firstWorkData
     * @param lastWorkData
     */
    public FarmWork getReissueData(Map<String, String> firstWorkData, Map<String, String> lastWorkData) {
        FarmWork farmWork = new FarmWork();
        farmWork.setJobStartTime(firstWorkData.get(Constants.K3014));
        farmWork.setJobEndTime(lastWorkData.get(Constants.K3014));
        farmWork.setJobStartLat(firstWorkData.get(Constants.K2603));
        farmWork.setJobStartLon(firstWorkData.get(Constants.K2602));
        farmWork.setJobArea(String.valueOf(Double.parseDouble(lastWorkData.get("4035")) - Double.parseDouble(firstWorkData.get("4035"))));
        farmWork.setJobTime(String.valueOf((DateUtil.parse(lastWorkData.get(Constants.K3014), "yyyyMMddHHmmss").getTime() -
                DateUtil.parse(firstWorkData.get(Constants.K3014), "yyyyMMddHHmmss").getTime()) / 1000));
        farmWork.setJobType("5");
        farmWork.setJobEquipment("1");
        return farmWork;
    }

    /**
     * 获取第一条作业数据
     *
     * @param day
     * @param blockName
     * @param jobName
     * @return
     */
    public Map<String, String> getFirstWorkData(String did, String day, String blockName, String jobName) {
        //根据rowKey升序排序
        String sql = StrUtil.format("select `3014`,`2602`,`2603`,`4035` from farm_can#can where startRowKey='{}_{}000000'" +
                " and stopRowKey='{}_{}235959' and `4031`=1 and `2601`=0 and `5056`='{}' and `5057`='{}' order by rowKey asc limit 1", did, day, did, day, blockName, jobName);
        log.info("查询第一条作业信息:{}", sql);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        if (CollUtil.isNotEmpty(select)) {
            return select.get(0);
        }
        return null;
    }

    /**
     * 获取最后一条作业数据
     *
     * @param day
     * @param blockName
     * @param jobName
     * @return
     */
    public Map<String, String> getLastWorkData(String did, String day, String blockName, String jobName) {
        //根据rowKey降序排序
        String sql = StrUtil.format("select `3014`,`2602`,`2603`,`4035` from farm_can#can where startRowKey='{}_{}235959'" +
                " and stopRowKey='{}_{}000000' and `4031`=1 and `2601`=0 and `5056`='{}' and `5057`='{}' order by rowKey desc limit 1", did, day, did, day, blockName, jobName);
        List<Map<String, String>> select = hbaseTool.select(sql, null);
        log.info("查询最后一条作业信息:{}", sql);
        if (CollUtil.isNotEmpty(select)) {
            return select.get(0);
        }
        return null;
    }

    /**
     * redis中的数据处理成mysql
     *
     * @param key
     * @param frist
     * @param last
     * @return
     */
    public FarmWork redis2Mysql(String key, String frist, String last) {
        //处理实时数据的key格式：zcby:{年份开头}:{did}:{blockName}:{jobName}
        String[] split = key.split(":");
        FarmWork farmWork = null;
        if (split.length == 5) {
            String[] startInfo = frist.split("_");
            if (startInfo.length != 2) {
                return farmWork;
            }
            String[] endInfo = last.split("_");
            if (endInfo.length != 2) {
                return farmWork;
            }
            //面积校验合法才生成作业数据
            if (NumberUtil.isNumber(startInfo[1]) && NumberUtil.isNumber(endInfo[1])) {
                farmWork = new FarmWork();
                farmWork.setDid(split[2]);
                farmWork.setId(UUID.randomUUID().toString());
                farmWork.setSerialNumber(snowflake.nextIdStr());
                farmWork.setCurrentBlockNumber(StrUtil.format("{}_{}", split[3], split[4]));//C41_24
                farmWork.setJobStartTime(startInfo[0]);
                farmWork.setJobEndTime(endInfo[0]);
                farmWork.setJobArea(String.valueOf(Double.parseDouble(endInfo[1]) - Double.parseDouble(startInfo[1])));
                farmWork.setJobTime(String.valueOf((DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss").getTime() -
                        DateUtil.parse(farmWork.getJobStartTime(), "yyyyMMddHHmmss").getTime()) / 1000));
                farmWork.setJobType("5");
                farmWork.setJobEquipment("1");
                Double width = getJobWidth(farmWork.getDid(), split[3], split[4]);
                if (ObjectUtil.isNotNull(width)) {
                    farmWork.setJobWidth(String.valueOf(width));
                }
                String vin = getVin(farmWork.getDid());
                if (vin != null) {
                    farmWork.setVin(vin);
                }
            }
        }
        return farmWork;
    }

    /**
     * May return null; callers then leave the job width unset.
     */
    public Double getJobWidth(String did, String blockName, String jobName) {
        return farmWorkService.selectJobWidth(did, blockName, jobName);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        String[] activeProfiles = applicationContext.getEnvironment().getActiveProfiles();
        //未激活任何profile时按默认环境处理
        switch (activeProfiles.length > 0 ? activeProfiles[0] : "") {
            case "dev":
                evn = "开发环境";
                break;
            case "prod":
                evn = "生产环境";
                break;
            default:
                evn = "开发环境";
        }
    }

    /**
     * A VIN is returned only when exactly one is found for the did. Zero or several give null, and
     * callers then leave the record's VIN unset.
     */
    public String getVin(String did) {
        List<String> vins = farmWorkService.getVin(did);
        if (CollUtil.isNotEmpty(vins) && vins.size() == 1) {
            return vins.get(0);
        } else {
            return null;
        }
    }
}
