/*
 * Shows SpaceDto entries as a single-choice list. The checked entry is drawn inverted, with a
 * highlight background and white text, and the rest have a white background and dark text. The
 * choice is kept in each item's checked flag. Tapping a row clears every flag, checks that row's
 * item, redraws the list and, if a listener is set, passes the tapped position to the base
 * adapter's onItemClickListener.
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

public class BuildingAdapter extends BaseRecyclerAdapter<SpaceDto, BuildingAdapter.BuildingHolder> {
    public BuildingAdapter(Context context) {
        super(context);
    }

    @Override
    public BuildingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_building, parent, false);
        return new BuildingHolder(view);
    }

    @Override
    public void onBindViewHolder(BuildingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SpaceDto item = getItem(position);
        holder.tvName.setText(context.getString(R.string.strings, item.getName()));

        // Background and text colour are set in both branches so a recycled row never keeps the
        // inverted look of an item it showed before.
        if (item.isChecked()) {
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.color_4285f4));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_1b1d33));
        }


        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first makes the tapped item the only checked one after the
                // tap, whichever row was checked before.
                for (SpaceDto itemBuildingDto : getData()) {
                    itemBuildingDto.setChecked(false);
                }
                item.setChecked(true);
                // All rows rebind, so the previously checked row loses its highlight wherever it
                // is.
                BuildingAdapter.this.notifyDataSetChanged();
                if (null != onItemClickListener) {
                    // The position is taken from the holder at tap time, so it reflects the row's
                    // current layout position.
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
