/*
 * Copies the three password inputs of ModifyPasswordActivity, its new-password row and its two
 * error labels into its fields. For each input, focus changes go to onFocusChange and text edits
 * go to onTextChanged. All three inputs share the same two handlers. onFocusChange receives the
 * view and can tell the inputs apart, but onTextChanged receives only the text. Each TextWatcher
 * is kept in its own field, because removeTextChangedListener needs the same instance that was
 * added. The one-argument constructor searches the window's decor view, so the content layout must
 * already be set.
 */
package com.telvafen.servicepersonal.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View view2131493562;

  /**
   * The exact watcher added to etPassword; unbind removes it by this reference.
   */
  private TextWatcher view2131493562TextWatcher;

  private View view2131493565;

  private TextWatcher view2131493565TextWatcher;

  private View view2131493566;

  private TextWatcher view2131493566TextWatcher;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names all three roles of this view and appears only in the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditTextWithDel.class);
    view2131493562 = view;
    // Passes the focused view and its new focus state straight to the activity.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards, and it drops start, before and count, so the activity sees just
    // the current text. beforeTextChanged and afterTextChanged do nothing.
    view2131493562TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493562TextWatcher);
    // Same pattern as etPassword: field, focus listener and a separately stored watcher.
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.etNewPassword = Utils.castView(view, R.id.et_new_password, "field 'etNewPassword'", EditTextWithDel.class);
    view2131493565 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131493565TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493565TextWatcher);
    // Same pattern again for the confirmation input, with its own watcher instance.
    view = Utils.findRequiredView(source, R.id.et_confirmation_password, "field 'etConfirmationPassword', method 'onFocusChange', and method 'onTextChanged'");
    target.etConfirmationPassword = Utils.castView(view, R.id.et_confirmation_password, "field 'etConfirmationPassword'", EditTextWithDel.class);
    view2131493566 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131493566TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493566TextWatcher);
    // These three views only fill fields; no listeners are attached to them.
    target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.ll_new_password, "field 'llNewPassword'", LinearLayout.class);
    target.tvErrNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_err_new_password, "field 'tvErrNewPassword'", TextView.class);
    target.tvErrOldPassword = Utils.findRequiredViewAsType(source, R.id.tv_err_old_password, "field 'tvErrOldPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etConfirmationPassword = null;
    target.llNewPassword = null;
    target.tvErrNewPassword = null;
    target.tvErrOldPassword = null;

    // Focus listeners are cleared by setting null. Text watchers must be removed by instance,
    // since a TextView can hold several.
    view2131493562.setOnFocusChangeListener(null);
    ((TextView) view2131493562).removeTextChangedListener(view2131493562TextWatcher);
    // The watcher field is nulled only after removal, because the removal call needs the
    // reference.
    view2131493562TextWatcher = null;
    view2131493562 = null;
    view2131493565.setOnFocusChangeListener(null);
    ((TextView) view2131493565).removeTextChangedListener(view2131493565TextWatcher);
    view2131493565TextWatcher = null;
    view2131493565 = null;
    view2131493566.setOnFocusChangeListener(null);
    ((TextView) view2131493566).removeTextChangedListener(view2131493566TextWatcher);
    view2131493566TextWatcher = null;
    view2131493566 = null;
  }
}
