package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class VisitDialog_ViewBinding implements Unbinder {
  private VisitDialog target;

  public VisitDialog_ViewBinding(VisitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitDialog_ViewBinding(VisitDialog target, View source) {
    this.target = target;

    target.rlVisitAddDialog = Utils.findRequiredViewAsType(source, R.id.rl_visit_add_dialog, "field 'rlVisitAddDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVisitAddDialog = null;
  }
}
