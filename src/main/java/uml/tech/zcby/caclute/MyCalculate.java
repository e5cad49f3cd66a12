/*
 * Turns a farm machine's work record into stored results: GPS track rows are read from HBase,
 * bucketed into trail strings, measured for bounding box and mileage, optionally pushed to a Redis
 * GEO set, and shaped into an outline polygon. getCoordinateAndLk does the track work, and
 * getNjWorkInfo wraps it so the results land in three caller-owned maps keyed by record id or
 * device id plus end time. dealHistoryData and dealRealTimeData then copy the FarmWork fields onto
 * the NjWorkInfo, insert it, and call updateWorkInfo to recompute the day, week, month, year and
 * all-time report rows. Every method is static and shares only the three static helpers.
 */
package uml.tech.zcby.caclute;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.StaticLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.io.ParseException;
import org.springframework.data.geo.Point;
import org.springframework.data.redis.connection.RedisGeoCommands;

import sunyu.toolkit.hbase.util.HbaseTool;
import sunyu.toolkit.jts.JtsTool;

import uml.tech.bigdata.sdkmail.MailSdk;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.zcby.entity.FarmWork;
import uml.tech.zcby.entity.NjWorkInfo;
import uml.tech.zcby.entity.UpdateBean;
import uml.tech.zcby.njService.FarmWorkNjService;
import uml.tech.zcby.service.FarmWorkService;

/**
 * 计算相关类
 */
public class MyCalculate {

    /**
     * Shared geometry helper: it reads the MULTIPOINT WKT, builds the outline polygon and gives
     * the distance between consecutive track points.
     */
    public static JtsTool jtsTool = JtsTool.INSTANCT;

    /**
     * Used only to send the alert mail when inserting or updating a work record throws.
     */
    public static MailSdk mailSdk = new MailSdk();

    /**
     * Serialises the failing FarmWork into the body of the alert mail.
     */
    public static ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 单length最大长度
     */
    private static final int SIZE = 100000;

    /**
     * 获取作业开始时间到作业结束时间的所有的轨迹点信息
     *
     * @param hbaseTool
     * @param tableName
     * @param familyName
     * @param startRow
     * @param endRow
     * @return
     */
    public static List<String> getAllCoordinate(HbaseTool hbaseTool, String tableName, String familyName, String
            startRow, String endRow) {
        // Both keys are placed inside quoted literals in the query text, so a quote or backslash
        // would break the statement; such keys give an empty list and no query is run.
        if (!isRowKeyLiteral(startRow) || !isRowKeyLiteral(endRow)) {
            StaticLog.error("rowKey格式不正确；startRow：{},endRow：{}", startRow, endRow);
            return new ArrayList<>();
        }
        // The row range runs from did_start to did_end, and rows are also filtered on the 4031 and
        // 2601 columns; callers build both keys from the same device id.
        final String sql = StrUtil.format("select GPSLon,GPSLat,GPSDateTime,longitude,latitude from {}#{} where " +
                "startRowKey = '{}' and stopRowKey = '{}' and `4031`=1 and `2601`='0'", tableName, familyName,
                startRow, endRow);
        System.out.println("查询轮廓开始"+sql);
        final List<String> list = new ArrayList<>();
        // The callback runs once per returned row and appends to the local list, so the list keeps
        // the order in which the scan yields rows.
        hbaseTool.select(sql, null, row -> {
            // A missing GPSLon or GPSLat defaults to "0", which then fails the greater-than-zero
            // test below, so such rows are dropped rather than stored as zero points.
            String lon = row.getOrDefault("GPSLon", "0");
            String lat = row.getOrDefault("GPSLat", "0");
            String gpsTime = row.get("GPSDateTime");
            String longitude = row.get("longitude");
            String latitude = row.get("latitude");
            // A row is kept only if it has a GPS time and both coordinates are numeric and
            // strictly positive; getCoordinateAndLk relies on this when it starts max_lat and
            // max_lon at 0.
            if (StrUtil.isNotBlank(gpsTime) && NumberUtil.isNumber(lon) && NumberUtil.parseNumber(lon)
                    .doubleValue() > 0 && NumberUtil.isNumber(lat) && NumberUtil.parseNumber(lat)
                    .doubleValue() > 0) {
                //格式：纬度,经度,gps时间,longitude,latitude
                list.add(StrUtil.format("{},{},{},{},{}", lat, lon, gpsTime, StrUtil.blankToDefault(longitude, "0"),
                        StrUtil.blankToDefault(latitude, "0")));
            }
        });
        System.out.println("查询轮廓结束");
        return list;
    }

    /**
     * rowKey作为查询中的字符串常量，不能包含引号或反斜杠
     *
     * @param rowKey
     * @return
     */
    private static boolean isRowKeyLiteral(String rowKey) {
        // Returns true when neither character is present, e.g. "abc_20210315080000" passes and
        // "a'b" fails.
        return !StrUtil.containsAny(rowKey, '\'', '\\');
    }


