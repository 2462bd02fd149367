/*
 * Small string helpers that tolerate null.
 */
package com.braberel.manager.uitls;

public final class StringUtils {
    private StringUtils() {
    }

    /** null 变成 "" */
    public static String newString(String str) {
        return str == null ? "" : str;
    }

    /** 转 int，转不了时用 defaultValue */
    public static int toInt(String str, int defaultValue) {
        try {
            // trim lets " 42 " parse as 42, while null, "" or "4.2" fall back to defaultValue.
            return Integer.parseInt(str.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
