/*
 * Holds one record of historical machine work data as a mutable bean for JSON and table mapping.
 * Jackson fills it through the setters and skips unknown keys because of the class-level
 * ignoreUnknown setting. Several setters read input keys that differ from the names their getters
 * write, so a record read from one JSON form is written back under descriptive names: a value
 * under "4341" comes out as "dryingWeight". The four-argument constructor builds a fixed-point
 * record that points back to its source through parentRowKey. Fields start null except fixFlag (0)
 * and jobMileageType (1), and nothing is validated.
 */
package uml.tech.zcby.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 满足南京数据质量的历史作业数据
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)//忽略无用键值对
public class NjWorkInfo implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Double unitPrice;

    private String GPSDateTime;

    private String serialNumber;

    private Double jobArea;

    private Double jobStartLat;

    private String TIME;

    /**
     * All time values in this class, including jobStartTime, jobEndTime, createTime and
     * insertTime, are kept as strings with no parsing, so their format is whatever the source
     * sends and any comparison on them is textual.
     */
    private String jobStartTime;

    private String DATE_TYPE;

    private Double jobWidth;

    private String unit;

    private String currentBlockNumber;

    private String isData;

    private Double jobStartLon;

    private String createTime;

    private String vehicleTypeCode;

    private Integer jobType;

    private Integer brand;

    private String farmDataType;

    private Integer jobEquipment;

    private String did;

    private String jobEndTime;

    private String insertTime;

    private Double GPSLat;

    private Double GPSLon;

    private Integer jobTime;

    private Double centerLat;

    private Double centerLon;

    private byte[] lk;

    private String uuid;

    private Double avgDepth;

    private Double avgPercentOfPass;

    private Double standardDepth;

    private Double averageSprayDose;

    private Double totalDose;

    private Double flowCoefficient;

    private Double avgFertilizationRate;

    private Double fertilizationTotal;

    private Double fertilizerDischargeCoefficient;

    private Double averageYieldPerMu;

    private Double totalPlotYield;

    private Integer positionsSum;

    private String province;

    private String city;

    private String district;

    private String sematicDescription;
    //作业的点数
    private Integer totalPoints;

    //作业的坐标
    @TableField("wkt_poly")
    private byte [] wktPoly;

    //干重
    private Double dryingWeight;

    //绝对作业时长
    private Integer absoluteJobTime;

    //捆重
    private Double bundleWeight;

    //捆数
    private Integer bundles;

    //作业里程，单位：千米
    private Double jobMileage;

    //平均割茬高度，单位：厘米
    private Double avgStubbleHeight;

    //标准割茬高度，单位：厘米
    private Double standardStubbleHeight;

    //作业里程，单位类型：1:km, 2:dam, 3:hm, 4:m...，默认为1
    private Integer jobMileageType = 1;

    /**
     * 有效作业面积
     */
    private Double effectiveJobArea;

    /**
     * 若此数据为固定点数据，value则父数据的rowKey，否则为null
     * did_jobEndTime
     */
    private String parentRowKey;

    /**
     * 是否为固定点数据
     * 1:固定点数据
     */
    private Integer fixFlag = 0;

    /**
     * 平均播种量，单位：kg/mu
     * 为null，该值为非播种机数据
     */
    private Double avgSowingAmount;

    /**
     * 总播种量，单位：kg
     * 为null，该值为非播种机数据
     */
    private Double totalSowingAmount;

    /**
     * 行距, 单位：cm。
     */
    private Double rowSpacing;

    // 车辆VIN
    private String vin;

    /**
     * Jackson needs this constructor because no other constructor is marked for it; it creates the
     * bean and then calls setters. Beans made here keep fixFlag 0 and jobMileageType 1.
     */
    public NjWorkInfo() {
    }

    /**
     * Builds a fixed-point record from only the did, the time span and the effective area, leaving
     * every other measurement null. For did "A7" and jobEndTime "T9" the result has fixFlag 1 and
     * parentRowKey "A7_T9".
     */
    public NjWorkInfo(String did, String jobStartTime, String jobEndTime, Double effectiveJobArea) {
        this.did = did;
        this.jobStartTime = jobStartTime;
        this.jobEndTime = jobEndTime;
        this.effectiveJobArea = effectiveJobArea;
        // Marks the record as fixed-point data, where beans from the no-argument constructor keep
        // the default 0.
        this.fixFlag = 1;
        // The parent key joins did and jobEndTime with an underscore; string concatenation turns a
        // null part into the text "null" rather than failing.
        this.parentRowKey = did + "_" + jobEndTime;
        // Overrides the field default of 1, so fixed-point records carry no mileage unit type
        // unless a setter adds one later.
        this.jobMileageType = null;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Double getAvgSowingAmount() {
        return avgSowingAmount;
    }

    public void setAvgSowingAmount(Double avgSowingAmount) {
        this.avgSowingAmount = avgSowingAmount;
    }

    public Double getTotalSowingAmount() {
        return totalSowingAmount;
    }

    public void setTotalSowingAmount(Double totalSowingAmount) {
        this.totalSowingAmount = totalSowingAmount;
    }

    public Double getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(Double rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public Double getEffectiveJobArea() {
        return effectiveJobArea;
    }

    public void setEffectiveJobArea(Double effectiveJobArea) {
        this.effectiveJobArea = effectiveJobArea;
    }

    public String getParentRowKey() {
        return parentRowKey;
    }

    public void setParentRowKey(String parentRowKey) {
        this.parentRowKey = parentRowKey;
    }

    public Integer getFixFlag() {
        return fixFlag;
    }

    public void setFixFlag(Integer fixFlag) {
        this.fixFlag = fixFlag;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller show up in this
     * object; setWktPoly likewise keeps the array it is given.
     */
    public byte[] getWktPoly() {
        return wktPoly;
    }

    public void setWktPoly(byte[] wktPoly) {
        this.wktPoly = wktPoly;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    @JsonProperty("GPSDateTime")
    public String getGPSDateTime() {
        return GPSDateTime;
    }

    @JsonProperty("GPSDateTime")
    public void setGPSDateTime(String GPSDateTime) {
        this.GPSDateTime = GPSDateTime;
    }

    @JsonProperty("serialNumber")
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Deserialization takes this value from the "params1" key, while the getter writes it as
     * "serialNumber", so the key read and the key written differ.
     */
    @JsonProperty("params1") // 反序列化时从params1键读取
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public Double getJobStartLat() {
        return jobStartLat;
    }

    public void setJobStartLat(Double jobStartLat) {
        this.jobStartLat = jobStartLat;
    }

    @JsonProperty("TIME")
    public String getTIME() {
        return TIME;
    }

    @JsonProperty("TIME")
    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    @JsonProperty("DATE_TYPE")
    public String getDATE_TYPE() {
        return DATE_TYPE;
    }

    @JsonProperty("DATE_TYPE")
    public void setDATE_TYPE(String DATE_TYPE) {
        this.DATE_TYPE = DATE_TYPE;
    }

    public Double getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(Double jobWidth) {
        this.jobWidth = jobWidth;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrentBlockNumber() {
        return currentBlockNumber;
    }

    public void setCurrentBlockNumber(String currentBlockNumber) {
        this.currentBlockNumber = currentBlockNumber;
    }

    public String getIsData() {
        return isData;
    }

    public void setIsData(String isData) {
        this.isData = isData;
    }

    public Double getJobStartLon() {
        return jobStartLon;
    }

    public void setJobStartLon(Double jobStartLon) {
        this.jobStartLon = jobStartLon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public Integer getJobType() {
        return jobType;
    }

    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    public Integer getBrand() {
        return brand;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public String getFarmDataType() {
        return farmDataType;
    }

    public void setFarmDataType(String farmDataType) {
        this.farmDataType = farmDataType;
    }

    public Integer getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(Integer jobEquipment) {
        this.jobEquipment = jobEquipment;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public Double getGPSLat() {
        return GPSLat;
    }

    public void setGPSLat(Double GPSLat) {
        this.GPSLat = GPSLat;
    }

    public Double getGPSLon() {
        return GPSLon;
    }

    public void setGPSLon(Double GPSLon) {
        this.GPSLon = GPSLon;
    }

    public Integer getJobTime() {
        return jobTime;
    }

    public void setJobTime(Integer jobTime) {
        this.jobTime = jobTime;
    }

    public Double getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(Double centerLat) {
        this.centerLat = centerLat;
    }

    public Double getCenterLon() {
        return centerLon;
    }

    public void setCenterLon(Double centerLon) {
        this.centerLon = centerLon;
    }

    /**
     * Like wktPoly, the getter and setter hand over the array reference itself.
     */
    public byte[] getLk() {
        return lk;
    }

    public void setLk(byte[] lk) {
        this.lk = lk;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Double getAvgDepth() {
        return avgDepth;
    }

    public void setAvgDepth(Double avgDepth) {
        this.avgDepth = avgDepth;
    }

    public Double getAvgPercentOfPass() {
        return avgPercentOfPass;
    }

    public void setAvgPercentOfPass(Double avgPercentOfPass) {
        this.avgPercentOfPass = avgPercentOfPass;
    }

    public Double getStandardDepth() {
        return standardDepth;
    }

    public void setStandardDepth(Double standardDepth) {
        this.standardDepth = standardDepth;
    }

    public Double getAverageSprayDose() {
        return averageSprayDose;
    }

    public void setAverageSprayDose(Double averageSprayDose) {
        this.averageSprayDose = averageSprayDose;
    }

    public Double getTotalDose() {
        return totalDose;
    }

    public void setTotalDose(Double totalDose) {
        this.totalDose = totalDose;
    }

    public Double getFlowCoefficient() {
        return flowCoefficient;
    }

    public void setFlowCoefficient(Double flowCoefficient) {
        this.flowCoefficient = flowCoefficient;
    }

    public Double getAvgFertilizationRate() {
        return avgFertilizationRate;
    }

    public void setAvgFertilizationRate(Double avgFertilizationRate) {
        this.avgFertilizationRate = avgFertilizationRate;
    }

    public Double getFertilizationTotal() {
        return fertilizationTotal;
    }

    public void setFertilizationTotal(Double fertilizationTotal) {
        this.fertilizationTotal = fertilizationTotal;
    }

    public Double getFertilizerDischargeCoefficient() {
        return fertilizerDischargeCoefficient;
    }

    public void setFertilizerDischargeCoefficient(Double fertilizerDischargeCoefficient) {
        this.fertilizerDischargeCoefficient = fertilizerDischargeCoefficient;
    }

    public Double getAverageYieldPerMu() {
        return averageYieldPerMu;
    }

    public void setAverageYieldPerMu(Double averageYieldPerMu) {
        this.averageYieldPerMu = averageYieldPerMu;
    }

    public Double getTotalPlotYield() {
        return totalPlotYield;
    }

    public void setTotalPlotYield(Double totalPlotYield) {
        this.totalPlotYield = totalPlotYield;
    }

    /**
     * Both static methods return the same constant; because they are static, Jackson does not
     * treat them as bean properties, so they never appear in JSON output.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @JsonProperty("dryingWeight") // 序列化键名为dryingWeight，反序列化时从4341键读取干重
    public Double getDryingWeight() {
        return dryingWeight;
    }

    /**
     * Setters in this group read numeric input keys ("4341", "4342", "4343", "4213", "4426",
     * "4422", "4423") while their getters write descriptive names; changing an annotation on one
     * side changes the JSON contract for that direction only.
     */
    @JsonProperty("4341")
    public void setDryingWeight(Double dryingWeight) {
        this.dryingWeight = dryingWeight;
    }

    /**
     * absoluteJobTime is kept apart from jobTime; setting one leaves the other unchanged.
     */
    @JsonProperty("absoluteJobTime")
    public Integer getAbsoluteJobTime() {
        return absoluteJobTime;
    }

    @JsonProperty("4343")
    public void setAbsoluteJobTime(Integer absoluteJobTime) {
        this.absoluteJobTime = absoluteJobTime;
    }

    @JsonProperty("bundleWeight")
    public Double getBundleWeight() {
        return bundleWeight;
    }

    @JsonProperty("4342")
    public void setBundleWeight(Double bundleWeight) {
        this.bundleWeight = bundleWeight;
    }

    @JsonProperty("bundles")
    public Integer getBundles() {
        return bundles;
    }

    @JsonProperty("4213")
    public void setBundles(Integer bundles) {
        this.bundles = bundles;
    }

    public Integer getPositionsSum() {
        return positionsSum;
    }

    public void setPositionsSum(Integer positionsSum) {
        this.positionsSum = positionsSum;
    }

    @JsonProperty("jobMileage")
    public Double getJobMileage() {
        return jobMileage;
    }

    /**
     * The mileage is stored as received, with its unit given separately by jobMileageType; nothing
     * here converts between units.
     */
    @JsonProperty("4426")
    public void setJobMileage(Double jobMileage) {
        this.jobMileage = jobMileage;
    }

    @JsonProperty("avgStubbleHeight")
    public Double getAvgStubbleHeight() {
        return avgStubbleHeight;
    }

    @JsonProperty("4422")
    public void setAvgStubbleHeight(Double avgStubbleHeight) {
        this.avgStubbleHeight = avgStubbleHeight;
    }

    @JsonProperty("standardStubbleHeight")
    public Double getStandardStubbleHeight() {
        return standardStubbleHeight;
    }

    @JsonProperty("4423")
    public void setStandardStubbleHeight(Double standardStubbleHeight) {
        this.standardStubbleHeight = standardStubbleHeight;
    }

    /**
     * Written under "jobMileageType"; the value is 1 for beans from the no-argument constructor
     * and null for fixed-point records unless a setter changes it.
     */
    @JsonProperty("jobMileageType")
    public Integer getJobMileageType() {
        return jobMileageType;
    }

    @JsonIgnoreProperties(allowSetters = false)
    public void setJobMileageType(Integer jobMileageType) {
        this.jobMileageType = jobMileageType;
    }

    @Override
    public String toString() {
        // Builds a debug string over the fields up to totalPlotYield; positionsSum, the location
        // fields, wktPoly, the harvest and sowing fields, fixFlag, parentRowKey and vin are not
        // included. lk goes through Arrays.toString so its bytes are listed instead of an array
        // identity.
        return "NjWorkInfo [unitPrice=" + unitPrice + ", GPSDateTime=" + GPSDateTime + ", serialNumber=" + serialNumber
                + ", jobArea=" + jobArea + ", jobStartLat=" + jobStartLat + ", TIME=" + TIME + ", jobStartTime="
                + jobStartTime + ", DATE_TYPE=" + DATE_TYPE + ", jobWidth=" + jobWidth + ", unit=" + unit
                + ", currentBlockNumber=" + currentBlockNumber + ", isData=" + isData + ", jobStartLon=" + jobStartLon
                + ", createTime=" + createTime + ", vehicleTypeCode=" + vehicleTypeCode + ", jobType=" + jobType
                + ", brand=" + brand + ", farmDataType=" + farmDataType + ", jobEquipment=" + jobEquipment + ", did="
                + did + ", jobEndTime=" + jobEndTime + ", insertTime=" + insertTime + ", GPSLat=" + GPSLat + ", GPSLon="
                + GPSLon + ", jobTime=" + jobTime + ", centerLat=" + centerLat + ", centerLon=" + centerLon + ", lk="
                + Arrays.toString(lk) + ", uuid=" + uuid + ", avgDepth=" + avgDepth + ", avgPercentOfPass="
                + avgPercentOfPass + ", standardDepth=" + standardDepth + ", averageSprayDose=" + averageSprayDose
                + ", totalDose=" + totalDose + ", flowCoefficient=" + flowCoefficient + ", avgFertilizationRate="
                + avgFertilizationRate + ", fertilizationTotal=" + fertilizationTotal
                + ", fertilizerDischargeCoefficient=" + fertilizerDischargeCoefficient + ", averageYieldPerMu="
                + averageYieldPerMu + ", totalPlotYield=" + totalPlotYield + "]";
    }
}