    /**
     * 获取某次作业的轮廓信息。
     *
     * @param trailMap                  存放坐标信息C1开始的map
     * @param did                       设备id
     * @param startTime                 作业开始时间
     * @param endTime                   作业结束时间
     * @param currentBlockNumber        地块id
     * @param jobArea                   地块面积
     * @param isSelectTotalPoints       如果之前已经计算过该地块，是否需要再对比查看地块作业时间下的点是否发生变化，如果没有直接返回
     * @param isCalculatedMileage       作业时间形同地块，里程是否应该重算
     * @param hbaseTool                 hbase 实例
     * @param farmWorkNjService         作业服务实例
     * @param stringRedisTemplateExt    地块id及其对应轮廓点geo集合
     * @return 0-空、1-轮廓点数量、2-lk、3-Wkt多边形、4-最大经度、5-最小经度、6-最大纬度、7-最小纬度、8-里程
     */
    public static String[] getCoordinateAndLk(Map<String, String> trailMap, String did, String startTime, String endTime, String currentBlockNumber, String jobArea, boolean isSelectTotalPoints, boolean isCalculatedMileage, HbaseTool hbaseTool, FarmWorkNjService farmWorkNjService, StringRedisTemplateExt stringRedisTemplateExt) {
        // GEO writes happen only when a block number is given; the block number also prefixes each
        // GEO member name.
        boolean isSaveGeoRedis = StrUtil.isNotBlank(currentBlockNumber);
        // Null here means nothing was computed, and getNjWorkInfo then adds no info map entry.
        if (StrUtil.isBlank(startTime) || StrUtil.isBlank(endTime)) return null;
        // Compares as plain strings, which orders times correctly only when both use the same
        // fixed-width digit format, e.g. "20210315080000" < "20210315120000".
        if (startTime.compareTo(endTime) > 0) {
            StaticLog.error("结束时间在开始时间之后；startTIME：{},endTime：{}", startTime, endTime);
            return null;
        }

        // Reads from the farm_can table, can family, over the device's row range for the job
        // window.
        final List<String> collect = getAllCoordinate(hbaseTool, "farm_can", "can", did + "_" + startTime, did +
                "_" + endTime);
        final int size = collect.size();
        // An empty result falls through to the final return null, leaving trailMap untouched.
        if (size > 0) {//查询该期间轮廓点是否全部入库
            if (isSelectTotalPoints) {
                Integer points = farmWorkNjService.selectTotalPoints(did, startTime, endTime);
                // When the stored point total differs from the fresh count by less than 30 (e.g.
                // 980 stored vs 1005 read, diff 25), the work is treated as unchanged and null is
                // returned before trailMap or Redis are touched.
                if (null != points && Math.abs(points - size) < 30) {//认为正常数据是一样的，不会增减很多也就是差距上下30
                    return null;
                }
            }

            // Minimums start at Double.MAX_VALUE and maximums at 0; every point read is strictly
            // positive, so the maximums are always raised by the first point.
            double max_lat = 0, max_lon = 0, min_lat = Double.MAX_VALUE, min_lon = Double.MAX_VALUE;
            // A LinkedHashSet keeps first-seen order and drops repeated "lon lat" pairs, so a
            // stationary machine adds one WKT point, not many.
            final LinkedHashSet<String> wktPoints = new LinkedHashSet<>();
            // GEO locations are buffered here and flushed to Redis in batches.
            final List<RedisGeoCommands.GeoLocation<String>> points = new ArrayList<>();
            double preLon = 0, preLat = 0, mileage = 0, lat, lon;
            for (int i = 0; i < size; i++) {
                // Each entry is "lat,lon,time,longitude,latitude", so index 0 is latitude and
                // index 1 is longitude.
                final String point = collect.get(i);
                final String[] lonAndLat = point.split(",");
                lat = Double.parseDouble(lonAndLat[0]);
                lon = Double.parseDouble(lonAndLat[1]);
                // WKT wants "x y", so longitude is written before latitude here.
                wktPoints.add(lon + " " + lat);
                if (lat > max_lat) {
                    max_lat = lat;
                }
                if (lat < min_lat) {
                    min_lat = lat;
                }
                if (lon > max_lon) {
                    max_lon = lon;
                }
                if (lon < min_lon) {
                    min_lon = lon;
                }

                if (isSaveGeoRedis) {
                    // Only points strictly inside 0..180 longitude and 0..90 latitude reach Redis;
                    // the bounds and WKT above still use every point.
                    if (checkPointsValue(lat, lon)) {
                        // The member name is block number, "$" and the point's index in the list,
                        // e.g. "B12$37", so members from different blocks stay distinct in the one
                        // farm:geo key.
                        points.add(new RedisGeoCommands.GeoLocation<>(currentBlockNumber + "$" + i, new Point(lon, lat)));
                    }
                    // The buffer is flushed once it holds 501 entries and then cleared, which
                    // bounds the size of each Redis call.
                    if (points.size() > 500) {
                        stringRedisTemplateExt.opsForGeo().add("farm:geo", points);
                        points.clear();
                    }
                }
                if (isCalculatedMileage) {
                    // The first point only seeds the previous position; each later point adds the
                    // distance from its predecessor, so n points give n-1 segments.
                    if (i == 0) {
                        preLon = lon;
                        preLat = lat;
                    } else {
                        mileage += jtsTool.pointDistance(preLon, preLat, lon, lat);
                        preLon = lon;
                        preLat = lat;
                    }
                }
            }
            //geo数据不足500
            if (isSaveGeoRedis && points.size() > 0) {
                // Flushes the last partial batch (fewer than 501) left in the buffer after the
                // loop.
                stringRedisTemplateExt.opsForGeo().add("farm:geo", points);
            }

            // 按SIZE条一段拆分轨迹点，字段名为C加补零序号
            final int divisor = (size / SIZE + (size % SIZE > 0 ? 1 : 0));
            if (divisor > 1) {
                int i = 1;
                // The digit count of divisor sets the zero padding so field names sort as text: 3
                // chunks give C1..C3, 11 chunks give C01..C11.
                final int len = (int) Math.log10(divisor) + 1;
                for (final List<String> c : CollUtil.split(collect, SIZE)) {
                    String field = "C" + StrUtil.fillBefore(String.valueOf(i++), '0', len);
                    // Each chunk is the raw point strings joined by spaces, keeping the five-field
                    // comma format per point.
                    trailMap.put(field, CollUtil.join(c, " "));
                }
            } else {
                // Covers both one chunk and the divisor-0 case, though size is positive here so
                // divisor is at least 1.
                trailMap.put("C1", CollUtil.join(collect, " "));
            }
            // total records the chunk count so a reader knows how many C fields to read back.
            trailMap.put("total", String.valueOf(divisor));

            // Stays two nulls unless a polygon is built, so result slots 2 and 3 are null for
            // tracks with 50 or fewer distinct points.
            String[] resultPoly = new String[2];
            if (wktPoints.size() > 50) {
                double jobAreaNum = 0;
                try {
                    if (StrUtil.isNotBlank(jobArea)) {
                        // The parsed area is divided by 0.0015 before being passed on; a blank or
                        // unparsable area leaves 0 and the polygon is still built.
                        jobAreaNum = NumberUtil.parseNumber(jobArea).doubleValue();
                        jobAreaNum = NumberUtil.div(jobAreaNum, 0.0015);
                    }
                } catch (Exception ignore) {
                }
                try {
                    Geometry multiPoint = jtsTool.getWktReader().read("MULTIPOINT(" + CollUtil.join(wktPoints, ",") +
                            ")");
                    // polygonFarm returns a pair whose index 0 goes to result slot 3 (WKT polygon)
                    // and index 1 to slot 2 (lk), per the documented return layout.
                    resultPoly = jtsTool.polygonFarm((MultiPoint) multiPoint, jobAreaNum, 10);
                } catch (ParseException ignored) {
                }
            }

            String jobMileage = null;
            // Mileage stays null when not requested or when every point sits at one spot, e.g. a
            // single point gives 0 and thus null.
            if (isCalculatedMileage && mileage > 0) {
                // The summed pointDistance values are divided by 1000 before being returned as
                // text.
                jobMileage = String.valueOf(mileage / 1000);
            }
            System.out.println("生成地块信息结束");
            // Layout matches the @return doc: slot 0 is always null and slots 4-7 are max lon, min
            // lon, max lat, min lat, which setPutAndFarmWork averages into a center.
            return new String[]{null, String.valueOf(size), resultPoly[1], resultPoly[0],
                    String.valueOf(max_lon), String.valueOf(min_lon), String.valueOf(max_lat),
                    String.valueOf(min_lat), jobMileage};
        }

        return null;
    }

