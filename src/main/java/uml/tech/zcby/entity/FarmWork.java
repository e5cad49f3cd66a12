/*
 * Holds one flat record of job, position and measurement attributes as a mutable bean: each
 * private field has a getter that returns it and a setter that overwrites it, with no validation,
 * conversion or derived values. Apart from lk and wkt, which are byte arrays, every attribute is a
 * String, including timestamps, coordinates and quantities. The only constructor is the implicit
 * one, so each field starts as null. The class has no equals, hashCode or toString, so instances
 * compare by identity.
 */
package uml.tech.zcby.entity;

public class FarmWork {

    /**
     * Numeric-looking attributes such as this price are kept as text, so a caller must parse them
     * and handle null, blank or non-numeric content itself.
     */
    private String unitPrice;
    /**
     * GPSDateTime, TIME, createTime, insertTime, jobStartTime and jobEndTime are independent
     * strings; this class neither parses nor orders them, so a start after an end is accepted.
     */
    private String GPSDateTime;
    private String serialNumber;
    private String jobArea;
    private String jobStartLat;
    private String TIME;
    private String jobStartTime;
    private String dateType;
    private String jobWidth;
    private String unit;
    private String currentBlockNumber;
    /**
     * Flag-like values such as isData are Strings rather than booleans, so any text may be stored
     * and none is normalised.
     */
    private String isData;
    private String jobStartLon;
    private String createTime;
    private String vehicleTypeCode;
    private String jobType;
    private String brand;
    private String farmDataType;
    private String jobEquipment;
    private String did;
    private String jobEndTime;
    private String insertTime;
    private String GPSLat;
    private String GPSLon;
    private String jobTime;
    private String id;
    /**
     * lk and wkt are the only byte-array fields; unlike the Strings they are mutable, and their
     * accessors share the array reference with the caller.
     */
    private byte[] lk;
    private byte[] wkt;
    private String province;
    private String city;
    private String district;
    private String sematicDescription;
    private String centerLat;
    private String centerLon;
    private String avgDepth;
    private String avgPercentOfPass;
    private String positionsSum;
    private String standardDepth;
    private String averageSprayDose;
    private String totalDose;
    private String flowCoefficient;
    private String avgFertilizationRate;
    private String fertilizationTotal;
    private String fertilizerDischargeCoefficient;
    private String averageYieldPerMu;
    private String totalPlotYield;
    /**
     * Like isData, isdel is free text with no fixed set of values enforced here.
     */
    private String isdel;
    private String totalPoints;
    private String dryingWeight;
    private String absoluteJobTime;
    private String bundleWeight;
    private String bundles;
    private String jobMileage;
    private String avgStubbleHeight;
    private String standardStubbleHeight;
    private String avgSowingAmount;
    private String totalSowingAmount;
    private String rowSpacing;
    private String effectiveJobArea;
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEffectiveJobArea() {
        return effectiveJobArea;
    }

    public void setEffectiveJobArea(String effectiveJobArea) {
        this.effectiveJobArea = effectiveJobArea;
    }

