package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class AddVisitOutsideActivity_ViewBinding implements Unbinder {
  private AddVisitOutsideActivity target;

  public AddVisitOutsideActivity_ViewBinding(AddVisitOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitOutsideActivity_ViewBinding(AddVisitOutsideActivity target, View source) {
    this.target = target;

    target.llHistoryOutside = Utils.findRequiredViewAsType(source, R.id.ll_history_outside, "field 'llHistoryOutside'", LinearLayout.class);
    target.tv_continue_add = Utils.findRequiredViewAsType(source, R.id.tv_continue_add, "field 'tv_continue_add'", TextView.class);
    target.llDelectAll = Utils.findRequiredViewAsType(source, R.id.ll_delect_all, "field 'llDelectAll'", LinearLayout.class);
    target.sllOutside = Utils.findRequiredViewAsType(source, R.id.sl_outside, "field 'sllOutside'", ScrollView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AddVisitOutsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistoryOutside = null;
    target.tv_continue_add = null;
    target.llDelectAll = null;
    target.sllOutside = null;
    target.tvRight = null;
  }
}