    /**
     * 汇总更新日，周，月，年的统计信息
     *
     * @param did
     * @param jobEndTime
     * @param farmWorkNjService
     * @param farmWorkService
     */
    public static void updateWorkInfo(String did, String jobEndTime, FarmWorkNjService farmWorkNjService, FarmWorkService farmWorkService) {
        // Needs a job end time of at least 8 characters starting with yyyyMMdd; anything after the
        // date is dropped.
        if (StrUtil.isBlank(did) || StrUtil.isBlank(jobEndTime)) return;
        jobEndTime = jobEndTime.substring(0, 8);
        DateTime jobEndDate = new DateTime(jobEndTime, DatePattern.PURE_DATE_FORMAT);
        // Records ending on or before 2021-01-01 do not trigger any report update.
        if (!jobEndDate.isAfter(DateUtil.parse("20210101", DatePattern.PURE_DATE_FORMAT))) return;
        final DateTime beginOfDay = DateUtil.beginOfDay(new DateTime());
        // Reports are refreshed only for work that ended before today's start, so work ending
        // today is skipped.
        if (jobEndDate.isBefore(beginOfDay)) {
            final DateTime today = new DateTime();
            // One bean is reused for all five queries; each block sets both start and end day
            // before querying, so earlier values never leak into a later query.
            final UpdateBean selectBean = new UpdateBean();
            selectBean.setDid(did);

            try {
                // The day window runs from the end date to the next day, e.g. 20210315 gives
                // 20210315..20210316.
                String endDay = new DateTime(jobEndTime, DatePattern.PURE_DATE_FORMAT).offset(DateField.DAY_OF_YEAR,
                        1).toString(DatePattern.PURE_DATE_FORMAT);
                selectBean.setStartDay(jobEndTime);
                selectBean.setEndDay(endDay);
                UpdateBean resultBean = farmWorkNjService.selectTotalStatus(selectBean);
                // The day report table name is suffixed with the yyyyMMdd date of the job end.
                farmWorkService.updateReport("farm_day_" + jobEndTime, did, resultBean);
            } catch (Exception e) {
                StaticLog.error("更新日统计表失败，异常信息：{}", e.getMessage());
            }
            // Each period runs in its own try, so a failure in one is logged and the remaining
            // periods are still updated.
            try {
                String startDay = DateUtil.beginOfWeek(jobEndDate).toString(DatePattern.PURE_DATE_FORMAT);
                // endOfWeek plus one day, formatted as yyyyMMdd, gives the day after the week's
                // last day, matching the exclusive end used for the day window.
                DateTime endDate = DateUtil.endOfWeek(jobEndDate).offset(DateField.DAY_OF_YEAR, 1);
                final String endDay;
                // The end is capped at today, so a week still in progress is summed only up to
                // today.
                if (endDate.isAfter(today)) {
                    endDay = today.toString(DatePattern.PURE_DATE_FORMAT);
                } else {
                    endDay = endDate.toString(DatePattern.PURE_DATE_FORMAT);
                }
                selectBean.setStartDay(startDay);
                selectBean.setEndDay(endDay);
                UpdateBean resultBean = farmWorkNjService.selectTotalStatus(selectBean);
                // The week table is named by the week's first day in yyyyMMdd.
                farmWorkService.updateReport("farm_week_" + startDay, did, resultBean);
            } catch (Exception e) {
                StaticLog.error("更新周统计表失败，异常信息：{}", e.getMessage());
            }
            try {
                String startDay = DateUtil.beginOfMonth(jobEndDate).toString(DatePattern.PURE_DATE_FORMAT);
                DateTime endDate = DateUtil.endOfMonth(jobEndDate).offset(DateField.DAY_OF_YEAR, 1);
                final String endDay;
                if (endDate.isAfter(today)) {
                    endDay = today.toString(DatePattern.PURE_DATE_FORMAT);
                } else {
                    endDay = endDate.toString(DatePattern.PURE_DATE_FORMAT);
                }
                selectBean.setStartDay(startDay);
                selectBean.setEndDay(endDay);
                UpdateBean resultBean = farmWorkNjService.selectTotalStatus(selectBean);
                // The month table is named by yyyyMM, the first six characters of the month's
                // first day.
                farmWorkService.updateReport("farm_month_" + startDay.substring(0, 6), did, resultBean);
            } catch (Exception e) {
                StaticLog.error("更新月统计表失败，异常信息：{}", e.getMessage());
            }
            try {
                String startDay = DateUtil.beginOfYear(jobEndDate).toString(DatePattern.PURE_DATE_FORMAT);
                DateTime endDate = DateUtil.endOfYear(jobEndDate).offset(DateField.DAY_OF_YEAR, 1);
                final String endDay;
                if (endDate.isAfter(today)) {
                    endDay = today.toString(DatePattern.PURE_DATE_FORMAT);
                } else {
                    endDay = endDate.toString(DatePattern.PURE_DATE_FORMAT);
                }
                selectBean.setStartDay(startDay);
                selectBean.setEndDay(endDay);
                UpdateBean resultBean = farmWorkNjService.selectTotalStatus(selectBean);
                // The year table is named by yyyy, the first four characters of the year's first
                // day.
                farmWorkService.updateReport("farm_year_" + startDay.substring(0, 4), did, resultBean);
            } catch (Exception e) {
                StaticLog.error("更新年统计表失败，异常信息：{}", e.getMessage());
            }
            try {
                // The all-time total spans from this fixed start date to today and is written only
                // when the query returns a row.
                selectBean.setStartDay("20170901");
                selectBean.setEndDay(today.toString(DatePattern.PURE_DATE_FORMAT));
                UpdateBean resultBean = farmWorkNjService.selectTotalStatus(selectBean);
                if (null != resultBean) {
                    farmWorkService.updateStat("farm_statistics", resultBean);
                }
            } catch (Exception e) {
                StaticLog.error("更新汇总统计表失败，farm_statistics，异常信息：{}", e.getMessage());
            }

        }
    }


