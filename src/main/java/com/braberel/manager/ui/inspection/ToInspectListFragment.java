/*
 * Lists the inspection devices still awaiting inspection and starts an inspection for a device
 * from that list. Rows are read from a local database in pages of 20, filtered by community,
 * group, type, keyword and planned finish date, and narrowed to items whose status is "1". A
 * remote fetch through InspectionOfflineHelper refills that cache and then reloads the first page.
 * Starting an inspection checks the device's method: either a Bluetooth beacon search with a
 * location-permission check, or a QR scan that must match the device's number. It then opens one
 * task directly or a chooser for several, and reloads the device's row when that screen returns
 * RESULT_OK.
 */
package com.braberel.manager.ui.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.RetrofitManager;
import cn.com.uama.retrofitmanager.bean.SimplePagedListResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braberel.manager.app.LMManagerSharePref;
import com.braberel.manager.core.util.LoginInfoManager;
import com.braberel.manager.core.util.RuntimePermissionHelper;
import com.braberel.manager.model.bean.MenuTypeBean;
import com.braberel.manager.ui.inspection.adapter.InspectionManagementAdapter;
import com.braberel.manager.ui.inspection.api.InspectionService;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean;
import com.braberel.manager.ui.inspection.bean.InspectionDeviceBean_Table;
import com.braberel.manager.ui.inspection.bean.InspectionItemBean;
import com.braberel.manager.ui.inspection.bean.InspectionItemBean_Table;
import com.braberel.manager.ui.inspection.utils.InspectionOfflineHelper;
import com.braberel.manager.ui.inspection.utils.PlanFinishTime;
import com.braberel.manager.uitls.BluetoothHelper;
import com.braberel.manager.uitls.BluetoothManager;
import com.braberel.manager.uitls.CustomToast;
import com.braberel.manager.uitls.DateUtils;
import com.braberel.manager.uitls.DialogManager;
import com.braberel.manager.uitls.NetUtils;
import com.braberel.manager.uitls.StringUtils;
import com.braberel.manager.uitls.UIHelper;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class ToInspectListFragment extends InspectionListFragment {

    /**
     * Argument keys read back in onCreate; "isSearch" is written under a literal key and read by
     * the parent class.
     */
    private static final String EXTRA_PLAN_FINISH_TIME_TYPE = "planFinishTimeType";
    private static final String EXTRA_INSPECTION_TYPE = "inspectionType";

    /**
     * Request codes that onActivityResult uses to tell the launched screens apart. The first,
     * second and fourth share one success path, and the scan code has its own.
     */
    private static final int REQUEST_CHOOSE_TASK = 1;
    private static final int REQUEST_DO_INSPECTION = 2;
    private static final int REQUEST_CODE_SCAN = 3;
    private static final int REQUEST_CODE_PERMISSION_SETTING = 4;

    /**
     * Title of the extra filter section; it is also the key used to read the chosen option back
     * from filterDialog.
     */
    public static final String FILTER_OPTION_TITLE_PLAN_FINISH_TIME = "计划完成时间";

    /**
     * Adapter position of the device being inspected, kept across the round trip to another
     * activity so the result can be tied back to its row; -1 means none.
     */
    private int inOperationPosition = -1;
    /**
     * Total number of cached devices that match the current filters. It is set by the count query
     * and compared with the adapter size to decide when load-more is finished.
     */
    private int maxCacheCount;
    /**
     * Index of the last cache page that loaded successfully; load-more asks for this plus one.
     */
    private int curCachePage = 0;
    private int planFinishTimeType = PlanFinishTime.ALL.value;

    private InspectionOfflineHelper offlineHelper;

    /**
     * Shortcut for a list with no planned-finish-date filter.
     */
    public static ToInspectListFragment getInstance(boolean isSearch) {
        return getInstance(isSearch, PlanFinishTime.ALL.value);
    }

    public static ToInspectListFragment getInstance(boolean isSearch, int planFinishTimeType) {
        ToInspectListFragment fragment = new ToInspectListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", isSearch);
        bundle.putInt(EXTRA_PLAN_FINISH_TIME_TYPE, planFinishTimeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but also stores an inspection type, which onCreate copies
     * into filterType.
     */
    public static ToInspectListFragment getInstance(boolean isSearch, int planFinishTimeType, String inspectionType) {
        ToInspectListFragment fragment = new ToInspectListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", isSearch);
        bundle.putInt(EXTRA_PLAN_FINISH_TIME_TYPE, planFinishTimeType);
        bundle.putString(EXTRA_INSPECTION_TYPE, inspectionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.e("######## 待巡查 ########");

        // Without arguments the field defaults stay in place: all finish dates, and the inherited
        // filterType.
        if (getArguments() != null) {
            planFinishTimeType = getArguments().getInt(EXTRA_PLAN_FINISH_TIME_TYPE, PlanFinishTime.ALL.value);
            // The default "" leaves filterType empty, and TextUtils.isEmpty then skips the type
            // condition in both cache queries.
            filterType = getArguments().getString(EXTRA_INSPECTION_TYPE, "");
        }
    }

    @Override
    protected void setContent() {
        super.setContent();

        // The row button passes its adapter position, which startInspection checks against -1 and
        // a null item.
        adapter.setListener(new InspectionManagementAdapter.Listener() {
            @Override
            public void onButtonClick(int position) {
                startInspection(position);
            }
        });

        // Must be assigned before any cache load below, because getInspectionItemsFromCache goes
        // through this helper.
        offlineHelper = InspectionOfflineHelper.getInstance(mContext);

        // In search mode nothing is loaded here, and the cache query is not paged (see
        // getDataFromCache).
        if (isSearch) { //搜索不需要刷新
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //下拉刷新
                    getDataFromRemote();
                }
            });

            //加载更多
            adapter.openLoadMore(20);
            // Each load-more request reads the next cache page; the threshold of 20 matches the
            // page size used by getDataFromCache.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadDataFromCache(false);
                }
            });

            // Cached data is shown first, then the remote fetch runs and reloads page 0 when it
            // succeeds.
            loadDataFromCache(true);
            getDataFromRemote();
        }
    }

    /**
     * Callbacks from the online fetch. Success reloads the list from page 0 of the cache, and
     * cancel or the end of the first remote page stops the pull-to-refresh spinner. The null
     * checks cover a view that is already gone.
     */
    private InspectionOfflineHelper.DataFetchListener onlineDataFetchListener = new InspectionOfflineHelper.DataFetchListener() {
        @Override
        public void onSuccess() {
            loadDataFromCache(true);
        }

        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {
            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onFirstPageEnd() {
            if(refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    };

    /**
     * Starts the online fetch only when a network is available; otherwise it clears the spinner
     * and shows the no-network toast, so no request is made.
     */
    private void getDataFromRemote() {
        if (NetUtils.hasNetwork(mContext)) {
            refreshLayout.setRefreshing(true);

            Logger.e("## 从服务器获取数据 ##");

            offlineHelper.fetchDataOnline(onlineDataFetchListener);
        } else {
            refreshLayout.setRefreshing(false);
            CustomToast.noNetOrNetError(mContext);
        }
    }

    //开始巡查
    private void startInspection(final int position) {
        // -1 is the "no row" marker also used by inOperationPosition.
        if (position == -1) {
            return;
        }

        final InspectionDeviceBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        // Method "1" goes to the Bluetooth path and "2" to the QR path; any other value, including
        // an empty one, does nothing.
        String inspectMethod = StringUtils.newString(item.getInspectMethod());
        if ("1".equals(inspectMethod)) { //蓝牙
            if (!BluetoothManager.isBluetoothEnabled(mContext)) { //蓝牙未开启
                // The dialog's confirm button checks Bluetooth again: if it is still off, the
                // system Bluetooth settings open; if the user has turned it on meanwhile, the
                // beacon search starts directly.
                DialogManager.showBuider(mContext, null, "请先开启蓝牙，才能进行巡查。", null, null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!BluetoothManager.isBluetoothEnabled(mContext)) {
                                    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                                    UIHelper.jump(mContext, intent);
                                } else {
                                    openBLE(position);
                                }
                            }
                        }, "启动巡查", true, false);
            } else {
                openBLE(position);
            }
        } else if ("2".equals(inspectMethod)) {
            //二维码
            inOperationPosition = position;
            // The position is stored before the scanner opens, because the scan result comes back
            // in onActivityResult with no row index of its own.
            InspectionQRCodeActivity.startForResult(this, REQUEST_CODE_SCAN);
        }
    }

    private void openBLE(final int position) {
        // Without coarse location permission the search is not started. The helper requests it and
        // calls openBLE again with the same position once the permission is granted.
        if (!RuntimePermissionHelper.hasCoarseLocationPermission(mContext)) {
            BluetoothHelper.requestCoarseLocationPermission(this, BluetoothHelper.ScanModule.INSPECTION, REQUEST_CODE_PERMISSION_SETTING, () -> openBLE(position));
            return;
        }

        // The progress dialog is dismissed in both the connect and the not-connect callback, so it
        // never outlives the search.
        final Dialog dialog = DialogManager.showProgressDialog(mContext, "正在搜索蓝牙...");

        final InspectionDeviceBean item = adapter.getItem(position);

        // The beacon is identified by the device's UUID, major and minor values taken from the
        // row.
        String proximityUuid = item.getBluetoothUuid();
        String major = item.getMajor();
        String minor = item.getMinor();
        // On a match the inspection opens with isConnected true; on no match the user is asked
        // whether to continue without it.
        BluetoothHelper.openBLE(mContext, proximityUuid, major, minor, new BluetoothManager.BLEConnectListener() {
            @Override
            public void connect() {
                DialogManager.dismiss(dialog);

                //连接上蓝牙，跳转至下一页面
                jumpToNextScreen(position, true);
            }

            @Override
            public void notConnect() {
                DialogManager.dismiss(dialog);

                //未连接上蓝牙，弹出对话框提示
                onBluetoothConnectFailure(position);
            }
        });
    }

    /**
     * Choosing "继续巡查" still opens the inspection, but with isConnected false; closing the dialog
     * any other way does nothing.
     */
    private void onBluetoothConnectFailure(final int position) {
        DialogManager.showNormalDialog(mContext, getString(com.braberel.manager.R.string.no_ble_for_inspection), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToNextScreen(position, false);
            }
        }, "继续巡查", false);
    }

    /**
     * Opens the right screen for a device. A device with no items stops here. With exactly one
     * item it goes straight to the task detail; with several, the chooser receives the device
     * number, current filters and the connection flag.
     */
    private void jumpToNextScreen(int position, boolean isConnected) {
        if (position != -1) {
            InspectionDeviceBean item = adapter.getItem(position);
            List<InspectionItemBean> inspectList = item.getInspectList();
            if (inspectList == null || inspectList.size() == 0) { //无巡查项目
                return;
            }

            // Set only once the device has items, so a device with no items leaves the previous
            // position untouched.
            inOperationPosition = position;
            if (inspectList.size() == 1) {
                InspectionItemBean inspectionItemBean = inspectList.get(0);
                // An item with an executor blocks the current user when the user id differs from
                // it, unless filterType is "1"; an empty executor id lets anyone proceed.
                if (!TextUtils.isEmpty(inspectionItemBean.getExecutorId())
                        && !"1".equalsIgnoreCase(filterType)
                        && !LMManagerSharePref.getUserId().equalsIgnoreCase(inspectionItemBean.getExecutorId())) {
                    CustomToast.makeToast(getContext(), "您不是该任务的执行人");
                    return;
                }
                jumpToDoInspection(inspectList.get(0));
            } else {
                ChooseInspectionTaskActivity.startForResult(this, StringUtils.newString(item.getInspectNum()), filterType, keyword, isConnected, REQUEST_CHOOSE_TASK);
            }
        }
    }

    /**
     * Opens the detail screen for one item with REQUEST_DO_INSPECTION, whose OK result later
     * refreshes the row.
     */
    private void jumpToDoInspection(InspectionItemBean inspectionBean) {
        ToInspectTaskDetailActivity.startForResult(this, inspectionBean.getInspectSite(), inspectionBean.getInspectLogId(), REQUEST_DO_INSPECTION);
    }

    /**
     * Loads one cache page and, separately, the total count, on io threads, with results delivered
     * on the main thread. A refresh uses page 0; load-more uses curCachePage + 1, e.g. 2 after
     * pages 0 and 1 have loaded.
     */
    private void loadDataFromCache(boolean isRefresh) {
        final int tmpCachePage = isRefresh ? 0 : curCachePage + 1;

        // 从本地获取数据
        Disposable listDisposable = Single
                .fromCallable(new Callable<List<InspectionDeviceBean>>() {
                    @Override
                    public List<InspectionDeviceBean> call() throws Exception {
                        return getDataFromCache(tmpCachePage);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSuccess(new Consumer<List<InspectionDeviceBean>>() {
                    @Override
                    public void accept(List<InspectionDeviceBean> beans) throws Exception {
                        // Set only on success, so a failed load-more keeps curCachePage and the
                        // next attempt asks for the same page again.
                        curCachePage = tmpCachePage;
                    }
                })

                .subscribe(new Consumer<List<InspectionDeviceBean>>() {
                    @Override
                    public void accept(List<InspectionDeviceBean> beans) throws Exception {

                        // Keeps only items whose status is "1". The new list is set from inside
                        // the inner loop, so a device with an empty item list keeps it as it was.
                        for(InspectionDeviceBean deviceBean : beans){
                            List<InspectionItemBean> inspectionList = deviceBean.getInspectList();//获取列表
                            List<InspectionItemBean> inspectListNew = new ArrayList<>();
                            for(InspectionItemBean item : inspectionList){
                                if("1".equals(item.getInspectStatus())){
                                    inspectListNew.add(item);
                                }
                                deviceBean.setInspectList(inspectListNew);
                            }
                        }

                        // A refresh replaces the adapter data, and an empty result shows the empty
                        // view; load-more appends.
                        if (isRefresh) {
                            adapter.setNewData(beans);

                            if (beans.size() != 0) {
                                //滚动到顶部
                                recyclerView.scrollToPosition(0);
                            } else {
                                //没有待巡查的数据，显示empty view
                                showEmptyView();
                            }
                        } else {
                            adapter.addData(beans);
                        }

                        // maxCacheCount comes from the concurrent count query and starts at 0. If
                        // that query has not finished, this closes load-more, and the count
                        // callback reopens it.
                        if (adapter.getData().size() >= maxCacheCount) {
                            adapter.loadComplete();
                        }

                        // Passes the page index that was just applied and the number of devices it
                        // returned.
                        onDataGet(curCachePage, beans.size());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();

                        // A failed refresh leaves a toast and the empty view; a failed load-more
                        // shows the adapter's retry view instead.
                        if (isRefresh) {
                            CustomToast.makeToast(mContext, "加载数据失败");
                            showEmptyView();
                        } else {
                            adapter.showLoadMoreFailedView();
                        }
                    }
                });

        // The count is taken by loading every matching device and using the list size, so it
        // carries the same filters as the paged query but no limit.
        Disposable countDisposable = Single
                .fromCallable(new Callable<List<InspectionDeviceBean>>() {
                    @Override
                    public List<InspectionDeviceBean> call() throws Exception {
                        return getDataCountFromCache();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSuccess(new Consumer<List<InspectionDeviceBean>>() {
                    @Override
                    public void accept(List<InspectionDeviceBean> beans) throws Exception {
                    }
                })

                .subscribe(new Consumer<List<InspectionDeviceBean>>() {
                    @Override
                    public void accept(List<InspectionDeviceBean> beans) throws Exception {
                        maxCacheCount = beans.size();
                        if (adapter.getData().size() < maxCacheCount) adapter.openLoadMore(20); // the page may have arrived first and closed load-more
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // Both subscriptions go into compositeDisposable, so they are tracked together with the
        // fragment's other work.
        compositeDisposable.add(countDisposable);
        compositeDisposable.add(listDisposable);
    }

    /**
     * 从本地缓存中获取数据
     */
    private List<InspectionDeviceBean> getDataFromCache(int page){
        // Two steps: first find the distinct device numbers of the items that match the filters,
        // then load those devices for the community.
        final String communityId = LoginInfoManager.INSTANCE.getCurrentCommunityId();

        Where<InspectionItemBean> itemWhere = SQLite.select(InspectionItemBean_Table.inspectNum)
                .from(InspectionItemBean.class)
                .where(InspectionItemBean_Table.communityId.eq(communityId));

        if (!TextUtils.isEmpty(filterGroupId)) {
            // The group filter compares against the item's blockName column.
            itemWhere.and(InspectionItemBean_Table.blockName.eq(filterGroupId));
        }
        if (!TextUtils.isEmpty(filterType)) {
            itemWhere.and(InspectionItemBean_Table.inspectType.eq(filterType));
        }
        if (!TextUtils.isEmpty(keyword)) {//关键字搜索
            // Keyword search is a substring match on the inspection site, e.g. keyword "B2" turns
            // into LIKE '%B2%'.
            itemWhere.and(InspectionItemBean_Table.inspectSite.like("%" + keyword + "%"));
        }

        //只输入计划完成时间的日期
        if(planFinishTimeType != PlanFinishTime.ALL.value){
            String fullDate = null;
            if(planFinishTimeType == PlanFinishTime.TODAY.value){

                fullDate = DateUtils.getNowDate();
            }else if(planFinishTimeType == PlanFinishTime.TOMORROW.value){

                fullDate = DateUtils.getBeforeAndAfterDate(1);
            }
            if(fullDate != null){
                Method method = new Method("date", InspectionItemBean_Table.planEndTime);
                itemWhere.and(method.is(fullDate));
            }
        }

        List<InspectionItemBean> itemList = itemWhere.queryList();

        List<String> inspectNumList = new ArrayList<>();
        // Several items can belong to one device, so device numbers are de-duplicated while
        // keeping first-seen order, e.g. items A, A, B give [A, B].
        for (InspectionItemBean item : itemList) {
            String inspectNum = item.getInspectNum();
            if (!inspectNumList.contains(inspectNum)) {
                inspectNumList.add(inspectNum);
            }
        }

        List<InspectionDeviceBean> beanList = new ArrayList<>();

        // With no matching items the device query is skipped, and an empty list is returned.
        if (inspectNumList.size() != 0) {
            Where<InspectionDeviceBean> deviceWhere = SQLite
                    .select()
                    .from(InspectionDeviceBean.class)
                    .where(InspectionDeviceBean_Table.communityId.eq(communityId))
                    .and(InspectionDeviceBean_Table.inspectNum.in(inspectNumList));

            // Outside search mode the query is paged at 20 rows: page 0 reads rows 0–19 and page 2
            // starts at offset 40. Search mode returns every match at once.
            if(!isSearch){
                deviceWhere.limit(20).offset(page * 20);
            }

            List<InspectionDeviceBean> deviceBeans = deviceWhere.queryList();

            for (InspectionDeviceBean bean : deviceBeans) {
                // Each device's items are loaded again through the offline helper, filtered by
                // type and keyword, so the date filter does not apply to this per-device list.
                bean.setInspectList(getInspectionItemsFromCache(bean.getInspectNum()));
                beanList.add(bean);
            }
        }


        return beanList;
    }


    /**
     * 从本地缓存中获取数据总数
     */
    private List<InspectionDeviceBean> getDataCountFromCache(){
        final String communityId = LoginInfoManager.INSTANCE.getCurrentCommunityId();

        Where<InspectionItemBean> itemWhere = SQLite.select(InspectionItemBean_Table.inspectNum)
                .from(InspectionItemBean.class)
                .where(InspectionItemBean_Table.communityId.eq(communityId));

        if (!TextUtils.isEmpty(filterGroupId)) {
            itemWhere.and(InspectionItemBean_Table.blockName.eq(filterGroupId));
        }
        if (!TextUtils.isEmpty(filterType)) {
            itemWhere.and(InspectionItemBean_Table.inspectType.eq(filterType));
        }
        if (!TextUtils.isEmpty(keyword)) {//关键字搜索
            itemWhere.and(InspectionItemBean_Table.inspectSite.like("%" + keyword + "%"));
        }

        //只输入计划完成时间的日期
        if(planFinishTimeType != PlanFinishTime.ALL.value){
            String fullDate = null;
            if(planFinishTimeType == PlanFinishTime.TODAY.value){

                fullDate = DateUtils.getNowDate();
            }else if(planFinishTimeType == PlanFinishTime.TOMORROW.value){

                fullDate = DateUtils.getBeforeAndAfterDate(1);
            }
            if(fullDate != null){
                Method method = new Method("date", InspectionItemBean_Table.planEndTime);
                itemWhere.and(method.is(fullDate));
            }
        }

        List<InspectionItemBean> itemList = itemWhere.queryList();

        List<String> inspectNumList = new ArrayList<>();
        for (InspectionItemBean item : itemList) {
            String inspectNum = item.getInspectNum();
            if (!inspectNumList.contains(inspectNum)) {
                inspectNumList.add(inspectNum);
            }
        }

        List<InspectionDeviceBean> beanList = new ArrayList<>();

        if (inspectNumList.size() != 0) {
            Where<InspectionDeviceBean> deviceWhere = SQLite
                    .select()
                    .from(InspectionDeviceBean.class)
                    .where(InspectionDeviceBean_Table.communityId.eq(communityId))
                    .and(InspectionDeviceBean_Table.inspectNum.in(inspectNumList));

            List<InspectionDeviceBean> deviceBeans = deviceWhere.queryList();

            for (InspectionDeviceBean bean : deviceBeans) {
                bean.setInspectList(getInspectionItemsFromCache(bean.getInspectNum()));
                beanList.add(bean);
            }
        }

        return beanList;
    }

    /**
     * 获取设备ID下的巡查点
     *
     * @param inspectNum 设备ID
     */
    private List<InspectionItemBean> getInspectionItemsFromCache(String inspectNum) {
        return offlineHelper.getInspectionItemsFromCache(inspectNum, filterType, keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the chooser, the detail screen or permission settings marks the host
        // activity OK, re-reads the current row and, outside search mode, refetches from the
        // server.
        if(requestCode == REQUEST_CHOOSE_TASK || requestCode == REQUEST_DO_INSPECTION || requestCode == REQUEST_CODE_PERMISSION_SETTING){
            if(resultCode == Activity.RESULT_OK){

                if(getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                }

                refreshFromCacheFor(inOperationPosition);

                //刷新数据：从服务器获取最新的数据
                if(!isSearch){ //搜索没有下拉刷新
                    if(refreshLayout != null) {

                        getDataFromRemote();
                    }
                }
            }
        }else if(requestCode == REQUEST_CODE_SCAN){
            if (resultCode == Activity.RESULT_OK) {
                // A successful scan is accepted only when the scanned text equals the stored
                // device's inspectNum; the inspection then opens with isConnected false.
                String qrcode = data.getStringExtra("qrcode");
                Logger.e("####### qrcode:" + qrcode);
                try{
                    InspectionDeviceBean deviceBean = adapter.getItem(inOperationPosition);
                    if(deviceBean != null){
                        if(qrcode.equals(deviceBean.getInspectNum())){
                            jumpToNextScreen(inOperationPosition, false);
                        }else{
                            CustomToast.makeToast(mContext, mContext.getString(com.braberel.manager.R.string.plz_scan_right_inspection_qrcode));
                        }
                    }
                }catch(IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reloads only the given row's items on an io thread and updates that single row. An
     * out-of-range position is caught and logged, and a null item skips the refresh.
     */
    private void refreshFromCacheFor(final int position){
        try{
            final InspectionDeviceBean deviceBean = adapter.getItem(position);
            if(deviceBean != null){
                Single.just(deviceBean.getInspectNum())
                        .map(new Function<String, List<InspectionItemBean>>() {
                            @Override
                            public List<InspectionItemBean> apply(String deviceId) throws Exception {
                                return getInspectionItemsFromCache(deviceId);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<InspectionItemBean>>() {
                            @Override
                            public void accept(List<InspectionItemBean> inspectionItemBeans) throws Exception {
                                // Only the items still to inspect (inspectStatus "1"), as the list load keeps.
                                List<InspectionItemBean> inspectListNew = new ArrayList<>();
                                for (InspectionItemBean item : inspectionItemBeans) {
                                    if ("1".equals(item.getInspectStatus())) {
                                        inspectListNew.add(item);
                                    }
                                }
                                deviceBean.setInspectList(inspectListNew);
                                // Only this row is redrawn; the rest of the list and the paging
                                // state stay as they are.
                                adapter.notifyItemChanged(position);
                            }
                        });
            }
        }catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    /**
     * Adds a planned-finish-time section with one option per PlanFinishTime value, using its
     * numeric value as the option key. The current value is preselected, and the first option is
     * used if none matches.
     */
    @Override
    protected void addExtraFilterSection() {
        //计划完成时间
        List<MenuTypeBean> timeTypeBeanList = new ArrayList<>();
        int timeTypePosition = 0;
        PlanFinishTime[] times = PlanFinishTime.values();
        for (int i = 0; i < times.length; i++) {
            PlanFinishTime time = times[i];
            MenuTypeBean bean = new MenuTypeBean(time.name, String.valueOf(time.value));
            timeTypeBeanList.add(bean);

            if (planFinishTimeType == time.value) {
                timeTypePosition = i;
            }
        }

        filterDialog.addSection(FILTER_OPTION_TITLE_PLAN_FINISH_TIME, timeTypeBeanList, timeTypePosition);
    }

    @Override
    protected boolean isExtraFilterParamChanged() {
        boolean isChanged = false;

        // Parses the selected option's key; a missing or non-numeric value falls back to ALL.
        String planFinishTime = filterDialog.getOptionFor(FILTER_OPTION_TITLE_PLAN_FINISH_TIME);
        int planFinishTimeType = StringUtils.toInt(planFinishTime, PlanFinishTime.ALL.value);
        // Writes the new value to the field as well as reporting the change, so the next cache
        // query already uses it.
        if (this.planFinishTimeType != planFinishTimeType) {
            this.planFinishTimeType = planFinishTimeType;
            isChanged = true;
        }

        return isChanged;
    }

    @Override
    protected void onRefresh() {
        loadDataFromCache(true);
        getDataFromRemote();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Requests a single page of up to 10000 rows, meant to bring the whole list back in one
     * response.
     */
    private Map<String, String> buildListParams() {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", "1");
        params.put("pageSize", String.valueOf(10000));

        return params;
    }

    /**
     * Subscribes to the request chain with empty callbacks, so its only effect is the item saving
     * done inside getRequestObservable.
     */
    private void apiInspectedList() {
        getRequestObservable().subscribe(new Observer<List<InspectionDeviceBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<InspectionDeviceBean> inspectionDeviceBeans) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Responses whose data is null are dropped, and a null result list becomes an empty list. For
     * each device, its inspection items are saved to the local database through DBFlow's model
     * adapter before the list is passed on.
     */
    private Observable<List<InspectionDeviceBean>> getRequestObservable() {
        return RetrofitManager
                .createService(InspectionService.class)
                .getInspectedList(buildListParams())
                .compose(AdvancedRetrofitHelper.rxObservableTransformer(this))
                .filter(new Predicate<SimplePagedListResp<InspectionDeviceBean>>() {
                    @Override
                    public boolean test(SimplePagedListResp<InspectionDeviceBean> simplePagedListResp) throws Exception {
                        return simplePagedListResp.getData() != null;
                    }
                })
                .map(new Function<SimplePagedListResp<InspectionDeviceBean>, List<InspectionDeviceBean>>() {
                    @Override
                    public List<InspectionDeviceBean> apply(SimplePagedListResp<InspectionDeviceBean> resp) throws Exception {
                        List<InspectionDeviceBean> list = resp.getData().getResultList();
                        if (list == null) {
                            return Collections.emptyList();
                        }
                        for (InspectionDeviceBean deviceBean : list) {
                            List<InspectionItemBean> itemList = deviceBean.getInspectList();
                            FlowManager.getModelAdapter(InspectionItemBean.class).saveAll(itemList);
                        }
                        return list;
                    }
                });
    }
}
