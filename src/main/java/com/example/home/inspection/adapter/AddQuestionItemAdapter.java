/*
 * Shows each QuestionItemDto as a tag view whose text is its question, run through the shared
 * strings format resource. AddQuestionAdapter uses it for each card's question tags and feeds it
 * new data through setData on every bind.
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
import com.wi.share.xiang.yuan.entity.QuestionItemDto;

public class AddQuestionItemAdapter extends BaseRecyclerAdapter<QuestionItemDto, AddQuestionItemAdapter.QuestionHolder> {
    public AddQuestionItemAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Nothing is attached here; the parent is passed only so the tag layout's own size
        // parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_question_item, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final QuestionItemDto item = getItem(position);

        // Only the text changes per bind; every other part of the tag view keeps what the layout
        // defines.
        holder.tvName.setText(context.getString(R.string.strings, item.getQuestion()));
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout root;
        public QuestionHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            root = view.findViewById(R.id.root);
        }
    }
}
