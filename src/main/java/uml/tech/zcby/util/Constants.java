/*
 * Holds only public static final fields, all Strings except one String array, and no methods.
 * Because the String fields are compile-time constants, Java inlines them into the classes that
 * use them, so changing a value means recompiling those classes. In the shown code, FARM_WORK is
 * the HBase table that FarmWorkNjServiceImpl deletes work rows from. The other values are names
 * and keys whose meaning is set by the code that reads them. Matching is case-sensitive, and
 * several values differ only in case or prefix.
 */
package uml.tech.zcby.util;

public class Constants {
    public static final String REDIS_GEO_KEY = "farm:geo";
    public static final String NRMV_WORK_SPLIT = "nrmv_work_split";
    /**
     * Has the same value "f" as NRMV_WORK_TRAIL_FAMILY, but the two are separate constants, so
     * changing one leaves the other unchanged.
     */
    public static final String NRMV_WORK_SPLIT_FAMILY = "f";
    /**
     * Changing this value changes the table that FarmWorkNjServiceImpl.updateCalculated deletes
     * from, using row keys of the form did + "_" + jobEndTime.
     */
    public static final String FARM_WORK = "farm_work";
    public static final String FARM_WORK_TASK = "farm_work_task";
    public static final String WORK = "work";
    public static final String FARM_CAN = "farm_can";
    public static final String CAN = "can";

    public static final String NRMV = "nrmv";
    public static final String PREFIX = "prefix";
    public static final String DID = "did";
    public static final String GPS_TIME = "GPSDateTime";
    public static final String TIME = "TIME";
    public static final String JOB_END_TIME = "jobEndTime";
    /**
     * P0 to P4 hold the one-character strings "0" to "4". They are compared as text, so "04" or
     * the int 4 does not equal P4.
     */
    public static final String P0 = "0";
    public static final String P1 = "1";
    public static final String P2 = "2";
    public static final String P3 = "3";
    public static final String P4 = "4";

    public static final String FARM_FIX = "FARM_FIX";
    public static final String FARM_WORK_OUTLINE = "FARM_WORK_OUTLINE";
    public static final String PARENT_ROW_KEY = "parentRowKey";
    public static final String UUID = "UUID";
    /**
     * WORK_ID holds "id", so the constant's name and its value do not match.
     */
    public static final String WORK_ID = "id";
    public static final String JOB_AREA = "jobArea";
    public static final String JOB_TYPE = "jobType";
    public static final String JOB_START_TIME = "jobStartTime";


    public static final String JOB_WIDTH = "jobWidth";
    public static final String JOB_START_LAT = "jobStartLat";
    public static final String JOB_START_LON = "jobStartLon";
    public static final String BRAND = "brand";
    public static final String FARM_DATA_TYPE = "farmDataType";
    public static final String JOB_EQUIPMENT = "jobEquipment";
    public static final String GPS_LAT = "GPSLat";
    public static final String GPS_LON = "GPSLon";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String UPDATE_TYPE = "updateType";
    public static final String SPLIT = "split";
    public static final String RPC = "rpc";
    public static final String UNIT_PRICE = "unitPrice";
    public static final String DATE_TYPE = "DATE_TYPE";
    public static final String UNIT = "unit";
    public static final String CURRENT_BLOCK_NUMBER = "currentBlockNumber";
    public static final String IS_DATA = "isData";
    public static final String CREATE_TIME = "createTime";
    public static final String VEHICLE_TYPE_CODE = "vehicleTypeCode";

    public static final String JOB_TIME = "jobTime";
    public static final String NEW_VALUE = "newValue";
    public static final String OLD_VALUE = "oldValue";
    public static final String CENTER_LAT = "centerLat";
    public static final String CENTER_LON = "centerLon";
    public static final String LK = "lk";
    public static final String AVG_DEPTH = "avgDepth";
    public static final String AVG_PERCENT_OF_PASS = "avgPercentOfPass";
    public static final String POSITIONS_SUM = "positionsSum";
    public static final String STANDARD_DEPTH = "standardDepth";


    public static final String AVERAGE_SPRAY_DOSE = "averageSprayDose";
    public static final String TOTAL_DOSE = "totalDose";

    public static final String FLOW_COEFFICIENT = "flowCoefficient";

    public static final String AVG_FERTILIZATION_RATE = "avgFertilizationRate";
    public static final String FERTILIZATION_TOTAL = "fertilizationTotal";
    public static final String FERTILIZER_DISCHARGE_COEFFICIENT = "fertilizerDischargeCoefficient";
    public static final String AVERAGE_YIELD_PER_MU = "averageYieldPerMu";
    public static final String TOTAL_PLOT_YIELD = "totalPlotYield";
    public static final String AVG_SOWING_AMOUNT = "avgSowingAmount";
    public static final String TOTAL_SOWING_AMOUNT = "totalSowingAmount";
    public static final String ROW_SPACING = "rowSpacing";
    /**
     * END_TIME and START_TIME are all lower-case ("endtime", "starttime") and differ from
     * JOB_END_TIME and JOB_START_TIME ("jobEndTime", "jobStartTime"); one pair cannot stand in for
     * the other.
     */
    public static final String END_TIME = "endtime";
    public static final String START_TIME = "starttime";
    public static final String SEMATIC_DESCRIPTION = "sematicDescription";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String TOTAL_POINTS = "totalPoints";
    public static final String WKT_POLY = "wktPoly";
    /**
     * In the usual Java date-pattern letters, this gives 14 digits from the four-digit year down
     * to seconds with no separators, and HH is the 24-hour clock.
     */
    public static final String GPS_FORMAT = "yyyyMMddHHmmss";

    public static final String DRYING_WEIGHT ="dryingWeight";
    public static final String ABSOLUTE_JOB_TIME ="absoluteJobTime";
    public static final String BUNDLE_WEIGHT ="bundleWeight";

    public static final String BUNDLES ="bundles";

    public static final String JOB_MILEAGE ="jobMileage";
    public static final String JOB_MILEAGE_TYPE ="jobMileageType";
    public static final String AVG_STUBBLE_HEIGHT = "avgStubbleHeight";
    public static final String STANDARD_STUBBLE_HEIGHT = "standardStubbleHeight";

    /**
     * The only array among the constants, holding one recipient.
     */
    public static final String[] MAIL_LIST = {
            "ops@mail.example"
    };

    public static final String PATH = "path";
    public static final String OVER_AREA = "overArea";
    /**
     * CALCULATION_LOG ("calculation_log") is snake_case while CALCULATED ("CALCULATED") is
     * upper-case; they are unrelated strings despite their similar names.
     */
    public static final String CALCULATION_LOG = "calculation_log";
    public static final String TYPE = "type";
    public static final String MSG = "msg";
    public static final String PROCESSING_TIME = "processingTime";
    public static final String CALCULATED = "CALCULATED";

    public static final String NRMV_WORK_TRAIL = "nrmv_work_trail";
    public static final String NRMV_WORK_TRAIL_FAMILY = "f";

    public static final String NRMV_WORK_TRAIL_FIELD_TOTAL = "total";

    public static final String NRMV_WORK_TRAIL_FIELD_PRE = "C";

    /**
     * These four hold digit strings, so "2601" equals K2601 while the number 2601 does not.
     */
    public static final String K2601 = "2601";
    public static final String K2602 = "2602";
    public static final String K2603 = "2603";
    public static final String K3014 = "3014";



}
