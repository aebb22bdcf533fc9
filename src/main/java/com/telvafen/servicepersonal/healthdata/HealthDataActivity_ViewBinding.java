/*
 * Connects a HealthDataActivity to its layout. It stores a ViewPager, three tab labels and three
 * plain views named vWeek, vMonth and vAll in the activity. It routes clicks on the ll_week,
 * ll_month and ll_all containers to the activity's onClick, which must identify the tab by id. The
 * three clickable containers are kept here so that unbind can remove their listeners after
 * clearing the activity's fields. unbind works once; after that target is null and it throws.
 */
package com.telvafen.servicepersonal.healthdata;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class HealthDataActivity_ViewBinding implements Unbinder {
  private HealthDataActivity target;

  /**
   * The week container, retained so unbind can detach its click listener.
   */
  private View view2131493485;

  private View view2131493488;

  private View view2131493491;

  public HealthDataActivity_ViewBinding(HealthDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthDataActivity_ViewBinding(final HealthDataActivity target, View source) {
    this.target = target;

    View view;
    // vp_health_data must be a ViewPager from the support library, or the typed lookup throws.
    target.vpHealthData = Utils.findRequiredViewAsType(source, R.id.vp_health_data, "field 'vpHealthData'", ViewPager.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // These three are fetched as plain View with no class check. Only their presence in the layout
    // is required.
    target.vWeek = Utils.findRequiredView(source, R.id.v_week, "field 'vWeek'");
    target.vMonth = Utils.findRequiredView(source, R.id.v_month, "field 'vMonth'");
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    // The clickable containers have no fields. Each debounced tap is forwarded with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.ll_week, "method 'onClick'");
    view2131493485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    view2131493488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view2131493491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy of target, so the fields below can be nulled after the binding field is cleared.
    HealthDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHealthData = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvAll = null;
    target.vWeek = null;
    target.vMonth = null;
    target.vAll = null;

    // Each container's listener is removed and its reference dropped.
    view2131493485.setOnClickListener(null);
    view2131493485 = null;
    view2131493488.setOnClickListener(null);
    view2131493488 = null;
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
  }
}
