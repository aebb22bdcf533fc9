package com.telvafen.servicepersonal.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    this.target = target;

    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditTextWithDel.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditTextWithDel.class);
    target.etConfirmationPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmation_password, "field 'etConfirmationPassword'", EditTextWithDel.class);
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
  }
}
