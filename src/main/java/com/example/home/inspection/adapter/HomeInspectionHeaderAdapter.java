/*
 * Lists the rooms of a newly added viewing plan, one row per AddQuestionsDto. The room name is
 * formatted through strings_questions_name, and the question label is always the fixed text "无问题",
 * whatever the DTO holds. Rows get no click handling here.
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
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;

/**
 * 看房房间的列表
 */

public class HomeInspectionHeaderAdapter extends BaseRecyclerAdapter<AddQuestionsDto, HomeInspectionHeaderAdapter.HomeInspectionHeaderHolder> {

    public HomeInspectionHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeInspectionHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_inspaection_header, parent, false);
        return new HomeInspectionHeaderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeInspectionHeaderHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the name is read from the DTO; nothing else in it affects the row.
        AddQuestionsDto dto = getItem(position);
        //名称
        holder.tvParlour.setText(context.getString(R.string.strings_questions_name, dto.getName()));
        //问题 这里是添加的看房计划  没有问题
        holder.tv_question.setText("无问题");
    }


    /**
     * The holder caches the two text views once, so each bind avoids repeated findViewById
     * lookups.
     */
    public static class HomeInspectionHeaderHolder extends RecyclerView.ViewHolder {
        public TextView tvParlour;
        public TextView tv_question;

        public HomeInspectionHeaderHolder(View itemView) {
            super(itemView);
            tvParlour = itemView.findViewById(R.id.tvParlour);
            tv_question = itemView.findViewById(R.id.tv_question);
        }
    }
}
