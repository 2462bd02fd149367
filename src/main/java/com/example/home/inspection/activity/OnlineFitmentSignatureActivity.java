/*
 * Collects two handwritten signatures in turn on one canvas and sends each one out as an EventBus
 * SaveSign event. The first confirm with something drawn saves it with type 1 and shows a dialog
 * asking to pass the phone to the inspector; confirming that dialog clears the canvas. The next
 * confirm saves with type 2 and closes the screen. Re-sign clears the canvas at any time.
 */
package com.example.home.inspection.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.home.inspection.R;
import com.example.home.inspection.bean.EventModel;
import com.example.home.inspection.dialog.MessageDialog;
import com.example.home.inspection.widget.LinePathView;
import com.wi.share.common.ui.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户签名 activity
 */

public class OnlineFitmentSignatureActivity extends BaseActivity {

    public static final String SIGNATURE = "signature";
    private LinePathView linePath;
    private LinearLayout layout_operate;
    private TextView tvHint;
    private TextView tv_resign;
    private TextView tv_confirm;
    /**
     * Counts confirms made while something was drawn; a count of 1 means the first signer, and any
     * higher count means the second.
     */
    private int completeCount=0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_online_fitment_signature;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("用户签名");
        layout_operate = findViewById(R.id.layout_operate);

        //提示 TextView
        tvHint = findViewById(R.id.tv_hint);

        /**
         * 签字板
         */
        linePath = findViewById(R.id.linePath);
        tv_resign = findViewById(R.id.tv_resign);
        tv_confirm = findViewById(R.id.tv_confirm);
        rotateHint();
        initListener();
    }

    private void initListener() {
        tv_resign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linePath.clear();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm with nothing drawn only shows a toast and leaves completeCount
                // unchanged.
                if (!linePath.getTouched()) {
                    Toast.makeText(mContext, "您还没有签名", Toast.LENGTH_SHORT).show();
                } else {

                    completeCount++;
                    Log.d("print-->", "onClick: completeCount"+completeCount);
                    if(completeCount==1) {
                        //将手机转交验房人员时
                        saveSign(1);

                        MessageDialog.showHomeInspectionSignDialog(mContext, "请将手机转交验房人员签署", new MessageDialog.OnDialogConfirm() {
                            @Override
                            public void confirm() {
                                //将手机转交验房人员签署，确认后清空画布
                                linePath.clear();
                            }
                        });
                    }else{
                        saveSign(2);
                        finish();
                    }

                }
            }
        });
    }

    /**
     * 保存签名 并通过 EventBus 发送
     */
    private  void saveSign(int type){
        // The String returned by linePath.save goes into the map under file, with the signer type,
        // 1 or 2, under type.
        String file = linePath.save(true, 10);
        Map<String,Object> map = new HashMap<>();
        map.put("file", file);
        map.put("type", type);
        EventBus.getDefault().post(new EventModel(EventModel.Event.SaveSign, map));
    }


    /**
     * 提示 TextView 旋转90度
     */
    private void rotateHint() {

        // A duration of 0 makes the animator jump straight to 90 degrees, so the hint appears
        // rotated from the start.
        ObjectAnimator anim = ObjectAnimator.ofFloat(
                tvHint,
                "rotation", 0f, 90f);
        anim.setDuration(0);
        anim.start();

    }


}
