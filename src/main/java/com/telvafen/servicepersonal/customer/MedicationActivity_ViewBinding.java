/*
 * Binds the medication record screen into a MedicationActivity. The name input sends both focus
 * changes to onFocusChange and text edits to onTextChanged. The daily, compliance, time, delete
 * and title-bar right views send clicks to onClick. Views with listeners, plus the name input's
 * TextWatcher, are held so unbind can detach every listener after it nulls the activity's fields.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class MedicationActivity_ViewBinding implements Unbinder {
  private MedicationActivity target;

  /**
   * The name input carries two listeners, a focus listener and a text watcher, and both are
   * removed through this reference.
   */
  private View view2131493374;

  /**
   * Needed because removeTextChangedListener only removes the exact instance that was added.
   */
  private TextWatcher view2131493374TextWatcher;

  private View view2131493396;

  private View view2131493397;

  private View view2131493073;

  private View view2131493056;

  private View view2131493800;

  public MedicationActivity_ViewBinding(MedicationActivity target) {
    // Searches from the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MedicationActivity_ViewBinding(final MedicationActivity target, View source) {
    this.target = target;

    View view;
    // The one lookup registers a focus listener and a text watcher on the same EditTextWithDel.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onFocusChange', and method 'onTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditTextWithDel.class);
    view2131493374 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded. Replacing "abc" with "x" by selecting all and typing gives
    // start 0, before 3 and count 1.
    view2131493374TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493374TextWatcher);
    // The daily, compliance, time and delete views share onClick, which must branch on the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tv_daily, "field 'tvDaily' and method 'onClick'");
    target.tvDaily = Utils.castView(view, R.id.tv_daily, "field 'tvDaily'", TextView.class);
    view2131493396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compliance, "field 'tvCompliance' and method 'onClick'");
    target.tvCompliance = Utils.castView(view, R.id.tv_compliance, "field 'tvCompliance'", TextView.class);
    view2131493397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // tv_right has no activity field; this binding holds its only reference.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second call throw at the null check.
    this.target = null;

    target.etName = null;
    target.tvDaily = null;
    target.tvCompliance = null;
    target.tvTime = null;
    target.btnDelete = null;
    target.tvTitleName = null;

    // Both listeners on the name input are detached before its reference is dropped.
    view2131493374.setOnFocusChangeListener(null);
    ((TextView) view2131493374).removeTextChangedListener(view2131493374TextWatcher);
    view2131493374TextWatcher = null;
    view2131493374 = null;
    view2131493396.setOnClickListener(null);
    view2131493396 = null;
    view2131493397.setOnClickListener(null);
    view2131493397 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
