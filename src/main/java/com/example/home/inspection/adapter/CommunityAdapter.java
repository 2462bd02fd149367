/*
 * Shows SpaceDto entries as a single-choice strip in which the checked entry gets darker text and
 * a visible marker view. Selection is stored in each item's checked flag. A tap clears all flags
 * and checks the tapped item. It then redraws the list and, when a listener is present, reports
 * the position to the base adapter's onItemClickListener.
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

public class CommunityAdapter extends BaseRecyclerAdapter<SpaceDto, CommunityAdapter.CommunityHolder> {
    public CommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public CommunityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_community, parent, false);
        return new CommunityHolder(view);
    }

    @Override
    public void onBindViewHolder(CommunityHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SpaceDto item = getItem(position);
        holder.tvName.setText(context.getResources().getString(R.string.strings, item.getName()));

        // Both branches set the text colour and the marker state because holders are recycled and
        // would otherwise keep an earlier item's look.
        if (item.isChecked()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_1b1d33));
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
            // INVISIBLE rather than GONE keeps the marker's space, so a row keeps the same size
            // whether or not it is checked.
            holder.view.setVisibility(View.INVISIBLE);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting every flag before checking the tapped item leaves a single checked
                // entry after each tap.
                for (SpaceDto itemBuildingDto : getData()) {
                    itemBuildingDto.setChecked(false);
                }
                item.setChecked(true);
                // The whole list is redrawn because the previously checked entry can be at any
                // position.
                CommunityAdapter.this.notifyDataSetChanged();
                if (null != onItemClickListener) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, layoutPosition);
                }
            }
        });
    }

    public static class CommunityHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;
        public View view;

        public CommunityHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            root = view.findViewById(R.id.root);
            // this.view is needed because the constructor parameter named view hides the field.
            this.view = view.findViewById(R.id.view);
        }
    }
}
