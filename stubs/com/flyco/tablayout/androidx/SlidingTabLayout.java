// Stand-in for com.flyco.tablayout.androidx.SlidingTabLayout (FlycoTabLayout's AndroidX build):
// the served io.github.h07000223:flycoTabLayout has the same widget as com.flyco.tablayout.SlidingTabLayout,
// so this class only hands on to it under the package name the code imports.
package com.flyco.tablayout.androidx;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
