/*
 * Connects HomeInspectionListActivity's three rating bar fields to the views with the matching ids
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. A missing id or a view of the wrong type fails at binding
 * time, not later.
 */
package com.example.home.inspection.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.home.inspection.R;
import com.wi.share.widget.ratingbar.BaseRatingBar;

public class HomeInspectionListActivity_ViewBinding implements Unbinder {
  private HomeInspectionListActivity target;

  public HomeInspectionListActivity_ViewBinding(HomeInspectionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeInspectionListActivity_ViewBinding(HomeInspectionListActivity target, View source) {
    this.target = target;

    target.rbQualitySatisfy = Utils.findRequiredViewAsType(source, R.id.rbQualitySatisfy, "field 'rbQualitySatisfy'", BaseRatingBar.class);
    target.rbGreenSatisfy = Utils.findRequiredViewAsType(source, R.id.rbGreenSatisfy, "field 'rbGreenSatisfy'", BaseRatingBar.class);
    target.rbServiceSatisfy = Utils.findRequiredViewAsType(source, R.id.rbServiceSatisfy, "field 'rbServiceSatisfy'", BaseRatingBar.class);
  }

  @Override
  public void unbind() {
    HomeInspectionListActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbQualitySatisfy = null;
    target.rbGreenSatisfy = null;
    target.rbServiceSatisfy = null;
  }
}