    /**
     * 设置默认数据
     *
     * @param workInfo 需要复制的实例
     * @param farmWork 作业对象
     */
    public static void setNjWorkInfo(NjWorkInfo workInfo, FarmWork farmWork) {
        // Most numeric fields are parsed from strings without a guard, so a null or non-numeric
        // jobArea, jobType, jobEquipment, jobStartLat, jobStartLon or jobTime throws and stops the
        // copy part way.
        workInfo.setSerialNumber(farmWork.getSerialNumber());
        // Both createTime and TIME take the record's TIME value.
        workInfo.setCreateTime(farmWork.getTIME());
        workInfo.setCurrentBlockNumber(farmWork.getCurrentBlockNumber());
        workInfo.setDid(farmWork.getDid());
        workInfo.setGPSDateTime(farmWork.getGPSDateTime());
        workInfo.setJobArea(Double.parseDouble(farmWork.getJobArea()));
        workInfo.setJobEndTime(farmWork.getJobEndTime());
        workInfo.setJobType(Integer.parseInt(farmWork.getJobType()));
        workInfo.setJobEquipment(Integer.parseInt(farmWork.getJobEquipment()));
        workInfo.setJobStartLat(Double.parseDouble(farmWork.getJobStartLat()));
        workInfo.setJobStartLon(Double.parseDouble(farmWork.getJobStartLon()));
        workInfo.setJobStartTime(farmWork.getJobStartTime());
        workInfo.setJobTime(Integer.parseInt(farmWork.getJobTime()));
        // A null width becomes 0; a non-null but non-numeric width still throws.
        workInfo.setJobWidth(Double.parseDouble(farmWork.getJobWidth() == null ? "0" : farmWork.getJobWidth()));
        workInfo.setTIME(farmWork.getTIME());
        // The record id is stored as the uuid.
        workInfo.setUuid(farmWork.getId());
        workInfo.setVehicleTypeCode(farmWork.getVehicleTypeCode());

        // Optional fields are set only when present, so a null keeps whatever value workInfo
        // already holds, such as mileage set earlier from the track.
        if (ObjectUtil.isNotNull(farmWork.getEffectiveJobArea())) {
            workInfo.setEffectiveJobArea(Double.parseDouble(farmWork.getEffectiveJobArea()));
        }
        if (null != farmWork.getJobMileage()) {
            workInfo.setJobMileage(Double.parseDouble(farmWork.getJobMileage()));
        }
        if (ObjectUtil.isNotNull(farmWork.getVin())) {
            workInfo.setVin(farmWork.getVin());
        }
    }

