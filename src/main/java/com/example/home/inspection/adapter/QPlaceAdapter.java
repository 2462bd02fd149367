/*
 * Single-choice list of HouseStandardItemDto places, with the same selection rules as the question
 * list. Each item's checked flag picks the row background. A tap unchecks every item in the data
 * list, checks the tapped one, reports the view and its layout position to the inherited
 * onItemClickListener and then redraws every row.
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
import com.wi.share.xiang.yuan.entity.HouseStandardItemDto;

public class QPlaceAdapter extends BaseRecyclerAdapter<HouseStandardItemDto, QPlaceAdapter.PlaceHolder> {

    public QPlaceAdapter(Context context) {
        super(context);
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_q_place, parent, false);
        return new PlaceHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseStandardItemDto dto = getItem(position);
        holder.tvName.setText(context.getString(R.string.strings, dto.getName()));
        // Both branches set a background, so a recycled holder never keeps the previous place's
        // highlight.
        if (dto.isChecked()) {
            holder.root.setBackgroundResource(R.drawable.shape_stroke1_color_4285f4_sebf2ff);
        } else {
            holder.root.setBackgroundResource(R.drawable.shape_sf7f8fa_c4);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this loop and the next line, only the tapped place is checked, even if
                // several were checked when the data was loaded.
                for (HouseStandardItemDto d : getData()) {
                    d.setChecked(false);
                }
                dto.setChecked(true);
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, and the flags were changed just
                    // above, so the listener already sees the new selection before the redraw.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
                notifyDataSetChanged();
            }
        });
    }

    public static class PlaceHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;

        public PlaceHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            root = itemView.findViewById(R.id.root);
        }
    }
}
