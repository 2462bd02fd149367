/*
 * Shows short toasts and skips silently when the context is null; the network-error toast is the
 * same call with a fixed message.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.widget.Toast;

public final class CustomToast {
    private CustomToast() {
    }

    public static void makeToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void noNetOrNetError(Context context) {
        makeToast(context, "网络连接失败，请检查网络");
    }
}
