/*
 * Ties the detail activity to its layout. Construction stores seventeen required views on the
 * activity and gives five of them click listeners that call the matching handler on the activity.
 * The binding keeps its own reference to each clickable view. unbind can therefore still reach
 * those views after the activity's fields are nulled.
 */
package com.wi.share.yi.sheng.huo.bus.application.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.wi.share.yi.sheng.huo.bus.application.R;

/**
 * Binds the detail's views and its five click handlers. unbind() reverses every assignment made
 * here.
 */
public class MyToDoDetailActivity_ViewBinding implements Unbinder {
  private MyToDoDetailActivity target;

  /**
   * Kept so unbind can remove the listener after target's own field has been cleared.
   */
  private View tvApplicantNameView;

  private View tvApprovalRecordView;

  private View tvCancelView;

  private View tvAgreeView;

  private View tvAddCarInfoView;

  @UiThread
  public MyToDoDetailActivity_ViewBinding(MyToDoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyToDoDetailActivity_ViewBinding(final MyToDoDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, stored and given its
    // listener.
    View view;
    target.tvWorkOrderSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_order_serial_number, "field 'tvWorkOrderSerialNumber'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    // The description names both the field and the handler, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName' and method 'onTvCallPhoneClicked'");
    target.tvApplicantName = Utils.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'", TextView.class);
    tvApplicantNameView = view;
    // DebouncingOnClickListener forwards to doClick but ignores repeat taps until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCallPhoneClicked();
      }
    });
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.tvCarBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_car_business_type, "field 'tvCarBusinessType'", TextView.class);
    target.tvStartUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_start_use_car_time, "field 'tvStartUseCarTime'", TextView.class);
    target.tvUseCarEndTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_end_time, "field 'tvUseCarEndTime'", TextView.class);
    target.tvUseCarNumberOfUsers = Utils.findRequiredViewAsType(source, R.id.tv_use_car_number_of_users, "field 'tvUseCarNumberOfUsers'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The cause text must be an ExpandableTextView in the layout, or the typed lookup fails.
    target.tvUseCarCause = Utils.findRequiredViewAsType(source, R.id.tv_use_car_cause, "field 'tvUseCarCause'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_approval_record, "field 'tvApprovalRecord' and method 'onTvApprovalRecordClicked'");
    target.tvApprovalRecord = Utils.castView(view, R.id.tv_approval_record, "field 'tvApprovalRecord'", TextView.class);
    tvApprovalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvApprovalRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onTvAgreeClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgreeClicked();
      }
    });
    // The spacer and the bottom bar are bound without listeners.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car_info, "field 'tvAddCarInfo' and method 'onTvAddCarInfoClicked'");
    target.tvAddCarInfo = Utils.castView(view, R.id.tv_add_car_info, "field 'tvAddCarInfo'", TextView.class);
    tvAddCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddCarInfoClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToDoDetailActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkOrderSerialNumber = null;
    target.tvApplicationTime = null;
    target.tvApplicantName = null;
    target.tvRoomNumber = null;
    target.tvCarBusinessType = null;
    target.tvStartUseCarTime = null;
    target.tvUseCarEndTime = null;
    target.tvUseCarNumberOfUsers = null;
    target.tvDestination = null;
    target.tvAddress = null;
    target.tvUseCarCause = null;
    target.tvApprovalRecord = null;
    target.tvCancel = null;
    target.tvAgree = null;
    target.space = null;
    target.tvAddCarInfo = null;
    target.llBottom = null;

    // The listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    tvApplicantNameView.setOnClickListener(null);
    tvApplicantNameView = null;
    tvApprovalRecordView.setOnClickListener(null);
    tvApprovalRecordView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvAddCarInfoView.setOnClickListener(null);
    tvAddCarInfoView = null;
  }
}
