/*
 * Ties one activity to its layout: construction looks up the required view and stores it on the
 * activity, and unbind drops that field and the binding's own reference.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * Assigns the marker view by id and clears it again on unbind. The list itself is found by
 * BaseLoadListActivity.
 */
public class ApproveRecordActivity_ViewBinding implements Unbinder {
  private ApproveRecordActivity target;

  @UiThread
  public ApproveRecordActivity_ViewBinding(ApproveRecordActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveRecordActivity_ViewBinding(ApproveRecordActivity target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRecordActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
