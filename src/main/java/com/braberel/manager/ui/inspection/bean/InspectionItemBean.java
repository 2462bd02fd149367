/*
 * DBFlow row for a single task, keyed by its log id alone. inspectNum and communityId link it to
 * its device and community, and InspectionOfflineHelper fills them in before saving.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * 巡查任务：一个设备(inspectNum)下的一个巡查点任务，缓存在本地数据库。
 */
@Table
public class InspectionItemBean {
    /**
     * This is the only key, so saving a task with an existing log id overwrites that row whatever
     * its community.
     */
    @PrimaryKey
    String inspectLogId;
    @Column
    String inspectNum;
    @Column
    String communityId;
    @Column
    String blockName;
    /** 巡查类型 */
    @Column
    String inspectType;
    /** 巡查点 */
    @Column
    String inspectSite;
    /** 计划完成时间 yyyy-MM-dd HH:mm:ss */
    @Column
    String planEndTime;
    /** "1" 待巡查 */
    @Column
    String inspectStatus;
    /** 执行人 */
    @Column
    String executorId;

    public String getInspectLogId() {
        return inspectLogId;
    }

    public String getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(String inspectNum) {
        this.inspectNum = inspectNum;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getInspectSite() {
        return inspectSite;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public String getInspectStatus() {
        return inspectStatus;
    }

    public String getExecutorId() {
        return executorId;
    }
}
