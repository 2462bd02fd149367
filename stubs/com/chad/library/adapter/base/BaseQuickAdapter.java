// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (BaseRecyclerViewAdapterHelper, the old
// calls): rows of one layout bound by convert(), and load-more: once openLoadMore(pageSize) is called and
// the list holds at least a page, a footer row asks the listener for the next page when it shows;
// loadComplete() ends load-more (no more pages) and showLoadMoreFailedView() turns the footer into a retry.
package com.chad.library.adapter.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_LOAD_MORE = 0x100001;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final int layoutResId;
    private List<T> data;
    private RequestLoadMoreListener loadMoreListener;
    private int pageSize;
    private boolean loadMoreOpen;
    private boolean nextLoadEnable;
    private boolean loading;
    private boolean loadFailed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        loadMoreOpen = true;
        nextLoadEnable = true;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        nextLoadEnable = loadMoreOpen;
        loading = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        data.addAll(newData);
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /** Throws IndexOutOfBoundsException for a position outside the data. */
    public T getItem(int position) {
        return data.get(position);
    }

    public void loadComplete() {
        nextLoadEnable = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void showLoadMoreFailedView() {
        loading = false;
        loadFailed = true;
        notifyDataSetChanged();
    }

    private boolean hasLoadMoreRow() {
        return nextLoadEnable && loadMoreListener != null && data.size() >= pageSize && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Adapter positions map straight onto the data list, because this stub has none of the
        // header, footer or empty views that the library also counts.
        return position == data.size() ? TYPE_LOAD_MORE : super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // The footer is a bare TextView with its text set on bind, while the library inflates
            // its own load-more layout with a progress indicator.
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 32, 0, 32);
            return new BaseViewHolder(footer);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            convert(holder, data.get(position));
            return;
        }
        TextView footer = (TextView) holder.itemView;
        if (loadFailed) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(v -> {
                loadFailed = false;
                requestLoadMore(footer);
            });
        } else {
            footer.setOnClickListener(null);
            requestLoadMore(footer);
        }
    }

    private void requestLoadMore(TextView footer) {
        footer.setText("正在加载...");
        if (!loading) {
            loading = true;
            // posted: the listener may change the data, which must not happen while the list lays out
            footer.post(() -> loadMoreListener.onLoadMoreRequested());
        }
    }
}
