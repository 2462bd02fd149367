/*
 * Shows a numbered list of past viewings, one row per HouseInfoDetailDto. Each row's text is built
 * from a 1-based number and the record's creation time.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.R;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.xiang.yuan.entity.HouseInfoDetailDto;

/**
 * 看房记录列表
 */

public class HomeInspectionInformationAdapter extends BaseRecyclerAdapter<HouseInfoDetailDto, HomeInspectionInformationAdapter.QuestionHolder> {
    public HomeInspectionInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_inspection_information, parent, false);
        return new QuestionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseInfoDetailDto dto = getItem(position);
        // The number comes from the bind position, not from the DTO, so it follows the row's place
        // in the list: position 0 shows 1. gmtCreate is passed unchanged into the house_inspection
        // format.
        holder.tvName.setText(context.getString(R.string.house_inspection, position + 1, dto.getGmtCreate()));
    }

    /**
     * The holder caches the single text view so that binding skips findViewById.
     */
    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public QuestionHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
