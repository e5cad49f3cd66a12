/*
 * Carries aggregated work figures for a did, plus the day range they cover, as a plain mutable
 * bean with only getters and setters. Nothing is computed here: callers fill the totals and read
 * them back. Every field starts null, so an unset total reads as null rather than zero. Unlike
 * NjWorkInfo, it has no JSON annotations and is not Serializable, so Jackson derives its key names
 * from the accessors.
 */
package uml.tech.zcby.entity;

public class UpdateBean {

    private String did;
    private Double jobArea;
    private Integer jobTime;
    /**
     * mileage and totalJobMileage are independent fields; setting one leaves the other unchanged,
     * so callers must agree on which one they read.
     */
    private Double mileage;
    private Double totalDepth;
    private Double totalPercentOfPass;
    /**
     * Integer, like jobTime and totalBundles, while the other totals are Double.
     */
    private Integer totalPositionsSum;

    //干重总和
    private Double totalDryingWeight;

    //捆重总和
    private Double totalBundleWeight;

    //捆数总和
    private Integer totalBundles;

    //施药量总和
    private Double totalDose;

    //施肥量总和
    private Double totalFertilization;

    //产量总和
    private Double totalPlotYield;

    //作业里程总和
    private Double totalJobMileage;

    //统计从几号开始
    private String startDay;
    //统计到几号
    private String endDay;

    /**
     * jobStartTime and jobEndTime are strings kept apart from startDay and endDay; no code here
     * orders or compares them, so any format the caller uses passes through unchanged.
     */
    private String jobStartTime;
    private String jobEndTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Double getJobArea() {
        return jobArea;
    }

    public void setJobArea(Double jobArea) {
        this.jobArea = jobArea;
    }

    public Integer getJobTime() {
        return jobTime;
    }

    public void setJobTime(Integer jobTime) {
        this.jobTime = jobTime;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalDepth() {
        return totalDepth;
    }

    public void setTotalDepth(Double totalDepth) {
        this.totalDepth = totalDepth;
    }

    public Double getTotalPercentOfPass() {
        return totalPercentOfPass;
    }

    public void setTotalPercentOfPass(Double totalPercentOfPass) {
        this.totalPercentOfPass = totalPercentOfPass;
    }

    public Integer getTotalPositionsSum() {
        return totalPositionsSum;
    }

    public void setTotalPositionsSum(Integer totalPositionsSum) {
        this.totalPositionsSum = totalPositionsSum;
    }

    public Double getTotalDryingWeight() {
        return totalDryingWeight;
    }

    public void setTotalDryingWeight(Double totalDryingWeight) {
        this.totalDryingWeight = totalDryingWeight;
    }

    public Double getTotalBundleWeight() {
        return totalBundleWeight;
    }

    public void setTotalBundleWeight(Double totalBundleWeight) {
        this.totalBundleWeight = totalBundleWeight;
    }

    public Integer getTotalBundles() {
        return totalBundles;
    }

    public void setTotalBundles(Integer totalBundles) {
        this.totalBundles = totalBundles;
    }

    public Double getTotalDose() {
        return totalDose;
    }

    public void setTotalDose(Double totalDose) {
        this.totalDose = totalDose;
    }

    public Double getTotalFertilization() {
        return totalFertilization;
    }

    public void setTotalFertilization(Double totalFertilization) {
        this.totalFertilization = totalFertilization;
    }

    public Double getTotalPlotYield() {
        return totalPlotYield;
    }

    public void setTotalPlotYield(Double totalPlotYield) {
        this.totalPlotYield = totalPlotYield;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public Double getTotalJobMileage() {
        return totalJobMileage;
    }

    public void setTotalJobMileage(Double totalJobMileage) {
        this.totalJobMileage = totalJobMileage;
    }
}
