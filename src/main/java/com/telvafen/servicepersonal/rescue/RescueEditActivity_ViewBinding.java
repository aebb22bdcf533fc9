/*
 * Binds the rescue edit screen: the content field, time text, image scroll view, title, image
 * container and time row become fields. The content field also gets a focus listener and a text
 * watcher. The time row and tv_right get debounced clicks, and every listener forwards to the
 * activity. unbind nulls the six fields and removes each listener, including the watcher.
 */
package com.telvafen.servicepersonal.rescue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class RescueEditActivity_ViewBinding implements Unbinder {
  private RescueEditActivity target;

  private View view2131493088;

  /**
   * Kept because removing a text watcher needs the same instance that was added.
   */
  private TextWatcher view2131493088TextWatcher;

  private View view2131493398;

  private View view2131493800;

  /**
   * Uses the decor view, so the layout must already be set on the window.
   */
  public RescueEditActivity_ViewBinding(RescueEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RescueEditActivity_ViewBinding(final RescueEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent', method 'onFocusChange', and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
    view2131493088 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks are empty.
    view2131493088TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493088TextWatcher);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.hsvImage = Utils.findRequiredViewAsType(source, R.id.hsv_image, "field 'hsvImage'", HorizontalScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rescue_time, "field 'llRescueTime' and method 'onClick'");
    target.llRescueTime = Utils.castView(view, R.id.ll_rescue_time, "field 'llRescueTime'", LinearLayout.class);
    view2131493398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right is bound for its click only and has no field on the activity.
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
    RescueEditActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvTime = null;
    target.hsvImage = null;
    target.tvTitle = null;
    target.llAddImage = null;
    target.llRescueTime = null;

    // The content field carried two listeners, so both the focus listener and the watcher are
    // removed here.
    view2131493088.setOnFocusChangeListener(null);
    ((TextView) view2131493088).removeTextChangedListener(view2131493088TextWatcher);
    view2131493088TextWatcher = null;
    view2131493088 = null;
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
