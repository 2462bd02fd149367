package com.wi.share.common.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wi.share.common.R;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * A screen whose layout holds a list (id listRV) filled by a BaseLoadListHelper.
 */
public abstract class BaseLoadListActivity<T> extends BaseActivity {

    protected RecyclerView listRV;
    protected BaseRecyclerAdapter<T, ?> adapter;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        listRV = findViewById(R.id.listRV);
        listRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = getAdapter();
        listRV.setAdapter(adapter);
    }

    /**
     * Shows the loaded items in the list.
     */
    public void setItems(List<T> items) {
        listRV.setVisibility(View.VISIBLE);
        adapter.setData(items);
    }

    /**
     * Loads the list again.
     */
    protected abstract void loadData();

    protected abstract BaseRecyclerAdapter<T, ? extends RecyclerView.ViewHolder> getAdapter();
}
