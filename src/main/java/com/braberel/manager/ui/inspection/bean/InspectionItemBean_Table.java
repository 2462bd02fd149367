/*
 * Static column references for InspectionItemBean, used to build DBFlow queries such as the
 * community, device, type and site conditions in InspectionOfflineHelper.
 */
package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of {@link InspectionItemBean} (what DBFlow's processor would generate).
 */
public final class InspectionItemBean_Table {
    /**
     * Each Property names its column by the field name, so the string must match the field in
     * InspectionItemBean exactly.
     */
    public static final Property<String> inspectLogId = new Property<>(InspectionItemBean.class, "inspectLogId");
    public static final Property<String> inspectNum = new Property<>(InspectionItemBean.class, "inspectNum");
    public static final Property<String> communityId = new Property<>(InspectionItemBean.class, "communityId");
    public static final Property<String> blockName = new Property<>(InspectionItemBean.class, "blockName");
    public static final Property<String> inspectType = new Property<>(InspectionItemBean.class, "inspectType");
    public static final Property<String> inspectSite = new Property<>(InspectionItemBean.class, "inspectSite");
    public static final Property<String> planEndTime = new Property<>(InspectionItemBean.class, "planEndTime");

    private InspectionItemBean_Table() {
    }
}
