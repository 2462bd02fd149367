/*
 * Immutable pair of a filter option's label and value; FilterDialog shows the name on a radio
 * button and hands back the value.
 */
package com.braberel.manager.model.bean;

/**
 * 筛选项：显示的名称和它代表的值。
 */
public class MenuTypeBean {
    private final String name;
    private final String value;

    public MenuTypeBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
