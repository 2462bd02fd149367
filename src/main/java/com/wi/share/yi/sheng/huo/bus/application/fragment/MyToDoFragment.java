/*
 * Reads the filter from its arguments when its view is created, then fills a MyToDoAdapter from
 * PublicCarManager pages. onResume and the scroll listener both go through load. load shares
 * curPage, hasMore and loading with them: loading stops the scroll listener from requesting a page
 * while one is in flight, and each successful reply updates curPage and hasMore for the next
 * scroll. A tapped row opens the detail screen with its work order id and the same filter.
 */
package com.wi.share.yi.sheng.huo.bus.application.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wi.share.common.ui.activity.BaseActivity;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.xiang.yuan.entity.WorkOrderAppItemDto;
import com.wi.share.xiang.yuan.manager.PublicCarManager;
import com.wi.share.yi.sheng.huo.bus.application.R;
import com.wi.share.yi.sheng.huo.bus.application.activity.BusApplicationActivity;
import com.wi.share.yi.sheng.huo.bus.application.activity.MyToDoDetailActivity;
import com.wi.share.yi.sheng.huo.bus.application.adapter.MyToDoAdapter;

import java.util.List;

/**
 * 我的待办 / 我的已办: the work orders for the FINISHED value of its arguments, a page at a time
 * (the next page loads when the list is scrolled to its end). The first page reloads each time the
 * tab shows, so an order approved in the detail moves from to-do to done.
 */
public class MyToDoFragment extends Fragment {

    /**
     * Used both as the request size and as the threshold for whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    private final PublicCarManager publicCarManager = new PublicCarManager();
    private MyToDoAdapter adapter;
    private int finished;
    private int curPage;
    private boolean hasMore;
    private boolean loading;

    public static MyToDoFragment newInstance(Bundle bundle) {
        MyToDoFragment fragment = new MyToDoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, or no FINISHED key, the fragment falls back to MY_TO_DO.
        finished = getArguments() == null ? BusApplicationActivity.MY_TO_DO
                : getArguments().getInt(BusApplicationActivity.FINISHED, BusApplicationActivity.MY_TO_DO);
        View view = inflater.inflate(R.layout.bus_fragment_my_to_do, container, false);
        RecyclerView rvWorkOrder = view.findViewById(R.id.rv_work_order);
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyToDoAdapter(getContext());
        adapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), MyToDoDetailActivity.class);
                intent.putExtra("workOrderId", adapter.getItem(position).getWorkOrderId());
                // The filter goes along so the detail screen knows which list the order came from.
                intent.putExtra("finished", finished);
                startActivity(intent);
            }
        });
        rvWorkOrder.setAdapter(adapter);
        rvWorkOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) being false means
                // the list is at its end, and hasMore and loading stop a repeat or useless
                // request.
                if (dy > 0 && hasMore && !loading && !recyclerView.canScrollVertically(1)) {
                    load(curPage + 1);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always reloads page 1, which replaces the list and resets curPage and hasMore from that
        // reply.
        load(1);
    }

    private void load(final int page) {
        loading = true;
        // The host activity must be a BaseActivity, or this cast throws.
        BaseActivity activity = (BaseActivity) requireActivity();
        publicCarManager.workOrderAppList(finished, page, PAGE_SIZE)
                .subscribe(activity.new BaseObserver<List<WorkOrderAppItemDto>>() {
                    @Override
                    public void onNext(List<WorkOrderAppItemDto> list) {
                        super.onNext(list);
                        // Page 1 replaces the rows and any later page appends them.
                        if (page == 1) {
                            adapter.setData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // curPage moves only on success, so a failed page is asked for again on
                        // the next scroll to the end.
                        curPage = page;
                        // A full page means there may be another one.
                        hasMore = list.size() >= PAGE_SIZE;
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // curPage and hasMore stay as they were, so the next scroll to the end
                        // retries the same page.
                        loading = false;
                    }
                });
    }
}
