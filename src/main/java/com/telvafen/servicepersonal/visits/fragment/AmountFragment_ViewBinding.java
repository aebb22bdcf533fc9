/*
 * Binds AmountFragment's seven view fields to views found by id under the given root view and
 * clears them again on unbind. The constructor assigns each field in turn and fails as soon as a
 * required view is missing or has another type, using the quoted field description in the error.
 * unbind drops the target first and may be called only once.
 */
package com.telvafen.servicepersonal.visits.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class AmountFragment_ViewBinding implements Unbinder {
  private AmountFragment target;

  public AmountFragment_ViewBinding(AmountFragment target, View source) {
    this.target = target;

    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvTotalInHouse = Utils.findRequiredViewAsType(source, R.id.tv_in_house_total, "field 'tvTotalInHouse'", TextView.class);
    target.tvDailyVisit = Utils.findRequiredViewAsType(source, R.id.tv_daily_visit, "field 'tvDailyVisit'", TextView.class);
    target.tvTotalAged = Utils.findRequiredViewAsType(source, R.id.tv_total_visit_aged, "field 'tvTotalAged'", TextView.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.amount_panel, "field 'panel'", LinearLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking the target and nulling it before clearing the fields makes a second unbind throw
    // instead of running again.
    AmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.tvTotalInHouse = null;
    target.tvDailyVisit = null;
    target.tvTotalAged = null;
    target.panel = null;
    target.llTips = null;
    target.llNoData = null;
  }
}
