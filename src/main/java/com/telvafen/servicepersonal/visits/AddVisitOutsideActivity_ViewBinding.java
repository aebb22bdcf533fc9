package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

public class AddVisitOutsideActivity_ViewBinding implements Unbinder {
  private AddVisitOutsideActivity target;

  private View view2131493107;

  private View view2131493109;

  private View view2131493802;

  private View view2131493110;

  public AddVisitOutsideActivity_ViewBinding(AddVisitOutsideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitOutsideActivity_ViewBinding(final AddVisitOutsideActivity target, View source) {
    this.target = target;

    View view;
    target.lvAddOutsideMan = Utils.findRequiredViewAsType(source, R.id.lv_add_outside_man, "field 'lvAddOutsideMan'", MyRecyclerView.class);
    target.llHistoryOutside = Utils.findRequiredViewAsType(source, R.id.ll_history_outside, "field 'llHistoryOutside'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_continue_add, "field 'tv_continue_add' and method 'onClick'");
    target.tv_continue_add = Utils.castView(view, R.id.tv_continue_add, "field 'tv_continue_add'", TextView.class);
    view2131493107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delect_all, "field 'llDelectAll' and method 'onClick'");
    target.llDelectAll = Utils.castView(view, R.id.ll_delect_all, "field 'llDelectAll'", LinearLayout.class);
    view2131493109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sllOutside = Utils.findRequiredViewAsType(source, R.id.sl_outside, "field 'sllOutside'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_history_outside_man, "field 'lvHistoryOutsideMan' and method 'onItemHeadClick'");
    target.lvHistoryOutsideMan = Utils.castView(view, R.id.lv_history_outside_man, "field 'lvHistoryOutsideMan'", ListViewNoScroll.class);
    view2131493110 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemHeadClick(p0, p1, p2, p3);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddVisitOutsideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAddOutsideMan = null;
    target.llHistoryOutside = null;
    target.tv_continue_add = null;
    target.llDelectAll = null;
    target.sllOutside = null;
    target.tvRight = null;
    target.lvHistoryOutsideMan = null;
    target.progressBar = null;

    view2131493107.setOnClickListener(null);
    view2131493107 = null;
    view2131493109.setOnClickListener(null);
    view2131493109 = null;
    view2131493802.setOnClickListener(null);
    view2131493802 = null;
    ((AdapterView<?>) view2131493110).setOnItemClickListener(null);
    view2131493110 = null;
  }
}
