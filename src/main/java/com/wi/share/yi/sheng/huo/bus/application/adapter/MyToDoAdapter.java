/*
 * Turns work order items into list rows. Each bind reads the item at the position and fills four
 * cached text views. The number and the time go through their own format resources, while the name
 * and the applicant go through formart_string.
 */
package com.wi.share.yi.sheng.huo.bus.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.xiang.yuan.entity.WorkOrderAppItemDto;
import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * 我的待办/已办 rows: number, business type, applicant and application time of a work order.
 */
public class MyToDoAdapter extends BaseRecyclerAdapter<WorkOrderAppItemDto, MyToDoAdapter.MyToDoHolder> {
    public MyToDoAdapter(Context context) {
        super(context);
    }

    @Override
    public MyToDoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyToDoHolder(LayoutInflater.from(context).inflate(R.layout.bus_item_my_to_do, parent, false));
    }

    @Override
    public void onBindViewHolder(MyToDoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WorkOrderAppItemDto item = getItem(position);
        // Each value is passed as the single argument of a format resource, so the label text
        // comes from resources and not from the item.
        holder.tvNumber.setText(context.getString(R.string.work_order_number, item.getWorkOrderNumber()));
        holder.tvName.setText(context.getString(R.string.formart_string, item.getWorkOrderName()));
        holder.tvApplicant.setText(context.getString(R.string.formart_string, item.getInuserName()));
        holder.tvTime.setText(context.getString(R.string.application_date_time, item.getApplicationDatetime()));
    }

    /**
     * Caches the row's four text views, found once when the holder is created.
     */
    public static class MyToDoHolder extends RecyclerView.ViewHolder {
        public TextView tvNumber;
        public TextView tvName;
        public TextView tvApplicant;
        public TextView tvTime;

        public MyToDoHolder(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tv_item_number);
            tvName = view.findViewById(R.id.tv_item_name);
            tvApplicant = view.findViewById(R.id.tv_item_applicant);
            tvTime = view.findViewById(R.id.tv_item_time);
        }
    }
}
