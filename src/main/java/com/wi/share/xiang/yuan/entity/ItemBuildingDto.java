/*
 * Holds a building's name, an int type code and a checked flag; the class adds nothing beyond
 * field access.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 楼栋列表的一项（DateTest 的示例数据，Building2Adapter 显示）。
 */
public class ItemBuildingDto {

    private String name;

    private int type;

    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
