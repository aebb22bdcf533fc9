/*
 * Copies OrderFragment's date label, type filter, slide-down arrow, calendar and calendar list
 * into its fields, and connects five views to one onClick handler. Three of the clickable views
 * also fill fields in the fragment. The search icon and the reload button are looked up only to
 * attach listeners. Every clickable view is held here so unbind can detach it, and unbind may run
 * only once per binding.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.calendar.NCalendar;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View view2131493992;

  private View view2131493995;

  private View view2131493996;

  private View view2131493993;

  private View view2131493561;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // tv_date is both a field and a click source, so a single lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131493992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choice_type, "field 'tvChoiceType' and method 'onClick'");
    target.tvChoiceType = Utils.castView(view, R.id.tv_choice_type, "field 'tvChoiceType'", TextView.class);
    view2131493995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_slide_down, "field 'ivSlideDown' and method 'onClick'");
    // ivSlideDown is cast to ClickImageView, so any other view type at this id makes castView
    // throw.
    target.ivSlideDown = Utils.castView(view, R.id.iv_slide_down, "field 'ivSlideDown'", ClickImageView.class);
    view2131493996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAllClassify = Utils.findRequiredViewAsType(source, R.id.ll_all_classify, "field 'llAllClassify'", LinearLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // The NCalendar at R.id.ncalendar goes into the field ncalendar_order.
    target.ncalendar_order = Utils.findRequiredViewAsType(source, R.id.ncalendar, "field 'ncalendar_order'", NCalendar.class);
    target.rlvNcalendar = Utils.findRequiredViewAsType(source, R.id.rlv_ncalendar, "field 'rlvNcalendar'", RecyclerView.class);
    // The search icon and the reload button below get no field in OrderFragment. onClick must
    // recognise them by their ids.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131493993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    view2131493561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.llNoNetwork = null;
    target.tvChoiceType = null;
    target.ivSlideDown = null;
    target.llAllClassify = null;
    target.llTitleBar = null;
    target.ncalendar_order = null;
    target.rlvNcalendar = null;

    // All five listeners are cleared before their references are dropped. The fields above are
    // nulled first, using the local copy of target.
    view2131493992.setOnClickListener(null);
    view2131493992 = null;
    view2131493995.setOnClickListener(null);
    view2131493995 = null;
    view2131493996.setOnClickListener(null);
    view2131493996 = null;
    view2131493993.setOnClickListener(null);
    view2131493993 = null;
    view2131493561.setOnClickListener(null);
    view2131493561 = null;
  }
}
