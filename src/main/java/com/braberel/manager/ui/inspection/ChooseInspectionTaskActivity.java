/*
 * Shows one device's pending tasks from the local cache and passes the chosen one on to the detail
 * screen. The extras written by startForResult carry the device number, type filter and keyword
 * into a background query through InspectionOfflineHelper. Results come back on the main thread,
 * where only status "1" items are kept and shown. A click opens ToInspectTaskDetailActivity for
 * that task, and an OK from it closes this screen with OK as well.
 */
package com.braberel.manager.ui.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braberel.manager.ui.inspection.bean.InspectionItemBean;
import com.braberel.manager.ui.inspection.utils.InspectionOfflineHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择巡查任务：从本地缓存列出设备的待巡查任务(按类型和关键字筛选)，点一个打开它的详情；
 * 详情确认(RESULT_OK)后带 RESULT_OK 返回。
 */
public class ChooseInspectionTaskActivity extends AppCompatActivity {
    /**
     * startForResult and onCreate must use these same keys.
     */
    private static final String EXTRA_INSPECT_NUM = "inspectNum";
    private static final String EXTRA_FILTER_TYPE = "filterType";
    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_IS_CONNECTED = "isConnected";
    private static final int REQUEST_DO_INSPECTION = 1;

    /**
     * Filled in the same loop and order as the adapter rows, so a clicked position indexes both.
     */
    private final List<InspectionItemBean> tasks = new ArrayList<>();
    /**
     * Kept so that onDestroy can cancel the cache query if the screen closes before the query
     * finishes.
     */
    private Disposable disposable;

    public static void startForResult(Fragment fragment, String inspectNum, String filterType, String keyword,
                                      boolean isConnected, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), ChooseInspectionTaskActivity.class)
                .putExtra(EXTRA_INSPECT_NUM, inspectNum)
                .putExtra(EXTRA_FILTER_TYPE, filterType)
                .putExtra(EXTRA_KEYWORD, keyword)
                .putExtra(EXTRA_IS_CONNECTED, isConnected), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择巡查任务");
        final ListView listView = new ListView(this);
        setContentView(listView);
        // Clicks cannot arrive before the query finishes, because the list has no adapter and no
        // rows until then.
        listView.setOnItemClickListener((parent, view, position, id) -> ToInspectTaskDetailActivity.startForResult(this,
                tasks.get(position).getInspectSite(), tasks.get(position).getInspectLogId(), REQUEST_DO_INSPECTION));

        final Intent intent = getIntent();
        // The database read runs on the io scheduler. An error is only printed, and the list then
        // stays empty.
        disposable = Single.fromCallable(() -> InspectionOfflineHelper.getInstance(this).getInspectionItemsFromCache(
                intent.getStringExtra(EXTRA_INSPECT_NUM), intent.getStringExtra(EXTRA_FILTER_TYPE), intent.getStringExtra(EXTRA_KEYWORD)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    List<String> rows = new ArrayList<>();
                    for (InspectionItemBean item : items) {
                        // Any other status is skipped. For example, three cached tasks with
                        // statuses 1, 2 and 1 give two rows.
                        if ("1".equals(item.getInspectStatus())) { // 待巡查
                            tasks.add(item);
                            rows.add(item.getInspectSite() + "\n" + item.getPlanEndTime());
                        }
                    }
                    listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen ends this screen. A cancel leaves the list open
        // for another pick.
        if (requestCode == REQUEST_DO_INSPECTION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late query result from touching the views after destruction.
        disposable.dispose();
    }
}
