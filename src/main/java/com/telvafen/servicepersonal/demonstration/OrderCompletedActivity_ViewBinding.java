package com.telvafen.servicepersonal.demonstration;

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

public class OrderCompletedActivity_ViewBinding implements Unbinder {
  private OrderCompletedActivity target;

  private View view2131494001;

  private View view2131493805;

  private View view2131493999;

  private View view2131494000;

  private View view2131493764;

  private View view2131493763;

  private View view2131493755;

  private View view2131493561;

  private View view2131493976;

  private View view2131493762;

  public OrderCompletedActivity_ViewBinding(OrderCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderCompletedActivity_ViewBinding(final OrderCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_page_no_data, "field 'llNoData'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_page_no_network, "field 'llNoNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_received, "field 'lvCompleted' and method 'onItemClick'");
    target.lvCompleted = Utils.castView(view, R.id.lv_received, "field 'lvCompleted'", AutoListView.class);
    view2131494001 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.etw_search_content, "field 'etwSearchContent' and method 'onFocusChange'");
    target.etwSearchContent = Utils.castView(view, R.id.etw_search_content, "field 'etwSearchContent'", EditTextWithDel.class);
    view2131493762 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_state, "field 'tvFilterState' and method 'onClick'");
    target.tvFilterState = Utils.castView(view, R.id.tv_filter_state, "field 'tvFilterState'", TextView.class);
    view2131493805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'tvFilterResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_filter, "field 'tvConfirmFilter' and method 'onClick'");
    target.tvConfirmFilter = Utils.castView(view, R.id.tv_confirm_filter, "field 'tvConfirmFilter'", TextView.class);
    view2131493764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.llFilterCondition = Utils.findRequiredViewAsType(source, R.id.ll_filter_condition, "field 'llFilterCondition'", LinearLayout.class);
    target.llFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'llFilterResult'", LinearLayout.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131493755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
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
    OrderCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.llNoNetwork = null;
    target.lvCompleted = null;
    target.etwSearchContent = null;
    target.tvFilterState = null;
    target.tvCompleteTimeStart = null;
    target.tvCompleteTimeEnd = null;
    target.tvFilterResult = null;
    target.tvConfirmFilter = null;
    target.tvCleanUp = null;
    target.llFilterCondition = null;
    target.llFilterResult = null;
    target.llSearchContent = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.vDivider = null;

    ((AdapterView<?>) view2131494001).setOnItemClickListener(null);
    view2131494001 = null;
    view2131493805.setOnClickListener(null);
    view2131493805 = null;
    view2131493999.setOnClickListener(null);
    view2131493999 = null;
    view2131494000.setOnClickListener(null);
    view2131494000 = null;
    view2131493764.setOnClickListener(null);
    view2131493764 = null;
    view2131493763.setOnClickListener(null);
    view2131493763 = null;
    view2131493755.setOnClickListener(null);
    view2131493755 = null;
    view2131493561.setOnClickListener(null);
    view2131493561 = null;
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
    view2131493762.setOnFocusChangeListener(null);
    view2131493762 = null;
  }
}
