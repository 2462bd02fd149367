/*
 * Binds InputFormalHomeInspectionActivity's view fields and routes view events to its handlers.
 * Text changes go to the three reading handlers, check changes to the three switch handlers, and
 * clicks to the finish and add-question handlers. The constructor finds each view under a root
 * view and keeps references to the views it attaches listeners to, along with the text watchers,
 * because unbind needs them to detach those listeners. A binding is meant to be unbound once; a
 * second unbind throws.
 */
package com.example.home.inspection.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.home.inspection.R;

public class InputFormalHomeInspectionActivity_ViewBinding implements Unbinder {
  private InputFormalHomeInspectionActivity target;

  /**
   * These views and watchers are kept so that unbind removes exactly the listeners that were
   * added. The switch and button views are not fields of the activity.
   */
  private View electricityMeterInput;
  private TextWatcher electricityMeterWatcher;
  private View gasInput;
  private TextWatcher gasWatcher;
  private View waterInput;
  private TextWatcher waterWatcher;
  private View rbElectricityMeterOn;
  private View rbWaterOn;
  private View rbGasOn;
  private View tvFinish;
  private View tvAddQuestion;

  public InputFormalHomeInspectionActivity_ViewBinding(InputFormalHomeInspectionActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  public InputFormalHomeInspectionActivity_ViewBinding(final InputFormalHomeInspectionActivity target,
      View source) {
    this.target = target;

    target.llElectricityMeter = Utils.findRequiredViewAsType(source, R.id.llElectricityMeter, "field 'llElectricityMeter'", LinearLayout.class);
    target.llWater = Utils.findRequiredViewAsType(source, R.id.llWater, "field 'llWater'", LinearLayout.class);
    target.llGas = Utils.findRequiredViewAsType(source, R.id.llGas, "field 'llGas'", LinearLayout.class);
    View view;
    // findRequiredView fails with the given description when the id is missing, and castView fails
    // when the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.etElectricityMeter, "field 'etElectricityMeter' and method 'onElectricityMeterTextChanged'");
    target.etElectricityMeter = Utils.castView(view, R.id.etElectricityMeter, "field 'etElectricityMeter'", EditText.class);
    electricityMeterInput = view;
    // Only onTextChanged is forwarded, with the full text. The position and count arguments are
    // dropped, and the other two callbacks do nothing.
    electricityMeterWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onElectricityMeterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(electricityMeterWatcher);
    view = Utils.findRequiredView(source, R.id.etWater, "field 'etWater' and method 'onWaterTextChanged'");
    target.etWater = Utils.castView(view, R.id.etWater, "field 'etWater'", EditText.class);
    waterInput = view;
    waterWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onWaterTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(waterWatcher);
    view = Utils.findRequiredView(source, R.id.etGas, "field 'etGas' and method 'onGasTextChanged'");
    target.etGas = Utils.castView(view, R.id.etGas, "field 'etGas'", EditText.class);
    gasInput = view;
    gasWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onGasTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(gasWatcher);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rvStatus, "field 'rvStatus'", RecyclerView.class);
    // The checked-change listener passes only the new checked state. A CompoundButton holds a
    // single such listener, so setting another one later would replace this one.
    view = Utils.findRequiredView(source, R.id.rbElectricityMeterOn, "method 'onElectricityMeterOnChecked'");
    rbElectricityMeterOn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onElectricityMeterOnChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWaterOn, "method 'onWaterOnChecked'");
    rbWaterOn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onWaterOnChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbGasOn, "method 'onGasOnChecked'");
    rbGasOn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGasOnChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onFinishClick'");
    tvFinish = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // re-enables them, so a quick double tap reaches onFinishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddQuestion, "method 'onAddQuestionClick'");
    tvAddQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddQuestionClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputFormalHomeInspectionActivity target = this.target;
    // Clearing target before the fields are touched makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so code that runs after unbind must not use them.
    target.llElectricityMeter = null;
    target.llWater = null;
    target.llGas = null;
    target.etElectricityMeter = null;
    target.etWater = null;
    target.etGas = null;
    target.rvQuestion = null;
    target.rvStatus = null;

    ((TextView) electricityMeterInput).removeTextChangedListener(electricityMeterWatcher);
    // The watcher is removed through the stored view, because target.etElectricityMeter was
    // already nulled above; the water and gas fields follow the same pattern.
    electricityMeterWatcher = null;
    electricityMeterInput = null;
    ((TextView) waterInput).removeTextChangedListener(waterWatcher);
    waterWatcher = null;
    waterInput = null;
    ((TextView) gasInput).removeTextChangedListener(gasWatcher);
    gasWatcher = null;
    gasInput = null;
    ((CompoundButton) rbElectricityMeterOn).setOnCheckedChangeListener(null);
    // Clearing the checked-change listeners stops late switch events from reaching the activity
    // after unbind.
    rbElectricityMeterOn = null;
    ((CompoundButton) rbWaterOn).setOnCheckedChangeListener(null);
    rbWaterOn = null;
    ((CompoundButton) rbGasOn).setOnCheckedChangeListener(null);
    rbGasOn = null;
    // Removing the click listeners ends the debounced click routing for both buttons.
    tvFinish.setOnClickListener(null);
    tvFinish = null;
    tvAddQuestion.setOnClickListener(null);
    tvAddQuestion = null;
  }
}
