/*
 * Builds standard dialogs, shows them and hands each back, so the caller can later close it
 * through dismiss. showBuider is the general AlertDialog builder and showNormalDialog a
 * fixed-argument shortcut to it. click adapts a View.OnClickListener to the dialog's button
 * callback, so callers receive the pressed Button. showProgressDialog shows a spinner that back
 * and outside taps cannot close, so the caller must dismiss it.
 */
package com.braberel.manager.uitls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogManager {
    private DialogManager() {
    }

    /**
     * 提示框。按钮的 View.OnClickListener 收到被点的按钮；为 null 的文字不显示该按钮(确定按钮的默认文字"确定")。
     *
     * @param cancelable   点外面或返回键能否关闭
     * @param showNegative 是否显示取消按钮(文字默认"取消")
     */
    public static Dialog showBuider(Context context, String title, String message,
                                    String negativeText, View.OnClickListener negativeListener,
                                    View.OnClickListener positiveListener, String positiveText,
                                    boolean cancelable, boolean showNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText == null ? "确定" : positiveText, click(positiveListener));
        if (showNegative) {
            // A null listener still closes the dialog, because AlertDialog buttons dismiss it
            // after their callback.
            builder.setNegativeButton(negativeText == null ? "取消" : negativeText, click(negativeListener));
        }
        return builder.show();
    }

    /** 带取消按钮的提示框，确定按钮文字为 buttonText */
    public static Dialog showNormalDialog(Context context, String message, View.OnClickListener listener,
                                          String buttonText, boolean cancelable) {
        // No title, a 取消 button that only closes the dialog, and the listener on the positive
        // button.
        return showBuider(context, null, message, null, null, listener, buttonText, cancelable, true);
    }

    public static Dialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismiss(Dialog dialog) {
        // Tolerates null and skips dialogs that are already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
