/*
 * Formats today, or today shifted by a number of days, as yyyy-MM-dd in the device's default time
 * zone.
 */
package com.braberel.manager.uitls;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** 今天 yyyy-MM-dd */
    public static String getNowDate() {
        return getBeforeAndAfterDate(0);
    }

    /** 今天前后 days 天的日期 yyyy-MM-dd，days 为负是之前 */
    public static String getBeforeAndAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries: days = -1 on March 1 gives the last
        // day of February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
