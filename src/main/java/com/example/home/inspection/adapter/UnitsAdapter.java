/*
 * Single-choice list of SpaceDto units, where each unit's checked flag picks the row's background
 * colour, the text colour, bold text and the visibility of an extra marker view. A tap unchecks
 * every unit in the data list, checks the tapped one and redraws all rows. It then passes the view
 * and its layout position to the inherited onItemClickListener.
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

public class UnitsAdapter extends BaseRecyclerAdapter<SpaceDto, UnitsAdapter.UnitsHolder> {

    public UnitsAdapter(Context context) {
        super(context);
    }

    @Override
    public UnitsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_units, parent, false);
        return new UnitsHolder(view);
    }

    @Override
    public void onBindViewHolder(UnitsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final SpaceDto d = getItem(position);
        holder.tvUnits.setText(context.getResources().getString(R.string.strings, d.getName()));
        // Every style property is set in both branches because holders are recycled; otherwise a
        // row could keep an earlier unit's bold text or marker.
        if (d.isChecked()) {
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvUnits.setTextColor(context.getResources().getColor(R.color.color_1b1d33));
            // Fake bold is set on the TextView's Paint rather than through a typeface, so it has
            // to be switched off explicitly for unchecked rows.
            holder.tvUnits.getPaint().setFakeBoldText(true);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.color_f7f8fa));
            holder.tvUnits.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
            holder.tvUnits.getPaint().setFakeBoldText(false);
            // INVISIBLE rather than GONE keeps the marker's space, so checked and unchecked rows
            // lay out the same way.
            holder.view.setVisibility(View.INVISIBLE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                for (SpaceDto spaceDto : getData()) {
                    spaceDto.setChecked(false);
                }
                d.setChecked(true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    // Read at tap time, so the reported position matches where the row sits now
                    // rather than where it was when bound.
                    final int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    /**
     * Keeps the row, the unit name and the marker view found once when item_units is inflated.
     */
    public static class UnitsHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public TextView tvUnits;
        public View view;

        public UnitsHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tvUnits = itemView.findViewById(R.id.tvUnits);
            view = itemView.findViewById(R.id.view);
        }
    }
}
