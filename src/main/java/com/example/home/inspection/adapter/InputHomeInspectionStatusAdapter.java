/*
 * Shows each HouseStandardQuestionDto as one text row holding its name; the adapter keeps no
 * selection state and sets no click handling of its own.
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
import com.wi.share.xiang.yuan.entity.HouseStandardQuestionDto;

public class InputHomeInspectionStatusAdapter extends BaseRecyclerAdapter<HouseStandardQuestionDto, InputHomeInspectionStatusAdapter.InputHomeInspectionStatusHolder> {

    public InputHomeInspectionStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public InputHomeInspectionStatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_input_home_inspection_status, parent, false);
        return new InputHomeInspectionStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(InputHomeInspectionStatusHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseStandardQuestionDto dto = getItem(position);
        // The name goes in as the format argument of the shared strings resource rather than being
        // set directly, the same way the other adapters here render names.
        holder.tvName.setText(context.getString(R.string.strings, dto.getName()));
    }

    /**
     * Keeps the name view found once when the row is inflated, so each bind reuses it.
     */
    public static class InputHomeInspectionStatusHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public InputHomeInspectionStatusHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
