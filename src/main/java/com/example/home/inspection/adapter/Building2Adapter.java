/*
 * Shows ItemBuildingDto entries, with their names run through the building format resource, and
 * styles each by its type: 1, 2 and every other value each get their own text colour and rounded
 * background. The styling reads only the type, not the checked flag. A tap still clears the
 * checked flag on every item and checks the tapped one. It then redraws the list and, when a
 * listener is set, reports the tap position to the base adapter's onItemClickListener.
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
import com.wi.share.xiang.yuan.entity.ItemBuildingDto;

public class Building2Adapter extends BaseRecyclerAdapter<ItemBuildingDto, Building2Adapter.BuildingHolder> {
    public Building2Adapter(Context context) {
        super(context);
    }

    @Override
    public BuildingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_building2, parent, false);
        return new BuildingHolder(view);
    }

    @Override
    public void onBindViewHolder(BuildingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final ItemBuildingDto item = getItem(position);
        holder.tvName.setText(context.getString(R.string.building, item.getName()));

        // Any type other than 1 or 2, such as 0 or 3, takes the last branch, so every row sets
        // both colour and background and none keeps a recycled holder's style.
        if (item.getType() == 1) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
            holder.root.setBackgroundResource(R.drawable.shape_sf7f8fa_c4);
        } else if (item.getType() == 2) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_4285f4));
            holder.root.setBackgroundResource(R.drawable.shape_sebf2ff_c4);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_c5910d));
            holder.root.setBackgroundResource(R.drawable.shape_sfff7d4_c4);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this loop and the next line, the tapped item is the only checked one in
                // this list.
                for (ItemBuildingDto itemBuildingDto : getData()) {
                    itemBuildingDto.setChecked(false);
                }
                item.setChecked(true);
                // The whole list is redrawn because the previously checked item can sit at any
                // position.
                Building2Adapter.this.notifyDataSetChanged();
                if (null != onItemClickListener) {
                    // The position is read at tap time so it matches the current layout rather
                    // than the bind-time position.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            }
        });
    }

    public static class BuildingHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;

        public BuildingHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            root = view.findViewById(R.id.root);
        }
    }
}
