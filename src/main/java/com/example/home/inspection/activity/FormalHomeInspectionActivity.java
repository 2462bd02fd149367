/*
 * An activity marked deprecated that only inflates activity_formal_home_inspection and has no
 * other logic.
 */
package com.example.home.inspection.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.home.inspection.R;

@Deprecated
public class FormalHomeInspectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formal_home_inspection);
    }
}
