-- The databases, tables and user the program works with; stubs/services loads this file at start.
-- Operations make the dated report tables (farm_day_yyyyMMdd, farm_week_yyyyMMdd, farm_month_yyyyMM,
-- farm_year_yyyy) like bigdata.farm_statistics; the program writes only to those that exist.

CREATE DATABASE IF NOT EXISTS farm DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS bigdata DEFAULT CHARACTER SET utf8mb4;

CREATE USER IF NOT EXISTS 'zcby'@'localhost' IDENTIFIED BY 'zcby';
CREATE USER IF NOT EXISTS 'zcby'@'127.0.0.1' IDENTIFIED BY 'zcby';
GRANT ALL PRIVILEGES ON farm.* TO 'zcby'@'localhost', 'zcby'@'127.0.0.1';
GRANT ALL PRIVILEGES ON bigdata.* TO 'zcby'@'localhost', 'zcby'@'127.0.0.1';
