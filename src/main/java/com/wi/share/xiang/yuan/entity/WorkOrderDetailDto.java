/*
 * Holds one work order's full detail: its number, the application time, inuserName and
 * inuserPhone, the house name, the start and end of use, a people count, the area, a detailed
 * address and a reason. It also holds two control values, approve and isLast. Dates stay as
 * strings, so no parsing or time-zone handling happens here. Every field has a plain getter and
 * setter, and no value is checked or derived.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 公车工单详情
 */
public class WorkOrderDetailDto {

    private String id;
    private String workOrderNumber;
    private String applicationDatetime;
    private String inuserName;
    private String inuserPhone;
    private String houseName;
    private String workOrderName;
    /**
     * The start and end of the use period are separate strings; nothing in this class relates one
     * to the other.
     */
    private String useStartDatetime;
    private String useEndDatetime;
    /**
     * An int, so it reads 0, not null, when the value was never set.
     */
    private int peopleNumber;
    private String area;
    private String detailAddr;
    private String reason;
    /**
     * A primitive boolean, so an absent value reads as false.
     */
    private boolean approve;
    /**
     * An int rather than a boolean, so callers compare it against a code instead of testing it
     * directly; it is 0 when unset.
     */
    private int isLast;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getApplicationDatetime() {
        return applicationDatetime;
    }

    public void setApplicationDatetime(String applicationDatetime) {
        this.applicationDatetime = applicationDatetime;
    }

    public String getInuserName() {
        return inuserName;
    }

    public void setInuserName(String inuserName) {
        this.inuserName = inuserName;
    }

    public String getInuserPhone() {
        return inuserPhone;
    }

    public void setInuserPhone(String inuserPhone) {
        this.inuserPhone = inuserPhone;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getWorkOrderName() {
        return workOrderName;
    }

    public void setWorkOrderName(String workOrderName) {
        this.workOrderName = workOrderName;
    }

    public String getUseStartDatetime() {
        return useStartDatetime;
    }

    public void setUseStartDatetime(String useStartDatetime) {
        this.useStartDatetime = useStartDatetime;
    }

    public String getUseEndDatetime() {
        return useEndDatetime;
    }

    public void setUseEndDatetime(String useEndDatetime) {
        this.useEndDatetime = useEndDatetime;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }
}
