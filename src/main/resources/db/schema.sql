-- The databases, tables and user the program works with; stubs/services loads this file at start.
-- Operations make the dated report tables (farm_day_yyyyMMdd, farm_week_yyyyMMdd, farm_month_yyyyMM,
-- farm_year_yyyy) like bigdata.farm_statistics; the program writes only to those that exist.

CREATE DATABASE IF NOT EXISTS farm DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS bigdata DEFAULT CHARACTER SET utf8mb4;

CREATE USER IF NOT EXISTS 'zcby'@'localhost' IDENTIFIED BY 'zcby';
CREATE USER IF NOT EXISTS 'zcby'@'127.0.0.1' IDENTIFIED BY 'zcby';
GRANT ALL PRIVILEGES ON farm.* TO 'zcby'@'localhost', 'zcby'@'127.0.0.1';
GRANT ALL PRIVILEGES ON bigdata.* TO 'zcby'@'localhost', 'zcby'@'127.0.0.1';

-- 作业: a column per NjWorkInfo field
CREATE TABLE IF NOT EXISTS farm.farm_work (
    id                               BIGINT AUTO_INCREMENT PRIMARY KEY,
    unit_price                       DOUBLE,
    gps_date_time                    VARCHAR(32),
    serial_number                    VARCHAR(64),
    job_area                         DOUBLE,
    job_start_lat                    DOUBLE,
    `time`                           VARCHAR(32),
    job_start_time                   DATETIME,
    date_type                        VARCHAR(32),
    job_width                        DOUBLE,
    unit                             VARCHAR(32),
    current_block_number             VARCHAR(128),
    is_data                          VARCHAR(8),
    job_start_lon                    DOUBLE,
    create_time                      VARCHAR(32),
    vehicle_type_code                VARCHAR(32),
    job_type                         INT,
    brand                            INT,
    farm_data_type                   VARCHAR(32),
    job_equipment                    INT,
    did                              VARCHAR(64),
    job_end_time                     DATETIME,
    insert_time                      VARCHAR(32),
    gps_lat                          DOUBLE,
    gps_lon                          DOUBLE,
    job_time                         INT,
    center_lat                       DOUBLE,
    center_lon                       DOUBLE,
    lk                               LONGBLOB,
    uuid                             VARCHAR(64),
    avg_depth                        DOUBLE,
    avg_percent_of_pass              DOUBLE,
    standard_depth                   DOUBLE,
    average_spray_dose               DOUBLE,
    total_dose                       DOUBLE,
    flow_coefficient                 DOUBLE,
    avg_fertilization_rate           DOUBLE,
    fertilization_total              DOUBLE,
    fertilizer_discharge_coefficient DOUBLE,
    average_yield_per_mu             DOUBLE,
    total_plot_yield                 DOUBLE,
    positions_sum                    INT,
    province                         VARCHAR(64),
    city                             VARCHAR(64),
    district                         VARCHAR(64),
    sematic_description              VARCHAR(255),
    total_points                     INT,
    wkt_poly                         LONGBLOB,
    drying_weight                    DOUBLE,
    absolute_job_time                INT,
    bundle_weight                    DOUBLE,
    bundles                          INT,
    job_mileage                      DOUBLE,
    avg_stubble_height               DOUBLE,
    standard_stubble_height          DOUBLE,
    job_mileage_type                 INT,
    effective_job_area               DOUBLE,
    parent_row_key                   VARCHAR(128),
    fix_flag                         INT,
    avg_sowing_amount                DOUBLE,
    total_sowing_amount              DOUBLE,
    row_spacing                      DOUBLE,
    vin                              VARCHAR(64),
    KEY idx_did_end (did, job_end_time)
);

-- 作业幅宽: each job's width by device, block and job name
CREATE TABLE IF NOT EXISTS bigdata.job_width (
    did        VARCHAR(64)  NOT NULL,
    block_name VARCHAR(64)  NOT NULL,
    job_name   VARCHAR(64)  NOT NULL,
    job_width  DOUBLE       NOT NULL,
    PRIMARY KEY (did, block_name, job_name)
);

-- 车辆VIN
CREATE TABLE IF NOT EXISTS bigdata.device_vin (
    did VARCHAR(64) NOT NULL,
    vin VARCHAR(64) NOT NULL
);

-- 处理日志: one row per step that saveLog records
CREATE TABLE IF NOT EXISTS bigdata.zcby_log (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    did            VARCHAR(64),
    job_start_time VARCHAR(32),
    job_end_time   VARCHAR(32),
    job_area       VARCHAR(64),
    step           VARCHAR(8),
    content        LONGTEXT,
    create_time    DATETIME
);

-- 汇总统计: a row per device with UpdateBean's totals
CREATE TABLE IF NOT EXISTS bigdata.farm_statistics (
    did                   VARCHAR(64) NOT NULL PRIMARY KEY,
    job_area              DOUBLE,
    job_time              INT,
    mileage               DOUBLE,
    total_depth           DOUBLE,
    total_percent_of_pass DOUBLE,
    total_positions_sum   INT,
    total_drying_weight   DOUBLE,
    total_bundle_weight   DOUBLE,
    total_bundles         INT,
    total_dose            DOUBLE,
    total_fertilization   DOUBLE,
    total_plot_yield      DOUBLE,
    total_job_mileage     DOUBLE
);
