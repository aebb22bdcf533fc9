/*
 * Binds four TextViews of PersonalInformationActivity into its fields and routes taps on the
 * ll_user_phone view to the activity's no-argument onClick. unbind, which may run only once,
 * clears those fields and removes the click listener.
 */
package com.telvafen.servicepersonal.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View view2131493680;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The decor view is the lookup root, so the activity's content layout must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "method 'onClick'");
    view2131493680 = view;
    // The debouncing listener filters rapid repeat taps. The clicked view is not passed on,
    // because the activity's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here means any later unbind call fails at the check above instead of touching
    // cleared views.
    this.target = null;

    target.tvAccount = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserPhone = null;

    view2131493680.setOnClickListener(null);
    view2131493680 = null;
  }
}
