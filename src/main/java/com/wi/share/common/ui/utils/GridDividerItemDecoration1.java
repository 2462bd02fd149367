/*
 * Passes its five arguments up with colour 0, so onDraw paints nothing and only the spacing
 * offsets take effect.
 */
package com.wi.share.common.ui.utils;

import android.content.Context;

/**
 * The grid spacing of GridDividerItemDecoration, unpainted.
 */
public class GridDividerItemDecoration1 extends GridDividerItemDecoration {

    public GridDividerItemDecoration1(Context context, int horizontalSpace, int verticalSpace,
                                      boolean includeEdge, boolean includeVertical) {
        super(context, horizontalSpace, verticalSpace, includeEdge, includeVertical);
    }
}
