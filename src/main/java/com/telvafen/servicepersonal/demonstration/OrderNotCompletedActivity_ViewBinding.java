package com.telvafen.servicepersonal.demonstration;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class OrderNotCompletedActivity_ViewBinding implements Unbinder {
  private OrderNotCompletedActivity target;

  private View view2131493561;

  private View view2131493976;

  public OrderNotCompletedActivity_ViewBinding(OrderNotCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderNotCompletedActivity_ViewBinding(final OrderNotCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.lvNotCompleted = Utils.findRequiredViewAsType(source, R.id.lv_not_completed, "field 'lvNotCompleted'", AutoListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    view2131493561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_left, "method 'onClick'");
    view2131493976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderNotCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNotCompleted = null;
    target.llNoData = null;
    target.llNoNetwork = null;

    view2131493561.setOnClickListener(null);
    view2131493561 = null;
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
  }
}
