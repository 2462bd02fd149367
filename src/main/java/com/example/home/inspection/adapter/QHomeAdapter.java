/*
 * Single-choice list of HouseStandardQuestionDto items, where each item's checked flag is the
 * selection state and picks the row background. A tap clears the flag on every item in the data
 * list and sets it on the tapped one. It then reports the tap to the inherited onItemClickListener
 * and redraws all rows.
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
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;

public class QHomeAdapter extends BaseRecyclerAdapter<HouseStandardQuestionDto, QHomeAdapter.HomeHolder> {

    public QHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_q_home, parent, false);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseStandardQuestionDto item = getItem(position);
        holder.tvName.setText(context.getString(R.string.strings, item.getName()));
        // The background is set in both branches because holders are recycled and would otherwise
        // keep an earlier row's highlight.
        if (item.isChecked()) {
            holder.root.setBackgroundResource(R.drawable.shape_stroke1_color_4285f4_sebf2ff);
        } else {
            holder.root.setBackgroundResource(R.drawable.shape_sf7f8fa_c4);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first leaves only the tapped item checked, even if the loaded
                // data had several checked.
                for (HouseStandardQuestionDto dto : getData()) {
                    dto.setChecked(false);
                }
                item.setChecked(true);
                if (onItemClickListener != null) {
                    // The layout position is read at tap time rather than the bound position. The
                    // listener runs before notifyDataSetChanged, but the flags are already
                    // updated, so it sees the new selection.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
                notifyDataSetChanged();
            }
        });
    }


    public static class HomeHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public LinearLayout root;

        public HomeHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            root = itemView.findViewById(R.id.root);
        }
    }
}
