/*
 * Ties the activity to its layout: construction stores two required views on it, typed as a tab
 * layout and a pager, and unbind nulls both along with its own reference.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.androidx.SlidingTabLayout;
import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * Assigns the tab layout and the pager by id and clears them again on unbind.
 */
public class BusApplicationActivity_ViewBinding implements Unbinder {
  private BusApplicationActivity target;

  @UiThread
  public BusApplicationActivity_ViewBinding(BusApplicationActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusApplicationActivity_ViewBinding(BusApplicationActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not of the given class.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusApplicationActivity target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.vp = null;
  }
}
