/*
 * Turns numeric codes from inspection details into display strings.
 */
package com.example.home.inspection.helper;

/**
 * 验房单详情的文字。
 */
public class DetailHelper {

    /**
     * 水、电、燃气是否开通：0 否，其它是。
     */
    public static String getOpenStatus(int open) {
        // Any non-zero value, negatives included, reads as 是.
        return open == 0 ? "否" : "是";
    }

    /**
     * 问题状态 0-未开始,1-进行中,2-已完成。
     */
    public static String getState(Integer state) {
        // Null and any code outside 0 to 2 give an empty string, so the label stays blank.
        if (state == null) {
            return "";
        }
        switch (state) {
            case 0:
                return "未开始";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "";
        }
    }
}