    /**
     * 设置njworkinfo表所有的值
     * @param workInfo
     * @param jsonMap
     */
    public static void setNjWorkInfo(NjWorkInfo workInfo,Map<String,String> jsonMap ) {
        // containsKey only checks presence: a key mapped to null or to non-numeric text still
        // reaches the parser and throws.
        if(jsonMap.containsKey("brand")){
            workInfo.setBrand(Integer.parseInt(jsonMap.get("brand")));
        }
        workInfo.setSerialNumber(jsonMap.get("serialNumber"));
        workInfo.setCreateTime(jsonMap.get("createTime"));
        workInfo.setCurrentBlockNumber(jsonMap.get("currentBlockNumber"));
        workInfo.setDATE_TYPE(jsonMap.get("DATE_TYPE"));
        workInfo.setDid(jsonMap.get("did"));
        workInfo.setFarmDataType(jsonMap.get("farmDataType"));
        workInfo.setGPSDateTime(jsonMap.get("GPSDateTime"));
        if(jsonMap.containsKey("GPSLat")){
            workInfo.setGPSLat(Double.parseDouble(jsonMap.get("GPSLat")));
        }
        if(jsonMap.containsKey("GPSLon")){
            workInfo.setGPSLon(Double.parseDouble(jsonMap.get("GPSLon")));
        }
        if(jsonMap.containsKey("positionsSum")){
            workInfo.setPositionsSum(Integer.parseInt(jsonMap.get("positionsSum")));
        }
        workInfo.setIsData(jsonMap.get("isData"));
        if(jsonMap.containsKey("jobArea")){
            workInfo.setJobArea(Double.parseDouble(jsonMap.get("jobArea")));
        }
        workInfo.setJobEndTime(jsonMap.get("jobEndTime"));
        if(jsonMap.containsKey("jobEquipment")){
            workInfo.setJobEquipment(Integer.parseInt(jsonMap.get("jobEquipment")));
        }
        if(jsonMap.containsKey("jobStartLat")){
            workInfo.setJobStartLat(Double.parseDouble(jsonMap.get("jobStartLat")));
        }
        if(jsonMap.containsKey("jobStartLon")){
            workInfo.setJobStartLon(Double.parseDouble(jsonMap.get("jobStartLon")));
        }
        workInfo.setJobStartTime(jsonMap.get("jobStartTime"));
        // jobTime is parsed without a presence check, so the map must always carry a numeric
        // jobTime.
        workInfo.setJobTime(Integer.parseInt(jsonMap.get("jobTime")));
        if(jsonMap.containsKey("jobType")){
            workInfo.setJobType((Integer.parseInt(jsonMap.get("jobType"))));
        }
        if(jsonMap.containsKey("jobWidth")){
            workInfo.setJobWidth(Double.parseDouble(jsonMap.get("jobWidth")));
        }
        workInfo.setTIME(jsonMap.get("TIME"));
        workInfo.setUnit(jsonMap.get("unit"));
        if(jsonMap.containsKey("unitPrice")){
            workInfo.setUnitPrice(Double.parseDouble(jsonMap.get("unitPrice")));
        }
        // The map's "id" entry is stored as the uuid.
        workInfo.setUuid(jsonMap.get("id"));
        workInfo.setVehicleTypeCode(jsonMap.get("vehicleTypeCode"));

        if(jsonMap.containsKey("avgDepth")){
            workInfo.setAvgDepth(Double.parseDouble(jsonMap.get("avgDepth")));
        }
        if(jsonMap.containsKey("avgPercentOfPass")){
            workInfo.setAvgPercentOfPass(Double.parseDouble(jsonMap.get("avgPercentOfPass")));
        }
        if(jsonMap.containsKey("standardDepth")){
            workInfo.setStandardDepth(Double.parseDouble(jsonMap.get("standardDepth")));
        }

        if(jsonMap.containsKey("averageSprayDose")){
            workInfo.setAverageSprayDose(Double.parseDouble(jsonMap.get("averageSprayDose")));
        }
        if(jsonMap.containsKey("totalDose")){
            workInfo.setTotalDose(Double.parseDouble(jsonMap.get("totalDose")));
        }
        if(jsonMap.containsKey("flowCoefficient")){
            workInfo.setFlowCoefficient(Double.parseDouble(jsonMap.get("flowCoefficient")));
        }
        if(jsonMap.containsKey("avgFertilizationRate")){
            workInfo.setAvgFertilizationRate(Double.parseDouble(jsonMap.get("avgFertilizationRate")));
        }
        if(jsonMap.containsKey("fertilizationTotal")){
            workInfo.setFertilizationTotal(Double.parseDouble(jsonMap.get("fertilizationTotal")));
        }
        if(jsonMap.containsKey("fertilizerDischargeCoefficient")){
            workInfo.setFertilizerDischargeCoefficient(Double.parseDouble(jsonMap.get("fertilizerDischargeCoefficient")));
        }
        if(jsonMap.containsKey("averageYieldPerMu")){
            workInfo.setAverageYieldPerMu(Double.parseDouble(jsonMap.get("averageYieldPerMu")));
        }
        if(jsonMap.containsKey("totalPlotYield")){
            workInfo.setTotalPlotYield(Double.parseDouble(jsonMap.get("totalPlotYield")));
        }
        if(jsonMap.containsKey("sematicDescription")){
            workInfo.setSematicDescription(jsonMap.get("sematicDescription"));
        }
        if(jsonMap.containsKey("province")){
            workInfo.setProvince(jsonMap.get("province"));
        }
        if(jsonMap.containsKey("city")){
            workInfo.setCity(jsonMap.get("city"));
        }
        if(jsonMap.containsKey("district")){
            workInfo.setDistrict(jsonMap.get("district"));
        }
        if(jsonMap.containsKey("dryingWeight")){
            workInfo.setDryingWeight(Double.parseDouble(jsonMap.get("dryingWeight")));
        }
        if(jsonMap.containsKey("absoluteJobTime")){
            workInfo.setAbsoluteJobTime(Integer.parseInt(jsonMap.get("absoluteJobTime")));
        }
        if(jsonMap.containsKey("bundleWeight")){
            workInfo.setBundleWeight(Double.parseDouble(jsonMap.get("bundleWeight")));
        }
        if(jsonMap.containsKey("bundles")){
            workInfo.setBundles(Integer.parseInt(jsonMap.get("bundles")));
        }
        if(jsonMap.containsKey("jobMileage")){
            String jobMileage = jsonMap.get("jobMileage");
            // Mileage is taken only when numeric and positive, and is then marked as type 0, the
            // same type setPutAndFarmWork uses when mileage is not recomputed from the track.
            if(NumberUtil.isNumber(jobMileage) && NumberUtil.parseNumber(jobMileage).doubleValue() > 0){
                workInfo.setJobMileage(Double.parseDouble(jobMileage));
                workInfo.setJobMileageType(0);
            }
        }
        if(jsonMap.containsKey("avgStubbleHeight")){
            workInfo.setAvgStubbleHeight(Double.parseDouble(jsonMap.get("avgStubbleHeight")));
        }
        if(jsonMap.containsKey("standardStubbleHeight")){
            workInfo.setStandardStubbleHeight(Double.parseDouble(jsonMap.get("standardStubbleHeight")));
        }
        // These three fields also pass a numeric check, so a present but non-numeric value is
        // skipped rather than thrown.
        if(jsonMap.containsKey("avgSowingAmount") && NumberUtil.isNumber(jsonMap.get("avgSowingAmount"))){
            workInfo.setAvgSowingAmount(Double.parseDouble(jsonMap.get("avgSowingAmount")));
        }
        if(jsonMap.containsKey("totalSowingAmount") && NumberUtil.isNumber(jsonMap.get("totalSowingAmount"))){
            workInfo.setTotalSowingAmount(Double.parseDouble(jsonMap.get("totalSowingAmount")));
        }
        if(jsonMap.containsKey("rowSpacing") && NumberUtil.isNumber(jsonMap.get("rowSpacing"))){
            workInfo.setRowSpacing(Double.parseDouble(jsonMap.get("rowSpacing")));
        }

    }

