/*
 * Connects QuestionActivity's annotated fields and handlers to its views. Each field is filled by
 * looking up its id under a root view, text changes in the remark field go to
 * onQuestionTextChanged, and clicks on the submit view go to onSubmitClicked. The views that carry
 * listeners are kept so unbind can detach them, and unbind also nulls every field and may run only
 * once.
 */
package com.example.home.inspection.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.home.inspection.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View etQuestionView;
  private TextWatcher etQuestionTextWatcher;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's layout; if
   * one is missing, findRequiredView throws.
   */
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.rvPlace = Utils.findRequiredViewAsType(source, R.id.rvPlace, "field 'rvPlace'", RecyclerView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etQuestion, "field 'etQuestion' and method 'onQuestionTextChanged'");
    target.etQuestion = Utils.castView(view, R.id.etQuestion, "field 'etQuestion'", EditText.class);
    etQuestionView = view;
    // Only onTextChanged forwards, so the remark updates during each edit; the other two callbacks
    // do nothing.
    etQuestionTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQuestionTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etQuestionTextWatcher);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onSubmitClicked'");
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps do not all reach onSubmitClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.rvPlace = null;
    target.rvQuestion = null;
    target.rvImage = null;
    target.etQuestion = null;
    target.tvStandard = null;

    ((TextView) etQuestionView).removeTextChangedListener(etQuestionTextWatcher);
    etQuestionTextWatcher = null;
    etQuestionView = null;
    // The click listener is removed through the kept view, since the activity has no field for the
    // submit view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
