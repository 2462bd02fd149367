/*
 * Gives every item the same fixed margins, given in dp and turned into pixels once, in the
 * constructor.
 */
package com.example.home.inspection.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每一项四周留白，参数是 dp：左、上、右、下。
 */
public class HomeInspectionHeaderListPaddingDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public HomeInspectionHeaderListPaddingDecoration(Context context, int left, int top, int right, int bottom) {
        // Multiplying by density and then casting truncates: 5 dp at density 2.75 is 13.75, stored
        // as 13 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.left = (int) (left * density);
        this.top = (int) (top * density);
        this.right = (int) (right * density);
        this.bottom = (int) (bottom * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets apply to each item, so the gap between two neighbours is bottom plus top.
        outRect.set(left, top, right, bottom);
    }
}
