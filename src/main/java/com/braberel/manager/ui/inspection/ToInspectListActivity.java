/*
 * Thin host activity that forwards its intent extras to a ToInspectListFragment placed in the
 * content root.
 */
package com.braberel.manager.ui.inspection;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braberel.manager.ui.inspection.utils.PlanFinishTime;

/**
 * 待巡查列表页：显示 ToInspectListFragment，intent 的 isSearch/planFinishTimeType/inspectionType 交给它。
 */
public class ToInspectListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ToInspectListFragment.getInstance(
                            intent.getBooleanExtra("isSearch", false),
                            intent.getIntExtra("planFinishTimeType", PlanFinishTime.ALL.value),
                            intent.getStringExtra("inspectionType")))
                    .commit();
        }
    }
}
