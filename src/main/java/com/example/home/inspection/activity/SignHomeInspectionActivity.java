/*
 * Shows activity_home_inspection_list as its content and sets up nothing else; the class is marked
 * deprecated.
 */
package com.example.home.inspection.activity;

import android.os.Bundle;

import com.example.home.inspection.R;
import com.wi.share.common.ui.activity.BaseActivity;

/**
 * describe: 签字
 */
@Deprecated
public class SignHomeInspectionActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_inspection_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }
}
