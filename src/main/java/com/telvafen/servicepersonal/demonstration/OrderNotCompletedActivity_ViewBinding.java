package com.telvafen.servicepersonal.demonstration;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class OrderNotCompletedActivity_ViewBinding implements Unbinder {
  private OrderNotCompletedActivity target;

  public OrderNotCompletedActivity_ViewBinding(OrderNotCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNotCompletedActivity_ViewBinding(OrderNotCompletedActivity target, View source) {
    this.target = target;

    target.lvNotCompleted = Utils.findRequiredViewAsType(source, R.id.lv_not_completed, "field 'lvNotCompleted'", AutoListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderNotCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNotCompleted = null;
    target.llNoData = null;
    target.llNoNetwork = null;
  }
}
