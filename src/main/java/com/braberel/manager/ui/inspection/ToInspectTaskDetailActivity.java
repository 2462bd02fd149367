/*
 * Shows the site and log id of one task, both passed as extras, and reports confirmation to its
 * caller. Both startForResult overloads build the same intent, so a fragment caller or an activity
 * caller gets the result in its own onActivityResult. ChooseInspectionTaskActivity uses the
 * activity form.
 */
package com.braberel.manager.ui.inspection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braberel.manager.R;

/**
 * 巡查任务详情：显示给定的巡查点和任务，确认巡查后返回 RESULT_OK。
 */
public class ToInspectTaskDetailActivity extends AppCompatActivity {
    /**
     * Public so that callers and this screen share the same keys.
     */
    public static final String EXTRA_INSPECT_SITE = "inspectSite";
    public static final String EXTRA_INSPECT_LOG_ID = "inspectLogId";

    public static void startForResult(Fragment fragment, String inspectSite, String inspectLogId, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext(), inspectSite, inspectLogId), requestCode);
    }

    public static void startForResult(Activity activity, String inspectSite, String inspectLogId, int requestCode) {
        activity.startActivityForResult(intent(activity, inspectSite, inspectLogId), requestCode);
    }

    /**
     * The only place the extras are written, which keeps both overloads consistent.
     */
    private static Intent intent(Context context, String inspectSite, String inspectLogId) {
        return new Intent(context, ToInspectTaskDetailActivity.class)
                .putExtra(EXTRA_INSPECT_SITE, inspectSite)
                .putExtra(EXTRA_INSPECT_LOG_ID, inspectLogId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("巡查任务");
        setContentView(R.layout.patrol_activity_task_detail);
        ((TextView) findViewById(R.id.patrol_task_site)).setText(getIntent().getStringExtra(EXTRA_INSPECT_SITE));
        ((TextView) findViewById(R.id.patrol_task_log_id)).setText(getIntent().getStringExtra(EXTRA_INSPECT_LOG_ID));
        // Confirm is the only path to RESULT_OK. Back leaves the result canceled, which
        // ChooseInspectionTaskActivity treats as not done.
        findViewById(R.id.patrol_task_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
