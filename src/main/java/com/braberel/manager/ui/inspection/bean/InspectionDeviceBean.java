/*
 * DBFlow table row for one device, keyed jointly by device number and community, so the same
 * number can be cached for several communities. inspectList carries no column annotation;
 * InspectionOfflineHelper writes those tasks to their own table.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

import java.util.List;

/**
 * 巡查设备（蓝牙信标或二维码），缓存在本地数据库；inspectList 是它的巡查任务，单独存表。
 */
@Table
public class InspectionDeviceBean {
    /** 设备编号，也是二维码内容 */
    @PrimaryKey
    String inspectNum;
    /**
     * Part of the composite key. It is stamped by InspectionOfflineHelper before saving, because
     * the cache is stored per community.
     */
    @PrimaryKey
    String communityId;
    /** 巡查方式："1" 蓝牙，"2" 二维码 */
    @Column
    String inspectMethod;
    @Column
    String bluetoothUuid;
    @Column
    String major;
    @Column
    String minor;

    List<InspectionItemBean> inspectList;

    public String getInspectNum() {
        return inspectNum;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getInspectMethod() {
        return inspectMethod;
    }

    public String getBluetoothUuid() {
        return bluetoothUuid;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public List<InspectionItemBean> getInspectList() {
        return inspectList;
    }

    public void setInspectList(List<InspectionItemBean> inspectList) {
        this.inspectList = inspectList;
    }
}
