/*
 * Turns approval step records into rows. Each bind reads the step at the position and fills a
 * holder whose four text views are found once, when the holder is created. The status int picks
 * both the word shown and its color.
 */
package com.wi.share.yi.sheng.huo.bus.application.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.xiang.yuan.entity.ApproveRecordItemDto;
import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * 审批记录: one row per approval step (who, agreed or rejected, the comment, when).
 */
public class ApproveRecordAdapter extends BaseRecyclerAdapter<ApproveRecordItemDto, ApproveRecordAdapter.ApproveRecordHolder> {
    public ApproveRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public ApproveRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since the RecyclerView
        // adds the row itself.
        return new ApproveRecordHolder(LayoutInflater.from(context).inflate(R.layout.bus_item_approve_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ApproveRecordHolder holder, int position) {
        // The base class's bind runs before the texts are set.
        super.onBindViewHolder(holder, position);
        ApproveRecordItemDto item = getItem(position);
        // Name, comment and time each go through the formart_string resource with a single
        // argument.
        holder.tvName.setText(context.getString(R.string.formart_string, item.getUserName()));
        // Status 1 is an approval and 0 a rejection, as sent by approveWorkOrder.
        boolean agreed = item.getStatus() == 1;
        holder.tvStatus.setText(agreed ? "同意" : "驳回");
        // 1 shows the green word and any other value, not just 0, shows the red rejection word.
        holder.tvStatus.setTextColor(Color.parseColor(agreed ? "#34A853" : "#E53935"));
        holder.tvContent.setText(context.getString(R.string.formart_string, item.getContent()));
        holder.tvTime.setText(context.getString(R.string.formart_string, item.getCreateDatetime()));
    }

    /**
     * Caches the four text views so binding does not search the row again.
     */
    public static class ApproveRecordHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvStatus;
        public TextView tvContent;
        public TextView tvTime;

        public ApproveRecordHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_record_name);
            tvStatus = view.findViewById(R.id.tv_record_status);
            tvContent = view.findViewById(R.id.tv_record_content);
            tvTime = view.findViewById(R.id.tv_record_time);
        }
    }
}
