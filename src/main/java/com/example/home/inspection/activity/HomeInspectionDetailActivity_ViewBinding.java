/*
 * Binds the views of HomeInspectionDetailActivity to its fields and clears them again. The
 * constructor looks up each view by id under a root view and assigns it to the matching field of
 * the target. unbind sets every one of those fields to null and drops the reference to the
 * activity, and it may be called only once per binding.
 */
package com.example.home.inspection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.home.inspection.R;
import com.wi.share.widget.ratingbar.BaseRatingBar;

public class HomeInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeInspectionDetailActivity target;

  @UiThread
  public HomeInspectionDetailActivity_ViewBinding(HomeInspectionDetailActivity target) {
    // Uses the activity window's decor view as the root, so every bound view must be part of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeInspectionDetailActivity_ViewBinding(HomeInspectionDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source and to be of the given class; otherwise
    // it fails with an exception that names the quoted field.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    target.tvElectricityStatus = Utils.findRequiredViewAsType(source, R.id.tvElectricityStatus, "field 'tvElectricityStatus'", TextView.class);
    target.tvElectricityNum = Utils.findRequiredViewAsType(source, R.id.tvElectricityNum, "field 'tvElectricityNum'", TextView.class);
    target.tvWaterStatus = Utils.findRequiredViewAsType(source, R.id.tvWaterStatus, "field 'tvWaterStatus'", TextView.class);
    target.tvWaterNum = Utils.findRequiredViewAsType(source, R.id.tvWaterNum, "field 'tvWaterNum'", TextView.class);
    target.tvGasStatus = Utils.findRequiredViewAsType(source, R.id.tvGasStatus, "field 'tvGasStatus'", TextView.class);
    target.tvGasNum = Utils.findRequiredViewAsType(source, R.id.tvGasNum, "field 'tvGasNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivOwnerSign = Utils.findRequiredViewAsType(source, R.id.ivOwnerSign, "field 'ivOwnerSign'", ImageView.class);
    target.ivInspectUserSign = Utils.findRequiredViewAsType(source, R.id.ivInspectUserSign, "field 'ivInspectUserSign'", ImageView.class);
    target.rbQualitySatisfy = Utils.findRequiredViewAsType(source, R.id.rbQualitySatisfy, "field 'rbQualitySatisfy'", BaseRatingBar.class);
    target.rbGreenSatisfy = Utils.findRequiredViewAsType(source, R.id.rbGreenSatisfy, "field 'rbGreenSatisfy'", BaseRatingBar.class);
    target.rbServiceSatisfy = Utils.findRequiredViewAsType(source, R.id.rbServiceSatisfy, "field 'rbServiceSatisfy'", BaseRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInspectionDetailActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null removes the activity's references to the bound views.
    target.rvQuestion = null;
    target.tvHouse = null;
    target.tvName = null;
    target.tvCallPhone = null;
    target.tvElectricityStatus = null;
    target.tvElectricityNum = null;
    target.tvWaterStatus = null;
    target.tvWaterNum = null;
    target.tvGasStatus = null;
    target.tvGasNum = null;
    target.rv = null;
    target.ivOwnerSign = null;
    target.ivInspectUserSign = null;
    target.rbQualitySatisfy = null;
    target.rbGreenSatisfy = null;
    target.rbServiceSatisfy = null;
  }
}
