package com.wi.share.yi.sheng.huo.bus.application.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 公车申请的小工具：手机号校验和拨号
 */
public class ApplicationHelper {

    /**
     * Mainland mobile numbers: 11 digits, "1" then 3-9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMatchPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Opens the dialler with the number filled in; the user places the call, so no CALL_PHONE
     * permission is needed.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