    /**
     * 设置mysql的轮廓相关的地块数据
     *
     * @param coorAndLk
     * @param farmWorkInfo
     * @param farmWork
     */
    public static void setPutAndFarmWork(String[] coorAndLk, NjWorkInfo farmWorkInfo, FarmWork farmWork, Map<String, String> infoMap, boolean isCalculatedMileage) {
        // When the track produced nothing only the FarmWork fields are copied into infoMap;
        // workInfo is left unchanged.
        if (coorAndLk != null) {
            if (StrUtil.isNotBlank(coorAndLk[1])) {
                // Blank slots are skipped one by one, so a short track without a polygon still
                // records its point count and center.
                farmWorkInfo.setTotalPoints(Integer.parseInt(coorAndLk[1]));
                infoMap.put("totalPoints", coorAndLk[1]);
            }
            if (StrUtil.isNotBlank(coorAndLk[2])) {
                // lk and the WKT polygon are stored on workInfo as bytes in the platform default
                // charset, and in infoMap as text.
                farmWorkInfo.setLk(coorAndLk[2].getBytes());
                infoMap.put("lk", coorAndLk[2]);
            }
            if (StrUtil.isNotBlank(coorAndLk[3])) {
                farmWorkInfo.setWktPoly(coorAndLk[3].getBytes());
                infoMap.put("wktPoly", coorAndLk[3]);
            }
            if (StrUtil.isNotBlank(coorAndLk[4]) && StrUtil.isNotBlank(coorAndLk[5])) {
                // The center is the midpoint of the bounding box, e.g. max lon 116.4 and min lon
                // 116.2 give 116.3.
                double centerLon = (Double.parseDouble(coorAndLk[4]) + Double.parseDouble(coorAndLk[5])) / 2;
                farmWorkInfo.setCenterLon(centerLon);
                infoMap.put("centerLon", String.valueOf(centerLon));
            }
            if (StrUtil.isNotBlank(coorAndLk[6]) && StrUtil.isNotBlank(coorAndLk[7])) {
                double centerLat = (Double.parseDouble(coorAndLk[6]) + Double.parseDouble(coorAndLk[7])) / 2;
                farmWorkInfo.setCenterLat(centerLat);
                infoMap.put("centerLat", String.valueOf(centerLat));
            }
            // Mileage type 1 marks a value computed from the track; type 0 marks one that was not
            // recomputed.
            if (isCalculatedMileage) {
                if (StrUtil.isNotBlank(coorAndLk[8])) {
                    farmWorkInfo.setJobMileage(Double.parseDouble(coorAndLk[8]));
                    farmWorkInfo.setJobMileageType(1);
                    // The computed mileage goes into infoMap under the numeric key 4426, not under
                    // a named key.
                    infoMap.put("4426", coorAndLk[8]);
                    infoMap.put("jobMileageType", "1");
                }
            } else {
                farmWorkInfo.setJobMileageType(0);
                infoMap.put("jobMileageType", "0");
            }
        }
        // Runs on both paths, so infoMap always carries the FarmWork fields.
        mysql2Hbase(farmWork, infoMap);
    }

