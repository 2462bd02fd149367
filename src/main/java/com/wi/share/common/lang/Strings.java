package com.wi.share.common.lang;

/**
 * 字符串工具
 */
public final class Strings {

    private Strings() {
    }

    /**
     * True for null, "" and text made only of white space.
     */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
