/*
 * Manual entry screen that a fragment starts for a result, used in place of scanning. Leaving by
 * back returns no RESULT_OK, so the caller only receives a code after confirm.
 */
package com.braberel.manager.ui.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braberel.manager.R;

/**
 * 扫描巡查二维码的替身页面(没有相机)：输入二维码内容，确定后以 "qrcode" 返回。
 */
public class InspectionQRCodeActivity extends AppCompatActivity {

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), InspectionQRCodeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫描巡查二维码");
        setContentView(R.layout.patrol_activity_inspection_qrcode);
        final EditText code = findViewById(R.id.patrol_qrcode);
        findViewById(R.id.patrol_qrcode_confirm).setOnClickListener(v -> {
            // The text is trimmed, so a box of spaces still returns RESULT_OK with an empty
            // string.
            setResult(RESULT_OK, new Intent().putExtra("qrcode", code.getText().toString().trim()));
            finish();
        });
    }
}