    /**
     * Returns the stored array itself, not a copy; writing into the result changes the wkt held by
     * this record.
     */
    public byte[] getWkt() {
        return wkt;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through getWkt;
     * passing null clears the field.
     */
    public void setWkt(byte[] wkt) {
        this.wkt = wkt;
    }

    public String getAvgSowingAmount() {
        return avgSowingAmount;
    }

    public void setAvgSowingAmount(String avgSowingAmount) {
        this.avgSowingAmount = avgSowingAmount;
    }

    public String getTotalSowingAmount() {
        return totalSowingAmount;
    }

    public void setTotalSowingAmount(String totalSowingAmount) {
        this.totalSowingAmount = totalSowingAmount;
    }

    public String getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(String rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Because the name starts with two uppercase letters, JavaBeans decapitalization leaves the
     * property name as GPSDateTime instead of lowercasing it.
     */
    public String getGPSDateTime() {
        return GPSDateTime;
    }

    /**
     * Stores the text unchanged; no date pattern or time zone is checked, so any string is
     * accepted.
     */
    public void setGPSDateTime(String GPSDateTime) {
        this.GPSDateTime = GPSDateTime;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getJobArea() {
        return jobArea;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public String getJobStartLat() {
        return jobStartLat;
    }

    public void setJobStartLat(String jobStartLat) {
        this.jobStartLat = jobStartLat;
    }

    /**
     * For the same reason the property name derived from getTIME stays TIME, and name-based
     * mappers must match it exactly.
     */
    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    /**
     * jobWidth, jobArea and effectiveJobArea are stored separately; nothing here derives one from
     * another or checks them against each other.
     */
    public String getJobWidth() {
        return jobWidth;
    }

    public void setJobWidth(String jobWidth) {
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

    /**
     * The field is a String, so the accessor uses the get prefix; this class defines no
     * boolean-style isIsData reader.
     */
    public String getIsData() {
        return isData;
    }

    public void setIsData(String isData) {
        this.isData = isData;
    }

    public String getJobStartLon() {
        return jobStartLon;
    }

    public void setJobStartLon(String jobStartLon) {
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

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getFarmDataType() {
        return farmDataType;
    }

    public void setFarmDataType(String farmDataType) {
        this.farmDataType = farmDataType;
    }

    public String getJobEquipment() {
        return jobEquipment;
    }

    public void setJobEquipment(String jobEquipment) {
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

    /**
     * Coordinates are plain strings with no range or format check, so latitude and longitude
     * values of any shape pass through.
     */
    public String getGPSLat() {
        return GPSLat;
    }

    /**
     * GPSLat and GPSLon keep their uppercase prefix as property names, for the same
     * decapitalization reason as GPSDateTime.
     */
    public void setGPSLat(String GPSLat) {
        this.GPSLat = GPSLat;
    }

    public String getGPSLon() {
        return GPSLon;
    }

    public void setGPSLon(String GPSLon) {
        this.GPSLon = GPSLon;
    }

    public String getJobTime() {
        return jobTime;
    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    /**
     * id is an ordinary settable field; nothing in this class makes it unique or uses it for
     * equality.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the held lk array directly, so callers share it with this record rather than
     * receiving a copy.
     */
    public byte[] getLk() {
        return lk;
    }

    /**
     * Stores the given reference; later changes the caller makes to the array are visible through
     * getLk.
     */
    public void setLk(byte[] lk) {
        this.lk = lk;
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

    /**
     * sematicDescription has the same spelling in the field, getter and setter, and name-based
     * mappings must use that exact spelling.
     */
    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }

    /**
     * centerLat and centerLon are independent of jobStartLat, jobStartLon, GPSLat and GPSLon; no
     * centre is computed from those points here.
     */
    public String getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public String getCenterLon() {
        return centerLon;
    }

    public void setCenterLon(String centerLon) {
        this.centerLon = centerLon;
    }

    public String getAvgDepth() {
        return avgDepth;
    }

    public void setAvgDepth(String avgDepth) {
        this.avgDepth = avgDepth;
    }

    public String getAvgPercentOfPass() {
        return avgPercentOfPass;
    }

    public void setAvgPercentOfPass(String avgPercentOfPass) {
        this.avgPercentOfPass = avgPercentOfPass;
    }

    public String getPositionsSum() {
        return positionsSum;
    }

    public void setPositionsSum(String positionsSum) {
        this.positionsSum = positionsSum;
    }

    /**
     * standardDepth sits beside avgDepth and avgPercentOfPass, but the bean performs no comparison
     * between them.
     */
    public String getStandardDepth() {
        return standardDepth;
    }

    public void setStandardDepth(String standardDepth) {
        this.standardDepth = standardDepth;
    }

    public String getAverageSprayDose() {
        return averageSprayDose;
    }

    public void setAverageSprayDose(String averageSprayDose) {
        this.averageSprayDose = averageSprayDose;
    }

    /**
     * totalDose and averageSprayDose are set independently, so nothing keeps the total consistent
     * with the average and the area.
     */
    public String getTotalDose() {
        return totalDose;
    }

    public void setTotalDose(String totalDose) {
        this.totalDose = totalDose;
    }

    public String getFlowCoefficient() {
        return flowCoefficient;
    }

    public void setFlowCoefficient(String flowCoefficient) {
        this.flowCoefficient = flowCoefficient;
    }

    public String getAvgFertilizationRate() {
        return avgFertilizationRate;
    }

    public void setAvgFertilizationRate(String avgFertilizationRate) {
        this.avgFertilizationRate = avgFertilizationRate;
    }

    public String getFertilizationTotal() {
        return fertilizationTotal;
    }

    /**
     * fertilizationTotal is not recomputed from avgFertilizationRate or the discharge coefficient;
     * getFertilizationTotal returns whatever value was set last.
     */
    public void setFertilizationTotal(String fertilizationTotal) {
        this.fertilizationTotal = fertilizationTotal;
    }

    public String getFertilizerDischargeCoefficient() {
        return fertilizerDischargeCoefficient;
    }

    public void setFertilizerDischargeCoefficient(String fertilizerDischargeCoefficient) {
        this.fertilizerDischargeCoefficient = fertilizerDischargeCoefficient;
    }

    public String getAverageYieldPerMu() {
        return averageYieldPerMu;
    }

    /**
     * Accepts any text for the per-mu average; no unit conversion or rounding happens on the way
     * in.
     */
    public void setAverageYieldPerMu(String averageYieldPerMu) {
        this.averageYieldPerMu = averageYieldPerMu;
    }

    public String getTotalPlotYield() {
        return totalPlotYield;
    }

    public void setTotalPlotYield(String totalPlotYield) {
        this.totalPlotYield = totalPlotYield;
    }

    public String getIsdel() {
        return isdel;
    }

    /**
     * getIsdel and setIsdel give the JavaBeans property name isdel with a lowercase d, which
     * name-based mapping must match.
     */
    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getDryingWeight() {
        return dryingWeight;
    }

    public void setDryingWeight(String dryingWeight) {
        this.dryingWeight = dryingWeight;
    }

    /**
     * absoluteJobTime and jobTime are two separate strings; the bean neither relates them nor
     * checks either one.
     */
    public String getAbsoluteJobTime() {
        return absoluteJobTime;
    }

    public void setAbsoluteJobTime(String absoluteJobTime) {
        this.absoluteJobTime = absoluteJobTime;
    }

    public String getBundleWeight() {
        return bundleWeight;
    }

    public void setBundleWeight(String bundleWeight) {
        this.bundleWeight = bundleWeight;
    }

    /**
     * bundles is text as well, so a count arrives without integer parsing and may hold any
     * content.
     */
    public String getBundles() {
        return bundles;
    }

    public void setBundles(String bundles) {
        this.bundles = bundles;
    }

    public String getJobMileage() {
        return jobMileage;
    }

    public void setJobMileage(String jobMileage) {
        this.jobMileage = jobMileage;
    }

    public String getAvgStubbleHeight() {
        return avgStubbleHeight;
    }

    public void setAvgStubbleHeight(String avgStubbleHeight) {
        this.avgStubbleHeight = avgStubbleHeight;
    }

    /**
     * standardStubbleHeight and avgStubbleHeight, like the depth pair, are only held side by side,
     * with no comparison.
     */
    public String getStandardStubbleHeight() {
        return standardStubbleHeight;
    }

    /**
     * Like every other setter, this one overwrites without a null check, so passing null clears
     * the stored value.
     */
    public void setStandardStubbleHeight(String standardStubbleHeight) {
        this.standardStubbleHeight = standardStubbleHeight;
    }
}
