/*
 * Integration tests that load working points into HBase farm_can, job records into Redis hashes
 * under zcby:day:did:block:job (field f holds the first point's time and area, field l the last),
 * and device rows into MySQL. Each test then calls yesterdayData or reissueData and checks what is
 * left in farm.farm_work, HBase farm_work and nrmv_work_trail, the Redis geo set and the daily
 * statistics tables. The helpers share one layout: point i is 10 i seconds after 08:00:00
 * yesterday, with points laid 8 to a row. Under JUnit's per-test instances, each test gets a fresh
 * random device and block, so rows that other runs leave in shared tables never match its queries.
 */
package uml.tech.zcby;

import static org.assertj.core.api.Assertions.assertThat;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.jdbc.core.JdbcTemplate;

import sunyu.toolkit.hbase.util.HbaseTool;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;
import uml.tech.zcby.njService.FarmWorkNjService;
import uml.tech.zcby.runner.FarmWorkRunner;
import uml.tech.zcby.service.FarmWorkService;

/**
 * Drives the program's two jobs through a FarmWorkRunner built from the context's real beans, against
 * the services that stubs/services starts. The context's own runner is replaced, as it would exit the JVM.
 */
@SpringBootTest
class FarmWorkRunnerTest {

    /**
     * Holds the context's runner bean only; no test calls it, and setUp builds the runner that the
     * tests use.
     */
    @MockBean
    FarmWorkRunner startupRunner;

    @Autowired
    StringRedisTemplateExt redis;
    @Autowired
    HbaseTool hbaseTool;
    @Autowired
    FarmWorkNjService farmWorkNjService;
    @Autowired
    FarmWorkService farmWorkService;
    @Autowired
    JdbcTemplate jdbc;

    FarmWorkRunner runner;
    /**
     * Fixed when the test instance is made; setUp uses it to name the farm_day table for
     * yesterday's date.
     */
    final String day = DateUtil.yesterday().toString("yyyyMMdd");
    final String did = "T" + RandomUtil.randomNumbers(9);
    final String block = "B" + RandomUtil.randomNumbers(6);

    @BeforeEach
    void setUp() {
        // A new runner for each test, built from the same beans the context wires.
        runner = new FarmWorkRunner(redis, hbaseTool, farmWorkNjService, farmWorkService);
        // only this test's job records are in Redis
        redis.keysByPattern("zcby:*").forEach(redis::delete);
        // LIKE copies only the structure of farm_statistics; IF NOT EXISTS lets later tests on the
        // same day reuse the table.
        jdbc.execute("CREATE TABLE IF NOT EXISTS bigdata.farm_day_" + day + " LIKE bigdata.farm_statistics");
        // The device's statistics row starts with only its id; the rolled-up job_time is checked
        // against this row.
        jdbc.update("INSERT INTO bigdata.farm_statistics (did) VALUES (?)", did);
        // Job name '7' matches the 5057 value of every point and the :7 suffix of putJobRecord's
        // key; 2.4 is the width expected on the stored work.
        jdbc.update("INSERT INTO bigdata.job_width (did, block_name, job_name, job_width) VALUES (?, ?, '7', 2.4)", did, block);
        jdbc.update("INSERT INTO bigdata.device_vin (did, vin) VALUES (?, 'LTEST000000000001')", did);
    }

    @Test
    void bothJobsRunOnAnEmptyRedis() throws Exception {
        // setUp removed every zcby: key, so both jobs run with no records and are expected to
        // return true.
        assertThat(runner.yesterdayData()).isTrue();
        assertThat(runner.reissueData()).isTrue();
    }

