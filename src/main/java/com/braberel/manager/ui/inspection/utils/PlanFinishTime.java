/*
 * Each constant pairs the int passed between screens with its display label. ALL's 0 is the
 * default in ToInspectListActivity.
 */
package com.braberel.manager.ui.inspection.utils;

/**
 * 计划完成时间筛选：全部 / 今天 / 明天。
 */
public enum PlanFinishTime {
    ALL(0, "全部"),
    TODAY(1, "今天"),
    TOMORROW(2, "明天");

    public final int value;
    public final String name;

    PlanFinishTime(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
