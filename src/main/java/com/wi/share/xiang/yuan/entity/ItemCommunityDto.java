/*
 * Holds only a name string, assigned through its single setter.
 */
package com.wi.share.xiang.yuan.entity;

/**
 * 小区列表的一项（DateTest 的示例数据）。
 */
public class ItemCommunityDto {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
