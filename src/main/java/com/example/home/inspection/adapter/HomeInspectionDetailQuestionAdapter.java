/*
 * Binds each AddQuestionsDto to one inspection card with a name line, a remark, a grid of photos
 * and a wrapping row of question tags. Each holder builds its own nested image and tag adapters
 * once, in its constructor. Each bind only swaps their data, so a recycled card reuses its nested
 * RecyclerViews. The delete button removes the row from the adapter's list itself before telling
 * the OnDeleteListener. The finish button changes no data and only reports a position to the
 * OnFinishListener.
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

/**
 * 看房计划
 */

public class HomeInspectionDetailQuestionAdapter extends BaseRecyclerAdapter<AddQuestionsDto, HomeInspectionDetailQuestionAdapter.AddQuestionHolder> {

    /**
     * Optional callback; when it is null a delete still removes the row, but no one is told.
     */
    private OnDeleteListener onDeleteListener;
    /**
     * Optional callback; when it is null a tap on finish has no effect.
     */
    private OnFinishListener onFinishListener;

    public HomeInspectionDetailQuestionAdapter(Context context) {
        super(context);
    }

    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

    public interface OnFinishListener {
        void onFinish(View view, int position);
    }

    @Override
    public AddQuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the card itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_home_inspection_detail, parent, false);
        return new AddQuestionHolder(mView);
    }

    @Override
    public void onBindViewHolder(final AddQuestionHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AddQuestionsDto dto = getItem(position);

        //这里设置房子的名称
        holder.tvName.setText(context.getString(R.string.strings, dto.getName()));

        //这里设置内容
        holder.tvContent.setText(context.getString(R.string.strings, dto.getCheckRemark()));

        //添加图片
        List<UploadImageDto> urls = dto.getPicUrls();
        // When CollectionVerify.isEffective rejects the list, the photo grid is hidden and gets no
        // new data; otherwise the upload records are turned into Photo objects by
        // QuestionHelper.getPhotos.
        if (CollectionVerify.isEffective(urls)) {
            holder.rv2.setVisibility(View.VISIBLE);
            //这里设置图片路径
            holder.setImageAdapterData(QuestionHelper.getPhotos(urls));
        } else {
            holder.rv2.setVisibility(View.GONE);
        }

        //添加问题
        List<String> listQuestion = dto.getQuestionNames();
        // Each question name becomes a QuestionItemDto with only its question text set, in the
        // same order; for example the names "漏水" and "裂缝" give two tags, in that order.
        if (CollectionVerify.isEffective(listQuestion)) {
            List<QuestionItemDto> questionItemDtos = new ArrayList<>();
            for (String question : listQuestion) {
                QuestionItemDto questionItemDto = new QuestionItemDto();
                questionItemDto.setQuestion(question);
                questionItemDtos.add(questionItemDto);
            }
            holder.setQuestionAdapterData(questionItemDtos);
        } else {
            // An empty list is still pushed so that a recycled holder drops the tags of the row it
            // showed before.
            holder.setQuestionAdapterData(new ArrayList<>());
        }

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being captured at bind time, because
                // after earlier deletions the bound position can point at another row.
                final int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return; // tapped again before the list laid out anew
                // The list from getData() is edited in place and the whole list is redrawn. The
                // listener then gets the index the row had before removal: deleting the third card
                // reports 2, even though index 2 now holds the next card.
                getData().remove(adapterPosition);
                notifyDataSetChanged();
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(v, adapterPosition);
                }
            }
        });

        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is the place the user sees at tap time; it can differ from
                // the adapter position while an update is pending.
                final int lateLayoutPosition = holder.getLayoutPosition();
                if (onFinishListener != null) {
                    onFinishListener.onFinish(v, lateLayoutPosition);
                }
            }
        });

    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Holds the views of one card, plus the two nested adapters that belong to it for the holder's
     * whole life.
     */
    static class AddQuestionHolder extends RecyclerView.ViewHolder {

        public TextView tvFinish; //看房完成
        public View view1; //两个按钮之间的分割线
        public TextView tvName;
        public RecyclerView rv1; //看房问题
        public RecyclerView rv2; //看房结果
        public TextView tvStatus; //状态
        public TextView tvDelete; //删除
        public TextView tvContent; //填写内容
        private ImageListAdapter imageAdapter; //图片适配器
        private AddQuestionItemAdapter addQuestionItemAdapter; //标签的适配器

        public AddQuestionHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvFinish = itemView.findViewById(R.id.tvFinish);
            view1 = itemView.findViewById(R.id.view1);

            rv1 = itemView.findViewById(R.id.rv1);
            rv2 = itemView.findViewById(R.id.rv2);

            // Both nested lists are set up here, before any bind, because setImageAdapterData and
            // setQuestionAdapterData use the adapters these calls create.
            initQuestion(itemView.getContext(), rv1);
            initImageAdapter(itemView.getContext(), rv2);
        }

        public void setImageAdapterData(List<Photo> photos) {
            imageAdapter.setData(photos);
        }

        public void setQuestionAdapterData(List<QuestionItemDto> questions) {
            addQuestionItemAdapter.setData(questions);
        }

        /**
         * The Flexbox manager set later replaces the staggered grid, so tags run left to right
         * from the leading edge and are centred vertically within each line.
         */
        private void initQuestion(Context context, RecyclerView recyclerView) {
            //管理器
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            addQuestionItemAdapter = new AddQuestionItemAdapter(context);

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            recyclerView.setAdapter(addQuestionItemAdapter);
            addQuestionItemAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {

                }
            });
        }

        private void initImageAdapter(Context context, RecyclerView recyclerView) {
            // Given the same 4 as the GridLayoutManager span count below, and handed its
            // RecyclerView before any layout manager is set.
            imageAdapter = new ImageListAdapter(context, 4);
            imageAdapter.setRecyclerView(recyclerView);

            // The gaps are given in dp and converted with Dimension.dp2px, so the spacing scales
            // with screen density.
            recyclerView.addItemDecoration(new GridDividerItemDecoration(context,
                    (int) Dimension.dp2px(16),
                    (int) Dimension.dp2px(6),
                    true,
                    true
            ));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            // setHasFixedSize tells the RecyclerView that changes to its data do not change its
            // own size, so it skips relaying itself out on updates.
            recyclerView.setHasFixedSize(true);
            //不允许删除图片
            imageAdapter.setDelVisibility(View.GONE);
            //设置不显示添加图片的按钮
            imageAdapter.setAddVisibility(false);

            recyclerView.setAdapter(imageAdapter);
            //点击图片时收集图片路径
            imageAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    //Photo 用于从相册或者相机中获取图片
                    if (position < imageAdapter.getData().size()) {
                        ArrayList<String> list = new ArrayList<>();
                        for (Photo p : imageAdapter.getData()) {
                            //获取图片路径
                            list.add(p.path);
                        }
                    }
                }
            });
        }
    }
}
