/*
 * Shows a title-less dialog built from house_dialog_message with the message in its text view. The
 * cancel view only closes it; the confirm view closes it and then runs the callback. The dialog is
 * not returned, so its own views or the default cancel gestures close it.
 */
package com.example.home.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.home.inspection.R;

/**
 * 提示对话框。
 */
public class MessageDialog {

    public interface OnDialogConfirm {
        void confirm();
    }

    /**
     * 签字提示：显示 message，"确定" 关闭对话框后回调 confirm，"取消" 只关闭。
     */
    public static void showHomeInspectionSignDialog(Context context, String message, OnDialogConfirm onDialogConfirm) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.house_dialog_message);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        dialog.findViewById(R.id.tvDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tvDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, so the callback may open another dialog or leave
                // the page. onDialogConfirm must not be null.
                onDialogConfirm.confirm();
            }
        });
        dialog.show();
    }
}
