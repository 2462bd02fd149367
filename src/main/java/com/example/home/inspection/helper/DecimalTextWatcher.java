/*
 * Tidies the field's text after each change by editing the Editable in place, with one rule per
 * pass.
 */
package com.example.home.inspection.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 整理输入的数字：开头的 "." 补成 "0."，去掉多余的前导 0（"05" 变 "5"），小数超过 decimalDigits
 * 位的部分删掉。
 */
public class DecimalTextWatcher implements TextWatcher {

    private final int decimalDigits;

    /**
     * editText 是被监听的输入框；整理直接改它的 Editable。
     */
    public DecimalTextWatcher(EditText editText, int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit of s calls this method again, so the rules repeat until the text is stable:
        // "005" becomes "05", then "5".
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
        } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else {
            int dot = text.indexOf('.');
            if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
                // With decimalDigits 2, "3.14159" is cut after the second decimal and becomes
                // "3.14".
                s.delete(dot + 1 + decimalDigits, text.length());
            }
        }
    }
}
