/*
 * Shows spaces as tappable chips whose text colour and background follow each SpaceDto's state,
 * and lets a tap select exactly one space. A tap clears the checked flag on every item in the
 * adapter's list, sets it on the tapped item and redraws the list. It then calls the inherited
 * onItemClickListener with the tapped row's layout position.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.R;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.xiang.yuan.entity.SpaceDto;

public class HomesAdapter extends BaseRecyclerAdapter<SpaceDto, RecyclerView.ViewHolder> {

    public HomesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_homes, parent, false);
        // Every row is created as a HomesHolder, which is why onBindViewHolder can cast without
        // checking the view type.
        return new HomesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final SpaceDto dto = getItem(position);

        final HomesHolder holder = (HomesHolder) viewHolder;

        holder.tvName.setText(context.getString(R.string.strings, dto.getName()));
        //先设置为未选中的状态
        holder.root.setBackgroundResource(R.drawable.shape_sf7f8fa_c4);
        // State 2 gives grey text on the neutral background and state 0 blue. Any other value,
        // including 1, falls through to the yellow style.
        if (dto.getState() == 2) {
            //已完成是灰色
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
            holder.root.setBackgroundResource(R.drawable.shape_sf7f8fa_c4);
        } else if (dto.getState() == 0) {
            //未开始蓝色
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_4285f4));
            holder.root.setBackgroundResource(R.drawable.shape_sebf2ff_c4);
        } else {
            //进行中是土黄色
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_c5910d));
            holder.root.setBackgroundResource(R.drawable.shape_sfff7d4_c4);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上次状态 先设置为没有选中
                for (SpaceDto dto : getData()) {
                    dto.setChecked(false);
                }
                //现在选中的
                dto.setChecked(true);
                // Every row is redrawn because the row that was checked before could be anywhere
                // in the list.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // Read at tap time, so the reported position reflects any shift in the list
                    // since this row was bound.
                    final int lateLayoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, lateLayoutPosition);
                }
            }
        });

    }

    public static class HomesHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;

        public HomesHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            root = itemView.findViewById(R.id.root);
        }
    }


    //楼层
    public static class FloorsHolder extends RecyclerView.ViewHolder {
        public TextView tvFloors;

        public FloorsHolder(View itemView) {
            super(itemView);
            tvFloors = itemView.findViewById(R.id.tvFloors);
        }
    }
}
