/*
 * Shows SpaceDto entries as a single-choice list whose chosen entry is drawn in a highlight text
 * colour. The choice lives in each item's checked flag, so it survives recycling and can be read
 * back from the data. A tap clears every flag, checks the tapped item, redraws the list and then,
 * when a listener is set, passes the tapped position to the base adapter's onItemClickListener.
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

import java.util.Locale;

public class BottomBuildingAdapter extends BaseRecyclerAdapter<SpaceDto, BottomBuildingAdapter.BottomBuildingHolder> {
    public BottomBuildingAdapter(Context context) {
        super(context);
    }

    @Override
    public BottomBuildingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_building2, parent, false);
        return new BottomBuildingHolder(view);
    }

    @Override
    public void onBindViewHolder(BottomBuildingHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SpaceDto item = getItem(position);
        // The plain "%s" pattern turns a null name into the text "null" rather than throwing.
        holder.tvName.setText(String.format(Locale.CHINA, "%s", item.getName()));
        // Both colours are set explicitly because a recycled holder would otherwise keep the
        // colour of the item it showed before.
        if (item.isChecked()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_4285f4));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves the tapped item as the only checked one in this
                // list after the tap.
                for (SpaceDto itemBuildingDto : getData()) {
                    itemBuildingDto.setChecked(false);
                }
                item.setChecked(true);
                // Every row is redrawn because the row that was checked before may be anywhere in
                // the list.
                BottomBuildingAdapter.this.notifyDataSetChanged();
                if (null != onItemClickListener) {
                    // The position is read from the holder at tap time, not captured at bind time,
                    // so it matches the row as it is currently laid out.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            }
        });
    }

    static class BottomBuildingHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;

        public BottomBuildingHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            root = view.findViewById(R.id.root);
        }
    }
}