    @Test
    void newJobRecordIsStoredWithItsOutlineAndRolledUp() {
        // Points 0..63 fill an 8 by 8 grid.
        putCanPoints(0, 64);
        // a point that is not working (4031=0) counts neither for the area nor for the track
        Map<String, Map<String, String>> idle = canPoints(64, 1);
        idle.values().forEach(point -> {
            point.put("4031", "0");
            point.put("4035", "9999");
        });
        hbaseTool.put("farm_can", "can", idle);
        // Point 65 follows the idle point, so the record's last point is preceded by a point that
        // must be skipped.
        putCanPoints(65, 1);
        String key = putJobRecord(65);

        runner.yesterdayData();

        Map<String, Object> work = jdbc.queryForMap("SELECT * FROM farm.farm_work WHERE did = ?", did);
        assertThat(work.get("current_block_number")).isEqualTo(block + "_7");
        // 104.0 is point 65's cumulative area (1.6 × 65) minus the record's first area of 0.
        assertThat(work.get("job_area")).isEqualTo(104.0);
        assertThat(work.get("job_width")).isEqualTo(2.4);
        assertThat(work.get("vin")).isEqualTo("LTEST000000000001");
        // 65 points: 0..63 and 65, with idle point 64 left out.
        assertThat(work.get("total_points")).isEqualTo(65);
        assertThat(new String((byte[]) work.get("wkt_poly"))).startsWith("POLYGON ((");
        assertThat((byte[]) work.get("lk")).isNotEmpty();
        // The bounds are the grid of points 0..63: longitude 116.3 + 7 × 0.0005 and latitude 39.9
        // + 7 × 0.0003.
        assertThat((Double) work.get("center_lon")).isBetween(116.3, 116.3035);
        assertThat((Double) work.get("center_lat")).isBetween(39.9, 39.9021);
        // the track's length in km: 8 rows of 7 steps of 42.6 m, 7 returns of 300.5 m, and 258.1 m to point 65
        assertThat((Double) work.get("job_mileage")).isBetween(4.74, 4.76);
        assertThat(work.get("job_mileage_type")).isEqualTo(1);

        String endTime = time(65);
        // The HBase work row is keyed by device and the end time from the record's l field.
        assertThat(hbaseRow("farm_work", did + "_" + endTime)).containsEntry("jobArea", "104.0");
        // The trail row is keyed by the work's uuid, and its C1 value includes the time of the
        // first point.
        assertThat(hbaseRow("nrmv_work_trail", (String) work.get("uuid")).get("C1")).contains(time(0));
        assertThat(redis.opsForGeo().position("farm:geo", block + "_7$0")).isNotEmpty();

        assertThat(jdbc.queryForObject("SELECT job_area FROM bigdata.farm_day_" + day + " WHERE did = ?", Double.class, did))
                .isEqualTo(104.0);
        // 650 s is the span from time(0) to time(65), 65 steps of 10 s.
        assertThat(jdbc.queryForObject("SELECT job_time FROM bigdata.farm_statistics WHERE did = ?", Integer.class, did))
                .isEqualTo(650);
        // The log steps are read in insertion order, so this also checks the order 1, 2, 5.
        assertThat(jdbc.queryForList("SELECT step FROM bigdata.zcby_log WHERE did = ? ORDER BY id", String.class, did))
                .containsExactly("1", "2", "5");
        // The record is removed from Redis once its work is stored.
        assertThat(redis.hasKey(key)).isFalse();
    }

    @Test
    void resendOfTheSameDayAndBlockReplacesTheStoredWork() {
        putCanPoints(0, 64);
        // First send ends at point 63, area 1.6 × 63 = 100.8.
        putJobRecord(63);
        runner.yesterdayData();

        putCanPoints(64, 10);
        // The resend of the same day, block and job ends at point 73, area 1.6 × 73 = 116.8.
        String key = putJobRecord(73);
        runner.yesterdayData();

        List<Map<String, Object>> works = jdbc.queryForList("SELECT job_end_time, job_area FROM farm.farm_work WHERE did = ?", did);
        assertThat(works).hasSize(1);
        assertThat(works.get(0).get("job_area")).isEqualTo(116.8);
        // The HBase row keyed by the first end time must be gone, not left beside the new one.
        assertThat(hbaseRow("farm_work", did + "_" + time(63))).isNull();
        assertThat(hbaseRow("farm_work", did + "_" + time(73))).containsEntry("jobArea", "116.8");
        assertThat(jdbc.queryForObject("SELECT job_area FROM bigdata.farm_day_" + day + " WHERE did = ?", Double.class, did))
                .isEqualTo(116.8);
        assertThat(redis.hasKey(key)).isFalse();
    }

