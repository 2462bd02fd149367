/*
 * A read-only list row: the work order's id, number and name, plus inuserName and
 * applicationDatetime. All are strings exposed through getters alone, and nothing in the class
 * sets them.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 公车工单列表项（我的待办/我的已办）
 */
public class WorkOrderAppItemDto {

    private String workOrderId;
    private String workOrderNumber;
    private String workOrderName;
    private String inuserName;
    private String applicationDatetime;

    public String getWorkOrderId() {
        return workOrderId;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public String getWorkOrderName() {
        return workOrderName;
    }

    public String getInuserName() {
        return inuserName;
    }

    public String getApplicationDatetime() {
        return applicationDatetime;
    }
}
