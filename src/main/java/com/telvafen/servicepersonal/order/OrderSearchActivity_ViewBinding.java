/*
 * Binds the search screen's views into the activity. Five text views get fields and send their
 * clicks to onClick, and the keyword field gets a field and sends focus changes to onFocusChange.
 * The two container layouts get fields only. Every click lands in the same activity method, so
 * that method must tell the views apart by the view it receives. unbind nulls all eight fields and
 * then removes each of the six listeners through the views kept here.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Each of these six views got a listener in the constructor and is kept here so unbind can
   * remove that listener.
   */
  private View view2131493805;

  private View view2131493806;

  private View view2131493807;

  private View view2131493804;

  private View view2131493763;

  private View view2131493764;

  /**
   * Binds against the activity's decor view, so setContentView must already have placed the layout
   * in the window.
   */
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_filter_state, "field 'tvFilterState' and method 'onClick'");
    target.tvFilterState = Utils.castView(view, R.id.tv_filter_state, "field 'tvFilterState'", TextView.class);
    view2131493805 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts to
    // the main thread re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_time_start, "field 'tvCalendarTimeStart' and method 'onClick'");
    target.tvCalendarTimeStart = Utils.castView(view, R.id.tv_calendar_time_start, "field 'tvCalendarTimeStart'", TextView.class);
    view2131493806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar_time_end, "field 'tvCalendarTimeEnd' and method 'onClick'");
    target.tvCalendarTimeEnd = Utils.castView(view, R.id.tv_calendar_time_end, "field 'tvCalendarTimeEnd'", TextView.class);
    view2131493807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etw_search_keyword, "field 'etwSearchKeyword' and method 'onFocusChange'");
    target.etwSearchKeyword = Utils.castView(view, R.id.etw_search_keyword, "field 'etwSearchKeyword'", EditTextWithDel.class);
    view2131493804 = view;
    // The keyword field uses a plain focus listener with no debouncing; it passes on both the view
    // and whether that view gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_up, "field 'tvCleanUp' and method 'onClick'");
    target.tvCleanUp = Utils.castView(view, R.id.tv_clean_up, "field 'tvCleanUp'", TextView.class);
    view2131493763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_filter, "field 'tvConfirmFilter' and method 'onClick'");
    target.tvConfirmFilter = Utils.castView(view, R.id.tv_confirm_filter, "field 'tvConfirmFilter'", TextView.class);
    view2131493764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts get fields only and no listener, so unbind just nulls them.
    target.llFilterCondition = Utils.findRequiredViewAsType(source, R.id.ll_filter_condition, "field 'llFilterCondition'", LinearLayout.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterState = null;
    target.tvCalendarTimeStart = null;
    target.tvCalendarTimeEnd = null;
    target.etwSearchKeyword = null;
    target.tvCleanUp = null;
    target.tvConfirmFilter = null;
    target.llFilterCondition = null;
    target.llSearchContent = null;

    view2131493805.setOnClickListener(null);
    view2131493805 = null;
    view2131493806.setOnClickListener(null);
    view2131493806 = null;
    view2131493807.setOnClickListener(null);
    view2131493807 = null;
    // The keyword field carried a focus listener, not a click listener, so that is the one cleared
    // here.
    view2131493804.setOnFocusChangeListener(null);
    view2131493804 = null;
    view2131493763.setOnClickListener(null);
    view2131493763 = null;
    view2131493764.setOnClickListener(null);
    view2131493764 = null;
  }
}
