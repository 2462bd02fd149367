/*
 * Checks each edit by building the text it would produce and matching that text against a pattern
 * derived from the two limits.
 */
package com.example.home.inspection.helper;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 数字输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位。
 * 一次输入（键入或粘贴）若使结果超出限制，整段输入被拒绝；删除总是允许。
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        // With (3, 2) the pattern is \d{0,3}(\.\d{0,2})?, which also accepts "" and a lone ".".
        pattern = Pattern.compile("\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the input and "" drops it. "12.3" plus "4" gives "12.34" and is
        // kept; "12.3" plus pasted "45" gives "12.345" and the whole paste is dropped.
        return pattern.matcher(result).matches() ? null : "";
    }
}
