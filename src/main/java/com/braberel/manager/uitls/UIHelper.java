/*
 * Starts an activity from an intent and shows a short toast instead of crashing when no activity
 * can handle it.
 */
package com.braberel.manager.uitls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class UIHelper {
    private UIHelper() {
    }

    /** 打开 intent 指向的页面；没有能打开它的页面时提示 */
    public static void jump(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomToast.makeToast(context, "无法打开该页面");
        }
    }
}