    @Test
    void aRecordWhoseStoringFailsStaysAndIsNotStoredWithTheNext() {
        putCanPoints(0, 64);
        putJobRecord(63);
        // Points 100..163 reuse the grid formula, so they lie in rows 12 to 20 and follow job 7's
        // points in time.
        Map<String, Map<String, String>> job8 = canPoints(100, 64);
        job8.values().forEach(point -> point.put("5057", "8"));
        hbaseTool.put("farm_can", "can", job8);
        String key8 = "zcby:" + day + ":" + did + ":" + block + ":8";
        // The first area is 1.6 × 100 = 160 and the last is 1.6 × 163 = 260.8, matching the
        // points' cumulative values.
        redis.opsForHash().put(key8, "f", time(100) + "_160");
        redis.opsForHash().put(key8, "l", time(163) + "_260.8");
        // HBase refuses the first farm work put, whichever record comes first
        HbaseTool failingOnce = Mockito.spy(hbaseTool);
        // The first farm_work put throws and later ones run for real, whichever record the runner
        // handles first.
        Mockito.doThrow(new IllegalStateException("HBase is down")).doCallRealMethod()
                .when(failingOnce).put(Mockito.eq("farm_work"), Mockito.eq("work"), Mockito.anyMap());

        new FarmWorkRunner(redis, failingOnce, farmWorkNjService, farmWorkService).yesterdayData();

        List<String> left = redis.keysByPattern("zcby:*");
        assertThat(left).hasSize(1);
        // Which record fails depends on the order the runner takes the keys in, so both end times
        // are derived from the key that remains.
        String failedEnd = left.get(0).equals(key8) ? time(163) : time(63);
        String storedEnd = left.get(0).equals(key8) ? time(63) : time(163);
        assertThat(hbaseRow("farm_work", did + "_" + failedEnd)).isNull();
        assertThat(hbaseRow("farm_work", did + "_" + storedEnd)).isNotNull();
    }

    @Test
    void recalculationRequestIsStoredFromItsCanPoints() throws Exception {
        putCanPoints(0, 64);
        // A recalculation member names device, day, block and job joined by underscores, with no
        // Redis job record behind it.
        String member = did + "_" + day + "_" + block + "_7";
        redis.opsForSet().add("zcby:recalc", member);

        runner.reissueData();

        assertThat(redis.opsForSet().isMember("zcby:recalc", member)).isFalse();
        Map<String, Object> work = jdbc.queryForMap("SELECT * FROM farm.farm_work WHERE did = ?", did);
        // With no record, the area comes from the points alone: point 63's 100.8 minus point 0's
        // 0.
        assertThat(work.get("job_area")).isEqualTo(100.8);
        assertThat(work.get("total_points")).isEqualTo(64);
        // The row key uses the last point's time, time(63).
        assertThat(hbaseRow("farm_work", did + "_" + time(63))).isNotNull();
    }

