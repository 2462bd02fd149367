/*
 * Holds a name, an int type and an itemType; all three are assigned through setters, and the class
 * adds no behavior.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 房号列表的一项（DateTest 的示例数据）：itemType 1 是楼层标题，2 是房间。
 */
public class ItemHomesDto {

    private String name;

    private int type;

    private int itemType;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
