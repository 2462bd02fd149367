/*
 * Keeps a local copy of the current community's pending devices and tasks, and answers task
 * queries from it. fetchDataOnline loops over pages on an io thread and writes each page through
 * save before fetching the next. It reports progress on the main thread through DataFetchListener,
 * and the fetching flag allows only one run at a time. getInspectionItemsFromCache reads tasks
 * back with queries scoped to the community from LoginInfoManager, so reads match writes while
 * that community stays the same.
 */
package com.braberel.manager.ui.inspection.utils;

import android.content.Context;
import android.text.TextUtils;

import com.braberel.manager.core.util.LoginInfoManager;
import com.braberel.manager.ui.inspection.api.InspectionService;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean_Table;
import com.braberel.manager.ui.inspection.bean.InspectionItemBean;
import com.braberel.manager.ui.inspection.bean.InspectionItemBean_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 离线巡查：把当前小区的待巡查设备从服务器一页页取下存入本地数据库，并从数据库读回设备的巡查任务。
 */
public class InspectionOfflineHelper {
    /**
     * Also serves as the end test: a page shorter than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;

    public interface DataFetchListener {
        /** 全部页已存入数据库 */
        void onSuccess();

        void onError();

        /** 已有一次获取在进行，这次不再获取 */
        void onCancel();

        /** 第一页请求结束(成功或失败) */
        void onFirstPageEnd();
    }

    /**
     * Shared by all callers. getInstance replaces it only when it is handed a different
     * application context.
     */
    private static InspectionOfflineHelper instance;

    private final Context context;
    /**
     * Set when a run starts and cleared only in the error and completion callbacks, so it stays
     * set for the whole run.
     */
    private boolean fetching;

    private InspectionOfflineHelper(Context context) {
        this.context = context;
    }

    public static synchronized InspectionOfflineHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new InspectionOfflineHelper(app);
        }
        return instance;
    }

    /**
     * Fetches page 1, 2, ... until a page holds fewer than PAGE_SIZE devices. The first page replaces
     * the community's cached devices and tasks; each page is saved as it arrives. Listener calls
     * come on the main thread.
     */
    public void fetchDataOnline(final DataFetchListener listener) {
        // A second call while a run is active is reported through onCancel and starts nothing.
        if (fetching) {
            listener.onCancel();
            return;
        }
        fetching = true;
        final String communityId = LoginInfoManager.INSTANCE.getCurrentCommunityId();
        final InspectionService service = RetrofitManager.createService(InspectionService.class);
        // An array so the lambdas can record that page 1 was reported, which lets the error path
        // send onFirstPageEnd only if it has not been sent.
        final boolean[] firstPageEnded = {false};
        Observable.<Integer>create(emitter -> {
            for (int page = 1; ; page++) {
                Map<String, String> params = new HashMap<>();
                params.put("communityId", communityId);
                params.put("curPage", String.valueOf(page));
                params.put("pageSize", String.valueOf(PAGE_SIZE));
                // Blocking is acceptable here because the loop already runs on an io thread. A
                // network failure throws, and the stream ends through onError.
                SimplePagedListResp<InspectionDeviceBean> resp = service.getToInspectList(params).blockingFirst();
                if (!resp.isSuccess()) {
                    // A response marked unsuccessful becomes an error that carries the server
                    // message.
                    throw new IOException(resp.getMsg());
                }
                List<InspectionDeviceBean> devices = resp.getData() == null ? null : resp.getData().getResultList();
                // Each page is saved before it is emitted, so by the time onFirstPageEnd fires the
                // first page is already in the database. Page 1 also wipes the old cache first.
                save(communityId, page == 1, devices);
                emitter.onNext(page);
                // For example, 45 devices give pages of 20, 20 and 5, and the third page stops the
                // loop. With exactly 40 devices, a third, empty page is fetched and ends it.
                if (devices == null || devices.size() < PAGE_SIZE) {
                    break;
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // Later pages are emitted too but trigger no callback.
                    if (page == 1) {
                        firstPageEnded[0] = true;
                        listener.onFirstPageEnd();
                    }
                }, throwable -> {
                    fetching = false;
                    // If page 1 itself failed, onFirstPageEnd is still sent before onError, so
                    // callers waiting on it always hear back.
                    if (!firstPageEnded[0]) {
                        listener.onFirstPageEnd();
                    }
                    listener.onError();
                }, () -> {
                    fetching = false;
                    listener.onSuccess();
                });
    }

    private void save(String communityId, boolean replace, List<InspectionDeviceBean> devices) {
        if (replace) {
            // Both tables are cleared for this community only, so cached data for other
            // communities stays.
            SQLite.delete().from(InspectionDeviceBean.class).where(InspectionDeviceBean_Table.communityId.eq(communityId)).execute();
            SQLite.delete().from(InspectionItemBean.class).where(InspectionItemBean_Table.communityId.eq(communityId)).execute();
        }
        if (devices == null) {
            return;
        }
        for (InspectionDeviceBean device : devices) {
            // Stamps the community and device number onto each task, so that the cache query's
            // communityId and inspectNum conditions match it.
            device.setCommunityId(communityId);
            if (device.getInspectList() != null) {
                for (InspectionItemBean item : device.getInspectList()) {
                    item.setCommunityId(communityId);
                    item.setInspectNum(device.getInspectNum());
                }
            }
            // Tasks are saved device by device; then all the devices of the page are saved in one
            // call.
            FlowManager.getModelAdapter(InspectionItemBean.class).saveAll(device.getInspectList());
        }
        FlowManager.getModelAdapter(InspectionDeviceBean.class).saveAll(devices);
    }

    /**
     * 设备下的巡查任务(当前小区)；filterType 非空时只取该类型，keyword 非空时只取巡查点含它的。
     */
    public List<InspectionItemBean> getInspectionItemsFromCache(String inspectNum, String filterType, String keyword) {
        // Each condition below is added to this same Where and combined with AND.
        Where<InspectionItemBean> where = SQLite.select()
                .from(InspectionItemBean.class)
                .where(InspectionItemBean_Table.communityId.eq(LoginInfoManager.INSTANCE.getCurrentCommunityId()))
                .and(InspectionItemBean_Table.inspectNum.eq(inspectNum));
        // An empty or null filter or keyword adds no condition. With neither, the query returns
        // all of the device's tasks in the community.
        if (!TextUtils.isEmpty(filterType)) {
            where.and(InspectionItemBean_Table.inspectType.eq(filterType));
        }
        // The keyword is wrapped in % to match it anywhere in the text. For example, "gate"
        // matches the site "north gate 2".
        if (!TextUtils.isEmpty(keyword)) {
            where.and(InspectionItemBean_Table.inspectSite.like("%" + keyword + "%"));
        }
        return where.queryList();
    }
}
