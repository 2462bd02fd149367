package com.braberel.manager.ui.inspection.bean;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * The columns of {@link InspectionDeviceBean} (what DBFlow's processor would generate).
 */
public final class InspectionDeviceBean_Table {
    public static final Property<String> inspectNum = new Property<>(InspectionDeviceBean.class, "inspectNum");
    public static final Property<String> communityId = new Property<>(InspectionDeviceBean.class, "communityId");

    private InspectionDeviceBean_Table() {
    }
}
