/*
 * Shows each AddQuestionsDto as a card with its name and remark, a grid of its photos and a
 * flexbox row of its question tags. Each AddQuestionHolder builds its two nested adapters once,
 * when it is created, and every bind only swaps their data, so recycled cards reuse the same
 * nested lists. The delete button removes the card's entry from the adapter's own list, using the
 * holder's position at tap time. It then redraws the whole list and tells an optional
 * OnDeleteListener which index was removed.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.home.inspection.R;
import com.example.home.inspection.helper.QuestionHelper;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;
import com.wi.share.common.ui.adapter.OnRecyclerItemClickListener;
import com.wi.share.common.ui.utils.Dimension;
import com.wi.share.common.ui.utils.GridDividerItemDecoration;
import com.wi.share.common.util.CollectionVerify;
import com.wi.share.xiang.yuan.entity.AddQuestionsDto;
import com.wi.share.xiang.yuan.entity.QuestionItemDto;
import com.wi.share.xiang.yuan.entity.UploadImageDto;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionAdapter extends BaseRecyclerAdapter<AddQuestionsDto, AddQuestionAdapter.AddQuestionHolder> {
    public AddQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public AddQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against parent without attaching it, so the layout's own size
        // parameters apply while RecyclerView itself does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_inspection_question, parent, false);
        return new AddQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddQuestionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AddQuestionsDto item = getItem(position);

        holder.tvName.setText(context.getString(R.string.strings, item.getName()));
        holder.tvContent.setText(context.getString(R.string.strings, item.getCheckRemark()));

        List<UploadImageDto> picUrls = item.getPicUrls();
        // Holders are recycled, so both branches must set visibility: without the GONE branch a
        // card with no photos would keep an earlier card's grid on screen, and GONE also frees the
        // space the grid took.
        if (CollectionVerify.isEffective(picUrls)) {
            holder.rv2.setVisibility(View.VISIBLE);
            // QuestionHelper.getPhotos converts the upload records into the Photo list that the
            // image adapter takes.
            holder.setImageAdapterData(QuestionHelper.getPhotos(picUrls));
        } else {
            holder.rv2.setVisibility(View.GONE);
        }

        List<QuestionItemDto> questions = item.getQuestions();
        // A missing list is shown as none, so a recycled holder keeps no tags of an earlier entry.
        if (CollectionVerify.isEffective(questions)) {
            holder.setQuestionAdapterData(questions);
        } else {
            holder.setQuestionAdapterData(new ArrayList<>());
        }
        // Each bind sets a new listener that replaces the one from the holder's previous item, so
        // a tap always acts on the current binding.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than taken from the bind-time position
                // argument, which goes stale once an earlier card is deleted and the rest shift
                // down.
                final int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped again before the list laid out anew
                getData().remove(adapterPosition);
                // The whole list is redrawn so every remaining card rebinds. With three cards,
                // deleting index 1 makes the former index 2 bind at index 1 with a fresh listener.
                AddQuestionAdapter.this.notifyDataSetChanged();
                if (null != onDeleteListener) {
                    // The listener gets the index the entry had before removal. Deleting index 1
                    // of three reports 1 while the list now holds two entries, so that index
                    // already names the next card, or no card if the last one was deleted.
                    onDeleteListener.onDelete(v, adapterPosition);
                }
            }
        });
    }

    /**
     * Keeps its nested adapters for its whole life. The two setters are the only way a bind
     * changes what the nested lists show, and both need the adapters created in the constructor.
     */
    static class AddQuestionHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDelete;
        public TextView tvContent;
        public RecyclerView rv1;
        public RecyclerView rv2;
        private AddQuestionItemAdapter addQuestionItemAdapter;
        private ImageListAdapter imageAdapter;


        public AddQuestionHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvDelete = view.findViewById(R.id.tvDelete);
            tvContent = view.findViewById(R.id.tvContent);
            rv1 = view.findViewById(R.id.rv1);
            rv2 = view.findViewById(R.id.rv2);
            // Both nested lists are set up here, before any bind, because setImageAdapterData and
            // setQuestionAdapterData use the adapters these calls create.
            initQuestion(view.getContext(), rv1);
            initImageAdapter(view.getContext(), rv2);
        }

        public void setImageAdapterData(List<Photo> photos) {
            imageAdapter.setData(photos);
        }

        public void setQuestionAdapterData(List<QuestionItemDto> questions) {
            addQuestionItemAdapter.setData(questions);
        }

        private void initQuestion(Context context, RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            addQuestionItemAdapter = new AddQuestionItemAdapter(context);

            // The flexbox layout replaces the staggered grid set above
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            // Tags are placed in rows from the start edge and centred on the cross axis of each
            // row.
            layoutManager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(addQuestionItemAdapter);
            addQuestionItemAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
        }


        private void initImageAdapter(Context context , RecyclerView recyclerView) {
            // The 4 passed here matches the grid's span count of 4 set below.
            imageAdapter = new ImageListAdapter(context,4);
            imageAdapter.setRecyclerView(recyclerView);
            GridDividerItemDecoration g = new GridDividerItemDecoration(context, (int) Dimension.dp2px(16), (int) Dimension.dp2px(6),true,true);
            // Decorations accumulate on a RecyclerView, so adding this one once per holder at
            // creation keeps the spacing from stacking up when the holder is rebound.
            recyclerView.addItemDecoration(g);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // Fixed size tells RecyclerView that data changes from each bind do not alter this
            // list's own size, so it need not lay itself out again for them.
            recyclerView.setHasFixedSize(true);
            imageAdapter.setDelVisibility(View.GONE);
            imageAdapter.setAddVisibility(false);

            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position < imageAdapter.getData().size()) {

                        ArrayList strings = new ArrayList<String>();
                        for (Photo photo : imageAdapter.getData()) {
                            strings.add(photo.path);
                        }
                    }
                }
            });

        }
    }
    /**
     * Optional. While it is null, deletes still remove the entry and redraw the list, but nobody
     * is told.
     */
    private OnDeleteListener onDeleteListener;
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Receives the tapped delete view and the index the deleted entry had before removal.
     */
    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }
}
