/*
 * Three identical loops, one per item type, check the first element and uncheck the rest in place.
 * Each returns the same list, so calls can be chained.
 */
package com.example.home.inspection.helper;

import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;
import com.wi.share.xiang.yuan.entity.SpaceDto;

import java.util.List;

/**
 * 列表默认选中第一项：第一项 checked，其余取消。改的是传入的列表本身，并把它返回。
 */
public class SpaceDtoHelper {

    /**
     * 空间（小区、楼栋、单元、房号）
     */
    public static List<SpaceDto> firstChecked(List<SpaceDto> list) {
        for (int i = 0; i < list.size(); i++) {
            // For three items the flags become true, false, false; an empty list is returned
            // untouched.
            list.get(i).setChecked(i == 0);
        }
        return list;
    }

    /**
     * 验房标准（房间）
     */
    public static List<HouseStandardQuestionDto> firstCheckedHomes(List<HouseStandardQuestionDto> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == 0);
        }
        return list;
    }

    /**
     * 验房标准的子项（部位）
     */
    public static List<HouseStandardItemDto> firstCheckedPlaces(List<HouseStandardItemDto> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == 0);
        }
        return list;
    }
}
