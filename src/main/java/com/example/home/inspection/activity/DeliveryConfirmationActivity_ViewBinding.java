/*
 * Butter Knife binding for DeliveryConfirmationActivity. The constructor finds the remark EditText
 * and attaches a TextWatcher that forwards every onTextChanged to
 * onDeliveryInstructionsTextChanged. unbind removes that watcher, drops the references and throws
 * if called a second time.
 */
package com.example.home.inspection.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.home.inspection.R;

public class DeliveryConfirmationActivity_ViewBinding implements Unbinder {
  private DeliveryConfirmationActivity target;

  private View etDeliveryInstructionsView;

  private TextWatcher etDeliveryInstructionsTextWatcher;

  public DeliveryConfirmationActivity_ViewBinding(DeliveryConfirmationActivity target) {
    // With no root given, the activity window's decor view is the root that the view lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryConfirmationActivity_ViewBinding(final DeliveryConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing. The text names the bound method so that
    // error points to it.
    view = Utils.findRequiredView(source, R.id.etDeliveryInstructions, "method 'onDeliveryInstructionsTextChanged'");
    etDeliveryInstructionsView = view;
    etDeliveryInstructionsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDeliveryInstructionsTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDeliveryInstructionsTextWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) etDeliveryInstructionsView).removeTextChangedListener(etDeliveryInstructionsTextWatcher);
    etDeliveryInstructionsTextWatcher = null;
    etDeliveryInstructionsView = null;
  }
}
