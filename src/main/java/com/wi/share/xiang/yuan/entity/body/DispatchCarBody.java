package com.wi.share.xiang.yuan.entity.body;

/**
 * 派车: the chosen car, its driver and an optional remark.
 */
public class DispatchCarBody {

    private String workOrderId;
    private String carId;
    private String name;
    private String phone;
    private String remarks;

    public DispatchCarBody(String workOrderId, String carId, String name, String phone, String remarks) {
        this.workOrderId = workOrderId;
        this.carId = carId;
        this.name = name;
        this.phone = phone;
        this.remarks = remarks;
    }
}