    @Test
    void recordsThatCannotBeMadeIntoWorksAreLeftAlone() throws Exception {
        putCanPoints(0, 64);
        // Lacks the job part of the key.
        String malformed = "zcby:" + day + ":" + did + ":" + block;
        redis.opsForHash().put(malformed, "f", time(0) + "_0");
        redis.opsForHash().put(malformed, "l", time(63) + "_100.8");
        // Has an f field but no l field.
        String withoutLast = "zcby:" + day + ":" + did + ":" + block + ":7";
        redis.opsForHash().put(withoutLast, "f", time(0) + "_0");
        // Job 8 has no points, since every point here carries job 7.
        String withoutCan = "zcby:" + day + ":" + did + ":" + block + ":8";
        redis.opsForHash().put(withoutCan, "f", time(0) + "_0");
        redis.opsForHash().put(withoutCan, "l", time(63) + "_100.8");
        String recalcWithoutCan = did + "_" + day + "_" + block + "_8";
        redis.opsForSet().add("zcby:recalc", recalcWithoutCan);

        runner.yesterdayData();
        runner.reissueData();

        assertThat(redis.hasKey(malformed)).isTrue();
        assertThat(redis.hasKey(withoutLast)).isTrue();
        assertThat(redis.hasKey(withoutCan)).isTrue();
        assertThat(jdbc.queryForObject("SELECT count(*) FROM farm.farm_work WHERE did = ?", Integer.class, did)).isZero();
        // The member that has no points leaves zcby:recalc and is moved to zcby:gw:reissue instead
        // of being dropped.
        assertThat(redis.opsForSet().isMember("zcby:recalc", recalcWithoutCan)).isFalse();
        assertThat(redis.opsForSet().isMember("zcby:gw:reissue", recalcWithoutCan)).isTrue();
    }

    /** The time of the i-th point: one every 10 s from 08:00:00 yesterday. */
    String time(int i) {
        // For example, time(65) is 650 s after 08:00:00, giving day followed by 081050.
        return DateUtil.parse(day + "080000", "yyyyMMddHHmmss").offset(DateField.SECOND, 10 * i)
                .toString("yyyyMMddHHmmss");
    }

    /** Working points from..from+count-1, 8 to a row, each adding 1.6 mu to the cumulative area. */
    Map<String, Map<String, String>> canPoints(int from, int count) {
        Map<String, Map<String, String>> rows = new HashMap<>();
        for (int i = from; i < from + count; i++) {
            // The column is i % 8 and the row is i / 8; point 65, for instance, is at column 1 of
            // row 8.
            String lon = String.valueOf(116.3 + (i % 8) * 0.0005);
            String lat = String.valueOf(39.9 + (i / 8) * 0.0003);
            Map<String, String> point = new HashMap<>();
            // Each value is stored under both its numeric column and its named GPS column.
            point.put("3014", time(i));
            point.put("GPSDateTime", time(i));
            point.put("2602", lon);
            point.put("GPSLon", lon);
            point.put("2603", lat);
            point.put("GPSLat", lat);
            point.put("2601", "0");
            point.put("4031", "1");
            // The cumulative area grows by 1.6 a point, for example "104.0" at point 65;
            // String.format uses the default locale.
            point.put("4035", String.format("%.1f", 1.6 * i));
            // The block name and the job name, matching the record key and the job_width row.
            point.put("5056", block);
            point.put("5057", "7");
            // Row keys are the device id and the point's time, so one device's points sort by
            // time.
            rows.put(did + "_" + time(i), point);
        }
        return rows;
    }

    void putCanPoints(int from, int count) {
        hbaseTool.put("farm_can", "can", canPoints(from, count));
    }

    /** The job record of job 7 in the block, from the first point to point last. */
    String putJobRecord(int last) {
        String key = "zcby:" + day + ":" + did + ":" + block + ":7";
        redis.opsForHash().put(key, "f", time(0) + "_0");
        redis.opsForHash().put(key, "l", time(last) + "_" + 1.6 * last);
        return key;
    }

    Map<String, String> hbaseRow(String table, String rowKey) {
        // farm_work rows are read from family work, column jobArea, and the other tables from
        // family f, column C1.
        String family = table.equals("farm_work") ? "work" : "f";
        String column = table.equals("farm_work") ? "jobArea" : "C1";
        // The same key as start and stop selects the one row; null means no extra filter.
        List<Map<String, String>> rows = hbaseTool.select("select " + column + " from " + table + "#" + family
                + " where startRowKey='" + rowKey + "' and stopRowKey='" + rowKey + "'", null);
        // null when the row is absent; a present row gives a map with at most the one selected
        // column.
        return rows.isEmpty() ? null : rows.get(0);
    }
}
