/*
 * Binds a VisitStatisticsActivity to its layout. It stores four TextViews, each paired with a
 * plain View found next to it, plus the view pager. civ_left and the ll_amount, ll_week, ll_month
 * and ll_year containers get no fields, and each sends debounced clicks to onClick. unbind nulls
 * the nine fields, removes the five listeners, and throws if repeated.
 */
package com.telvafen.servicepersonal.visits;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class VisitStatisticsActivity_ViewBinding implements Unbinder {
  private VisitStatisticsActivity target;

  /**
   * This field and the next four are the only references to the five clickable views, which the
   * activity does not keep; unbind uses them to detach the listeners.
   */
  private View view2131493976;

  private View view2131493861;

  private View view2131493485;

  private View view2131493488;

  private View view2131493864;

  /**
   * Uses the window's decor view as the lookup root, so all ids must be present in the already-set
   * content.
   */
  public VisitStatisticsActivity_ViewBinding(VisitStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitStatisticsActivity_ViewBinding(final VisitStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // mVamount, mVweek, mVmonth and mVyear are stored as plain View with no cast, so a view of any
    // type under those ids is accepted.
    target.mVamount = Utils.findRequiredView(source, R.id.v_amount, "field 'mVamount'");
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.mVweek = Utils.findRequiredView(source, R.id.v_week, "field 'mVweek'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.mVmonth = Utils.findRequiredView(source, R.id.v_month, "field 'mVmonth'");
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.mVyear = Utils.findRequiredView(source, R.id.v_year, "field 'mVyear'");
    // ViewPager here comes from the support library, so the view under viewpager must be that
    // class or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // civ_left and the four ll_ containers are looked up only to attach listeners, so a missing id
    // still throws even though no field receives the view.
    view = Utils.findRequiredView(source, R.id.civ_left, "method 'onClick'");
    view2131493976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onClick'");
    view2131493861 = view;
    // All five clickable views end in the same onClick, so it has to branch on the clicked view's
    // id; clicks arriving before an earlier one is processed are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    view2131493864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw at the check above.
    this.target = null;

    target.tvAmount = null;
    target.mVamount = null;
    target.tvWeek = null;
    target.mVweek = null;
    target.tvMonth = null;
    target.mVmonth = null;
    target.tvYear = null;
    target.mVyear = null;
    target.viewPager = null;

    // Listeners hold the captured target, so each one is removed before its reference is dropped.
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
    view2131493861.setOnClickListener(null);
    view2131493861 = null;
    view2131493485.setOnClickListener(null);
    view2131493485 = null;
    view2131493488.setOnClickListener(null);
    view2131493488 = null;
    view2131493864.setOnClickListener(null);
    view2131493864 = null;
  }
}
