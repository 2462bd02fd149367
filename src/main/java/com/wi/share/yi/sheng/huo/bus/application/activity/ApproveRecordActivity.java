/*
 * Shows the approval history for one work order as a list. The work order id comes from the
 * extras, and a BaseLoadListHelper created in initViewsAndEvents fetches the records through
 * PublicCarManager. Each result toggles a companion view, and an error hides both that view and
 * the list. Later reloads from the base class go through loadData and reuse the same helper.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.wi.share.common.ui.activity.BaseLoadListActivity;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.common.ui.utils.BaseLoadListHelper;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.entity.ApproveRecordItemDto;
import com.wi.share.xiang.yuan.manager.PublicCarManager;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.adapter.ApproveRecordAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

/**
 * 审批记录
 */
public class ApproveRecordActivity extends BaseLoadListActivity<ApproveRecordItemDto> {
    @BindView(R.id.view)
    View view;

    private BaseLoadListHelper<ApproveRecordItemDto> loadListHelper;
    private String workOrderId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_approve_record;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id arrives from MyToDoDetailActivity, which passes the id read from the work order
        // detail response.
        workOrderId = extras.getString("workOrderId", "-1");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        setTitle("审批记录");
        final PublicCarManager publicCarManager = new PublicCarManager();

        // The helper is handed this activity twice, presumably as both context and list host, and
        // it calls load() each time data is needed.
        loadListHelper = new BaseLoadListHelper<ApproveRecordItemDto>(this, this) {
            @Override
            protected Observable<? extends Collection<ApproveRecordItemDto>> load() {
                return publicCarManager.approveRecord(workOrderId)
                        .doOnNext(new Consumer<List<ApproveRecordItemDto>>() {
                            @Override
                            public void accept(List<ApproveRecordItemDto> list) throws Exception {
                                // The companion view is shown only when the returned list passes
                                // CollectionVerify.isEffective, and it is hidden otherwise.
                                if (CollectionVerify.isEffective(list)) {
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error hides the list itself as well as the companion view,
                                // leaving neither on screen.
                                listRV.setVisibility(View.GONE);
                                view.setVisibility(View.GONE);
                            }
                        });
            }
        };
        // Starts the first fetch as soon as the helper exists.
        loadListHelper.loadData();


    }

    @Override
    protected void loadData() {
        // Reloads requested while the helper is still null are skipped instead of failing.
        if (loadListHelper != null) {
            loadListHelper.loadData();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected BaseRecyclerAdapter<ApproveRecordItemDto, ApproveRecordAdapter.ApproveRecordHolder> getAdapter() {
        return new ApproveRecordAdapter(mContext);
    }
}