    /**
     * 转hbase字段
     *
     * @param farmWork
     * @param infoMap
     */
    public static void mysql2Hbase(FarmWork farmWork, Map<String, String> infoMap) {
        // Most values are written twice, under a numeric code and under a readable name, so both
        // key styles hold the same value.
        infoMap.put("did", farmWork.getDid());
        infoMap.put("4036", farmWork.getJobStartTime());
        infoMap.put("jobStartTime", farmWork.getJobStartTime());
        infoMap.put("4037", farmWork.getJobEndTime());
        infoMap.put("jobEndTime", farmWork.getJobEndTime());
        // String.valueOf turns a null field into the text "null" instead of leaving the key out.
        infoMap.put("4038", String.valueOf(farmWork.getJobStartLat()));
        infoMap.put("jobStartLat", String.valueOf(farmWork.getJobStartLat()));
        infoMap.put("4039", String.valueOf(farmWork.getJobStartLon()));
        infoMap.put("jobStartLon", String.valueOf(farmWork.getJobStartLon()));
        infoMap.put("4035", String.valueOf(farmWork.getJobArea()));
        infoMap.put("jobArea", String.valueOf(farmWork.getJobArea()));
        infoMap.put("4033", String.valueOf(farmWork.getJobTime()));
        infoMap.put("jobDuration", String.valueOf(farmWork.getJobTime()));
        infoMap.put("4025", String.valueOf(farmWork.getJobType()));
        infoMap.put("jobType", String.valueOf(farmWork.getJobType()));
        infoMap.put("4026", String.valueOf(farmWork.getJobEquipment()));
        infoMap.put("jobEquipment", String.valueOf(farmWork.getJobEquipment()));
        infoMap.put("4027", String.valueOf(farmWork.getJobWidth()));
        infoMap.put("jobWidth", String.valueOf(farmWork.getJobWidth()));
        // manufacturerCode and its code 3001 are fixed at "231" for every record.
        infoMap.put("3001", "231");
        infoMap.put("manufacturerCode", "231");
        infoMap.put("UUID", farmWork.getId());
        infoMap.put("4034", farmWork.getCurrentBlockNumber());
        infoMap.put("currentBlockNumber", farmWork.getCurrentBlockNumber());
        infoMap.put("param1", farmWork.getSerialNumber());
        if (ObjectUtil.isNotNull(farmWork.getEffectiveJobArea())) {
            infoMap.put("effectiveJobArea", farmWork.getEffectiveJobArea());
        }
        if (ObjectUtil.isNotNull(farmWork.getVin())) {
            infoMap.put("vin", farmWork.getVin());
        }
    }

