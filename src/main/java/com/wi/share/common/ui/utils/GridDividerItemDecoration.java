/*
 * Works out each cell's offsets from its column, so all columns keep the same width and every gap
 * between columns is horizontalSpace. When a colour is set, it also paints the gap above each
 * cell.
 */
package com.wi.share.common.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cells of a grid: horizontalSpace between columns, verticalSpace between rows;
 * includeEdge adds the horizontal space at the left and right edges too, includeVertical adds the
 * vertical space above the first row. The spaces are painted in color (0: not painted).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private final boolean includeVertical;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this(context, horizontalSpace, verticalSpace, includeEdge, false, 0);
    }

    public GridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace,
                                     boolean includeEdge, boolean includeVertical) {
        this(context, horizontalSpace, verticalSpace, includeEdge, includeVertical, 0);
    }

    public GridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace,
                                     boolean includeEdge, boolean includeVertical, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
        this.includeVertical = includeVertical;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as a single column.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // The column comes from the position, which holds only when every item spans one column.
        int column = position % spanCount;
        if (includeEdge) {
            // Example with space 30 and 3 columns: left/right are 30/10, 20/20 and 10/30. Each
            // column gives up 40, and every gap is 10+20 or 20+10 = 30.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
        } else {
            // With the same 30 and 3 columns: 0/20, 10/10 and 20/0. Each column gives up 20, and
            // the gaps are still 30.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        }
        // Only a top offset is set. The first spanCount positions get none unless includeVertical
        // is set, and no item gets a bottom offset.
        outRect.top = position < spanCount && !includeVertical ? 0 : verticalSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 is fully transparent, so painting is skipped.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Fills the band above each child, verticalSpace high and widened by horizontalSpace
            // on both sides, which covers the row gap over it.
            c.drawRect(child.getLeft() - horizontalSpace, child.getTop() - verticalSpace,
                    child.getRight() + horizontalSpace, child.getTop(), paint);
        }
    }
}
