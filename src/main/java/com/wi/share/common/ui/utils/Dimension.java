/*
 * Converts dp to pixels with the system display density; for example, 10 dp at density 3 is 30 px.
 */
package com.wi.share.common.ui.utils;

import android.content.res.Resources;

public final class Dimension {

    private Dimension() {
    }

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
