/*
 * Binds the phone-number edit field of ModifyPhoneActivity and forwards its text changes to the
 * activity's onTextChanged, passing only the new text. The constructor looks the view up, stores
 * it on the activity and attaches a TextWatcher. unbind detaches that same watcher and clears the
 * references, and may run only once.
 */
package com.telvafen.servicepersonal.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view2131493568;

  /**
   * Kept so that unbind can hand the exact same watcher instance back to
   * removeTextChangedListener.
   */
  private TextWatcher view2131493568TextWatcher;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as the search root, so this has to run after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", EditTextWithDel.class);
    view2131493568 = view;
    // Only the new text reaches the activity; the start, before and count arguments are dropped,
    // and the before and after callbacks do nothing.
    view2131493568TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493568TextWatcher);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;

    ((TextView) view2131493568).removeTextChangedListener(view2131493568TextWatcher);
    view2131493568TextWatcher = null;
    view2131493568 = null;
  }
}
