/*
 * Plain bean for a registered vehicle: an id and a carNum string, each with a getter and a setter.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 已登记车辆
 */
public class CarListDto {

    private String id;
    private String carNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
}
