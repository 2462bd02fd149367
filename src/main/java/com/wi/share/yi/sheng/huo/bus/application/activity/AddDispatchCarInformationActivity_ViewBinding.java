/*
 * Connects the add-dispatch-car layout to its activity: it looks up the views by id, stores them
 * in the activity's fields, and routes taps on the plate field and the confirm button to their
 * handlers. unbind undoes all of it and may run only once.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wi.share.yi.sheng.huo.bus.application.R;

public class AddDispatchCarInformationActivity_ViewBinding implements Unbinder {
  private AddDispatchCarInformationActivity target;

  private View etCarNumView;

  private View tvDetermineView;

  @UiThread
  public AddDispatchCarInformationActivity_ViewBinding(AddDispatchCarInformationActivity target) {
    // Uses the activity's decor view as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDispatchCarInformationActivity_ViewBinding(final AddDispatchCarInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.et_car_num, "field 'etCarNum' and method 'onEtCarNumClicked'");
    target.etCarNum = Utils.castView(view, R.id.et_car_num, "field 'etCarNum'", TextView.class);
    etCarNumView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtCarNumClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onTvDetermineClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    tvDetermineView = view;
    // Debouncing also keeps a double tap on confirm from submitting the dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDetermineClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDispatchCarInformationActivity target = this.target;
    // A second unbind finds target null and throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCarNum = null;
    target.etName = null;
    target.etPhone = null;
    target.etRemarks = null;
    target.tvDetermine = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that point back to the activity.
    etCarNumView.setOnClickListener(null);
    etCarNumView = null;
    tvDetermineView.setOnClickListener(null);
    tvDetermineView = null;
  }
}