    /**
     * 处理历史数据
     *
     * @param infoMap
     * @param taskInfoMap
     * @param trailInfoMap
     * @param farmWork
     * @param did
     * @return
     */
    public static NjWorkInfo dealHistoryData(Map<String, Map<String,String>> infoMap, Map<String, Map<String,String>> taskInfoMap, Map<String, Map<String,String>> trailInfoMap, FarmWork farmWork, String did, boolean isRepeat, FarmWorkNjService farmWorkNjService, FarmWorkService farmWorkService, HbaseTool hbaseTool, StringRedisTemplateExt stringRedisTemplateExt) {
        String jobStartTime = farmWork.getJobStartTime();
        String jobEndTime = farmWork.getJobEndTime();
        // With isSelectTotalPoints false the point-count shortcut and stored mileage type lookup
        // are skipped, so the track is always reprocessed and mileage always recomputed.
        NjWorkInfo workInfo = getNjWorkInfo(infoMap, taskInfoMap, trailInfoMap, farmWork, jobStartTime, jobEndTime, false, hbaseTool, farmWorkNjService, stringRedisTemplateExt);
        // A job with no usable track still yields a record, filled only from the FarmWork below.
        if (null == workInfo) {
            workInfo = new NjWorkInfo();
        }
        // The FarmWork copy runs after the track results, so where both set a field, such as
        // mileage when FarmWork has one, the FarmWork value wins.
        setNjWorkInfo(workInfo, farmWork);
        try {
            // Rows for the device, end date (yyyy-MM-dd from a yyyyMMddHHmmss end time) and block
            // are deleted before the insert, so rerunning history replaces rather than duplicates
            // them.
            farmWorkNjService.delHistoryData(farmWork.getDid(), DateUtil.format(DateUtil.parse(farmWork.getJobEndTime(), "yyyyMMddHHmmss"), "yyyy-MM-dd"), farmWork.getCurrentBlockNumber());
            // The whole FarmWork is logged as JSON with marker "2" before the insert.
            farmWorkService.saveLog(farmWork.getDid(), farmWork.getJobStartTime(), farmWork.getJobEndTime(), farmWork.getJobArea(), "2", JSONUtil.toJsonStr(farmWork));
            farmWorkNjService.insertWorkInfo(workInfo);
            updateWorkInfo(farmWork.getDid(), jobEndTime, farmWorkNjService, farmWorkService);
        } catch (Exception e) {
            // Any failure triggers an alert mail carrying the serialised FarmWork and is then
            // rethrown; a mail failure is only printed and does not hide the original exception.
            try {
                mailSdk.sendMail("alerts@mail.example", "数据平台azkaban", "数据信息异常信息" + objectMapper.writeValueAsString(farmWork), false, new File[0]);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            throw e;
        }
        return workInfo;
    }

    /**
     * 处理实时数据
     *
     * @param workInfoMap
     * @param taskInfoMap
     * @param trailInfoMap
     * @param farmWork
     * @param hbaseTool
     * @param farmWorkNjService
     * @param farmWorkService
     * @return
     */
    public static NjWorkInfo dealRealTimeData(Map<String, Map<String,String>> workInfoMap, Map<String, Map<String,String>> taskInfoMap, Map<String, Map<String,String>> trailInfoMap, FarmWork farmWork, HbaseTool hbaseTool, FarmWorkNjService farmWorkNjService, FarmWorkService farmWorkService, StringRedisTemplateExt stringRedisTemplateExt) {
        String jobStartTime = farmWork.getJobStartTime();
        String jobEndTime = farmWork.getJobEndTime();
        NjWorkInfo workInfo = getNjWorkInfo(workInfoMap, taskInfoMap, trailInfoMap, farmWork, jobStartTime, jobEndTime, false, hbaseTool, farmWorkNjService, stringRedisTemplateExt);
        if (null == workInfo) {
            workInfo = new NjWorkInfo();
        }
        setNjWorkInfo(workInfo, farmWork);
        try {
            // Unlike dealHistoryData, no earlier rows are deleted and no log is written; the
            // record is simply inserted.
            farmWorkNjService.insertWorkInfo(workInfo);
            updateWorkInfo(farmWork.getDid(), jobEndTime, farmWorkNjService, farmWorkService);
        } catch (Exception e) {
            try {
                mailSdk.sendMail("alerts@mail.example", "数据平台azkaban", "数据信息异常信息" + objectMapper.writeValueAsString(farmWork), false, new File[0]);
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            throw e;
        }
        return workInfo;
    }

    /**
     * 查询轮廓并生成作业信息，轨迹点放入trailInfoMap
     *
     * @param infoMap
     * @param taskInfoMap
     * @param trailInfoMap
     * @param farmWork
     * @param jobStartTime
     * @param jobEndTime
     * @param isSelectTotalPoints
     * @param hbaseTool
     * @param farmWorkNjService
     * @param stringRedisTemplateExt
     * @return
     */
    private static NjWorkInfo getNjWorkInfo(Map<String, Map<String,String>> infoMap, Map<String, Map<String,String>> taskInfoMap, Map<String, Map<String,String>> trailInfoMap, FarmWork farmWork, String jobStartTime, String jobEndTime, boolean isSelectTotalPoints, HbaseTool hbaseTool, FarmWorkNjService farmWorkNjService, StringRedisTemplateExt stringRedisTemplateExt) {
        String jobArea = farmWork.getJobArea();
        String uuid = farmWork.getId();
        String blockNumber = farmWork.getCurrentBlockNumber();
        // Mileage is recomputed by default; only a stored mileage type of 0 turns it off, and only
        // when isSelectTotalPoints is set.
        boolean isCalculatedMileage = true;//是否计算里程
        if(isSelectTotalPoints){
            Integer jobMileageType = farmWorkNjService.selectJobMileageType(farmWork.getDid(), jobStartTime, jobEndTime);
            if(null != jobMileageType){
                isCalculatedMileage = jobMileageType != 0;
            }
        }

        // A fresh map per call holds the C-chunk fields and total; it is published only if
        // getCoordinateAndLk filled it.
        Map<String,String> trailMap = new HashMap<>(4);
        String[] coorAndLk = getCoordinateAndLk(trailMap, farmWork.getDid(), jobStartTime, jobEndTime, blockNumber, jobArea, isSelectTotalPoints, isCalculatedMileage, hbaseTool, farmWorkNjService, stringRedisTemplateExt);
        if(trailMap.size()>0){
            // trailInfoMap is keyed by the record id, so a later call with the same id replaces
            // the earlier trail.
            trailInfoMap.put(uuid,trailMap);
        }
        if (null != coorAndLk) {
            NjWorkInfo workInfo = new NjWorkInfo();
            final Map<String, String> infoStatusMap = new HashMap<>();
            // The info map starts with UUID set to the record id; mysql2Hbase later writes the
            // same key again from FarmWork.
            infoStatusMap.put("UUID",uuid);//更换UUID
            setPutAndFarmWork(coorAndLk, workInfo, farmWork, infoStatusMap,isCalculatedMileage);
            // infoMap is keyed by device id and end time, e.g. "D1_20210315120000"; a null track
            // result adds no entry.
            infoMap.put(farmWork.getDid()+"_"+jobEndTime,infoStatusMap);
            return workInfo;
        }
        return null;
    }

    /**
     * 检查时间点是否正常
     *
     * @param time
     * @return
     */
    public static boolean checkWorkTime(String time) {
        // Needs exactly 14 digits with a non-zero first digit, e.g. "20210315083000" passes while
        // "02103150830001" and "2021031508300" fail.
        return ReUtil.isMatch("[1-9]{1}[0-9]{13}", time);
    }

    /**
     * 检查经纬度是否在设定范围内
     *
     * @param lat 纬度
     * @param lon 经度
     * @return
     */
    public static boolean checkPointsValue(double lat, double lon) {
        // All bounds are open, so zero, negative (southern or western) and boundary coordinates
        // such as lon 180 are rejected.
        if (0 < lon && lon < 180 && 0 < lat && lat < 90) {
            return true;
        }
        return false;
    }

}
