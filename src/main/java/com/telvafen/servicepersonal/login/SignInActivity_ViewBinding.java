/*
 * Binds the username and password fields of SignInActivity and forwards debounced btn_sign_in
 * clicks to its no-argument onClick; unbind removes that listener and clears the fields, and it
 * throws if called twice.
 */
package com.telvafen.servicepersonal.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The sign-in button, kept only so its listener can be removed.
   */
  private View view2131493819;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs must be EditTextWithDel views, or the typed lookup throws.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditTextWithDel.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClick'");
    view2131493819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick with no arguments, because the activity's handler does not take the view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;

    // Dropping the listener removes the button's reference to the activity.
    view2131493819.setOnClickListener(null);
    view2131493819 = null;
  }
}
