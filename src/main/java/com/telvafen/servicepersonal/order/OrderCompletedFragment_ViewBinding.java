/*
 * Binds sixteen views of OrderCompletedFragment to its fields and wires three kinds of input to
 * it. Item clicks on lvCompleted go to onItemClick, debounced clicks on seven views go to onClick
 * with the tapped view, and focus changes on etwSearchContent go to onFocusChange. Every view that
 * received a listener is also kept in this binding's fields. unbind clears the fragment's fields
 * first, then uses those binding fields to detach each listener; it may run only once.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class OrderCompletedFragment_ViewBinding implements Unbinder {
  private OrderCompletedFragment target;

  private View view2131493767;

  private View view2131493755;

  private View view2131493805;

  private View view2131493999;

  private View view2131494000;

  private View view2131493763;

  private View view2131493764;

  private View view2131493561;

  private View view2131493762;

  /**
   * There is no one-argument constructor here: the caller supplies the view to search. Every id
   * below must exist inside that view, or binding stops with an exception.
   */
  public OrderCompletedFragment_ViewBinding(final OrderCompletedFragment target, View source) {
    this.target = target;

    View view;
    // The list is both a field and an item-click source, so it is found once and then cast to
    // AutoListView.
    view = Utils.findRequiredView(source, R.id.lv_completed, "field 'lvCompleted' and method 'onItemClick'");
    target.lvCompleted = Utils.castView(view, R.id.lv_completed, "field 'lvCompleted'", AutoListView.class);
    view2131493767 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131493755 = view;
    // A debounced click listener ignores further taps on any debounced view until the main thread
    // has run the runnable posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vDivider and the six views after it get fields only, so unbind just nulls them.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llFilterCondition = Utils.findRequiredViewAsType(source, R.id.ll_filter_condition, "field 'llFilterCondition'", LinearLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.llFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'llFilterResult'", LinearLayout.class);
    target.tvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'tvFilterResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_state, "field 'tvFilterState' and method 'onClick'");
    target.tvFilterState = Utils.castView(view, R.id.tv_filter_state, "field 'tvFilterState'", TextView.class);
    view2131493805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-time and end-time views both call the same onClick; the view argument is the only
    // thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_complete_time_start, "field 'tvCompleteTimeStart' and method 'onClick'");
    target.tvCompleteTimeStart = Utils.castView(view, R.id.tv_complete_time_start, "field 'tvCompleteTimeStart'", TextView.class);
    view2131493999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_time_end, "field 'tvCompleteTimeEnd' and method 'onClick'");
    target.tvCompleteTimeEnd = Utils.castView(view, R.id.tv_complete_time_end, "field 'tvCompleteTimeEnd'", TextView.class);
    view2131494000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field listens for focus, not text. onFocusChange receives the view and whether it
    // now has focus, and is called on both gain and loss of focus.
    view = Utils.findRequiredView(source, R.id.etw_search_content, "field 'etwSearchContent' and method 'onFocusChange'");
    target.etwSearchContent = Utils.castView(view, R.id.etw_search_content, "field 'etwSearchContent'", EditTextWithDel.class);
    view2131493762 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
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
    // btn_reload has no field on the fragment; this binding's field is the only reference kept for
    // unbind.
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
    // Copying target to a local lets this.target be nulled before the fields are cleared, so a
    // second unbind hits the check and throws.
    OrderCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCompleted = null;
    target.llFilter = null;
    target.vDivider = null;
    target.llNoNetwork = null;
    target.llNoData = null;
    target.llFilterCondition = null;
    target.ivFilter = null;
    target.llFilterResult = null;
    target.tvFilterResult = null;
    target.tvFilterState = null;
    target.tvCompleteTimeStart = null;
    target.tvCompleteTimeEnd = null;
    target.etwSearchContent = null;
    target.llSearchContent = null;
    target.tvCleanUp = null;
    target.tvConfirmFilter = null;

    ((AdapterView<?>) view2131493767).setOnItemClickListener(null);
    view2131493767 = null;
    view2131493755.setOnClickListener(null);
    view2131493755 = null;
    view2131493805.setOnClickListener(null);
    view2131493805 = null;
    view2131493999.setOnClickListener(null);
    view2131493999 = null;
    view2131494000.setOnClickListener(null);
    view2131494000 = null;
    view2131493763.setOnClickListener(null);
    view2131493763 = null;
    view2131493764.setOnClickListener(null);
    view2131493764 = null;
    view2131493561.setOnClickListener(null);
    view2131493561 = null;
    // The focus listener is removed with setOnFocusChangeListener(null), matching the kind of
    // listener the constructor attached; clearing a click listener instead would leave it in
    // place.
    view2131493762.setOnFocusChangeListener(null);
    view2131493762 = null;
  }
}
