/*
 * Multi-choice list of QuestionItemDto items, where a tap flips the tapped item's checked flag
 * instead of clearing the other items. Every item that shares the tapped item's id takes the same
 * new state, so repeated questions stay in step. On each bind the checked flag picks the text
 * colour and the border drawable. After a tap the whole list is redrawn, and then the inherited
 * onItemClickListener hears of it.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.home.inspection.R;
import com.google.android.flexbox.FlexboxLayout;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;

public class QQuestionsAdapter extends BaseRecyclerAdapter<QuestionItemDto, QQuestionsAdapter.QuestionHolder> {

    public QQuestionsAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_q_question, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final QuestionItemDto item = getItem(position);
        holder.tvName.setText(context.getString(R.string.strings, item.getQuestion()));
        // Both branches set the text colour and the border, so a recycled row shows only this
        // item's state.
        if (item.isChecked()) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_4285f4));
            holder.root.setBackgroundResource(0);
            holder.root.setBackgroundResource(R.drawable.shape_stroke1_color_4285f4);
        } else {
            holder.root.setBackgroundResource(0);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_5e5f66));
            holder.root.setBackgroundResource(R.drawable.shape_stroke1_color_4285f4_2);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item.getId() is dereferenced here, so the tapped item needs a non-null id. Other
                // entries' ids may be null, because they are only passed to equals. Every entry
                // with that id takes the tapped item's new state.
                final boolean checked = !item.isChecked();
                // The new state is computed once before the loop, so every matching entry gets the
                // same value. Example: the tapped item is unchecked and a copy with the same id is
                // checked; checked becomes true and both end up checked.
                for (QuestionItemDto dto : getData()) {
                    String id = dto.getId();
                    if (item.getId().equals(id)) {
                        dto.setChecked(checked);
                    }
                }
                notifyDataSetChanged();
                // Here the redraw is requested before the listener runs, the reverse of the place
                // and question-list adapters; either way the listener sees the updated flags.
                if (onItemClickListener != null) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public FlexboxLayout root;

        public QuestionHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            root = itemView.findViewById(R.id.root);
        }
    }
}
