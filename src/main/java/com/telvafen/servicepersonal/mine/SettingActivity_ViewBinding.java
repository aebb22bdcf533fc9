/*
 * Binds SettingActivity's version-name TextView and sends taps on four views (modify password,
 * conceal, app update, exit) to the activity's single onClick. Each tap passes the tapped view, so
 * the handler can tell the sources apart. Each clickable view is kept in its own field because
 * unbind needs it to remove the listener. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.telvafen.servicepersonal.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131493813;

  private View view2131493814;

  private View view2131493815;

  private View view2131493817;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, which holds the activity's content only after its
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The version-name view gets a field but no listener, so unbind only nulls it.
    target.tvAppVersionName = Utils.findRequiredViewAsType(source, R.id.tv_app_version_name, "field 'tvAppVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onClick'");
    view2131493813 = view;
    // Each of the four listeners is a separate DebouncingOnClickListener instance, yet all of them
    // call the same onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "method 'onClick'");
    view2131493814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_update, "method 'onClick'");
    view2131493815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view2131493817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means any later unbind call fails at the check above.
    this.target = null;

    target.tvAppVersionName = null;

    view2131493813.setOnClickListener(null);
    view2131493813 = null;
    view2131493814.setOnClickListener(null);
    view2131493814 = null;
    view2131493815.setOnClickListener(null);
    view2131493815 = null;
    view2131493817.setOnClickListener(null);
    view2131493817 = null;
  }
}
