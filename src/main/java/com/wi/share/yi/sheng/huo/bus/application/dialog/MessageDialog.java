/*
 * Builds an approval comment dialog from a layout with a text field and two buttons. The caller
 * gets its result back through the OnClickListener callback rather than through a return value.
 */
package com.wi.share.yi.sheng.huo.bus.application.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * 公车申请的弹窗
 */
public class MessageDialog {

    public interface OnClickListener {
        /**
         * Gets the trimmed comment typed in the dialog (may be empty).
         */
        void onConfirmClick(String content);
    }

    /**
     * 审批意见弹窗: cancel only closes it; confirm closes it and hands the comment on.
     */
    public static Dialog showApproveCommentDialog(Context context, final OnClickListener listener) {
        // The null root means the layout's root params are ignored, and the dialog sizes the view
        // through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.bus_dialog_approve_comment, null);
        final EditText etComment = view.findViewById(R.id.et_comment);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener may open
                // another screen or dialog at once.
                dialog.dismiss();
                // A null listener is allowed; confirm then only closes the dialog.
                if (listener != null) {
                    listener.onConfirmClick(etComment.getText().toString().trim());
                }
            }
        });
        dialog.show();
        // The shown dialog is returned so the caller can dismiss it, for example when its screen
        // goes away.
        return dialog;
    }
}
