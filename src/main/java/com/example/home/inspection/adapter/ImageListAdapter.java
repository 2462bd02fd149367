/*
 * Backs a list of picked photos followed by one add tile, capped at maxImgCount tiles.
 * getItemCount decides how many tiles exist. onBindViewHolder maps positions below the data size
 * to photos loaded with Glide and every other position to the add tile. Tapping a photo's delete
 * icon removes it from the adapter's data list, redraws every row and then tells the optional
 * OnDelChangeListener. setDelVisibility and setAddVisibility store flags that later binds apply.
 */
package com.example.home.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.home.inspection.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wi.share.common.ui.adapter.BaseRecyclerAdapter;

public class ImageListAdapter extends BaseRecyclerAdapter<Photo, ImageListAdapter.ImageItemViewHolder> {

    private LayoutInflater inflater;
    /**
     * -1 means the item height has not been measured yet; onBindViewHolder replaces it with the
     * height of an item after its first layout.
     */
    private int rlItemHeight = -1;
    private int maxImgCount;
    private int delVisibility = View.VISIBLE;
    private int addVisibility = View.VISIBLE;
    private RecyclerView recyclerView;

    /**
     * Read only when binding the add tile, and setAddVisibility does not notify, so a change shows
     * up on the next rebind.
     */
    private boolean isAddVisibility = true;

    private OnDelChangeListener onDelChangeListener;

    public void setAddVisibility(boolean visibility) {
        isAddVisibility = visibility;
    }

    /**
     * Unlike setAddVisibility, this refreshes at once so every photo tile picks up the new
     * delete-icon visibility.
     */
    public void setDelVisibility(int visibility) {
        this.delVisibility = visibility;
        notifyDataSetChanged();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ImageListAdapter(Context context, int maxImgCount) {
        super(context);
        this.maxImgCount = maxImgCount;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the "add" tile until the limit is reached
        if (data.size() >= maxImgCount) {
            // Example with maxImgCount 9: 3 photos give 4 tiles, 9 photos give 9 tiles and no add
            // tile, and 12 photos still give 9, so photos past the cap are not shown.
            return maxImgCount;
        }
        return data.size() + 1;
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_selected, parent, false);
        return new ImageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Every bind that runs while the height is still -1 registers its own listener. Each
        // listener reads the height after a layout pass, triggers a full rebind and then removes
        // itself.
        if (-1 == rlItemHeight) {
            holder.rlItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rlItemHeight = holder.rlItem.getHeight();
                    notifyDataSetChanged();
                    holder.rlItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Positions below the data size are photos; the one position past them is the add tile,
        // which exists only while the list is under the cap.
        if (position < data.size()) {
            Photo photo = data.get(position);
            Glide.with(context).load(photo.path).dontAnimate().apply(new RequestOptions()
                    .placeholder(R.mipmap.img_placeholder)
                    .error(R.mipmap.img_placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop())
                    .into(holder.ivImg);
            // A recycled holder may come from the add tile, where the delete icon was hidden, so
            // its visibility is set on every photo bind.
            holder.ivDel.setVisibility(delVisibility);
        } else {
            if (isAddVisibility) {
                holder.ivImg.setImageResource(R.mipmap.ic_image_select_add);
                holder.ivImg.setVisibility(View.VISIBLE);
            } else {
                // The image is replaced even though the view is then hidden, so the view does not
                // keep a photo from a recycled holder.
                holder.ivImg.setImageResource(R.drawable.bkg_button_rectangle_6_trans);
                holder.ivImg.setVisibility(View.GONE);
            }
            holder.ivDel.setVisibility(View.GONE);
        }

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, because removals
                // shift the items after the removed one.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return; // tapped again before the list laid out anew
                // Removing then redrawing everything brings the add tile back when the list was at
                // the cap, e.g. 9 photos at cap 9 become 8 photos plus the add tile.
                getData().remove(pos);
                notifyDataSetChanged();
                if (onDelChangeListener != null){
                    onDelChangeListener.onDelChangeClick();
                }
            }
        });
    }

    public static class ImageItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private ImageView ivDel;
        private FrameLayout rlItem;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnDelChangeListener{
        void onDelChangeClick();
    }

    public void setOnDelChangeListener(OnDelChangeListener onDelChangeListener) {
        this.onDelChangeListener = onDelChangeListener;
    }
}
