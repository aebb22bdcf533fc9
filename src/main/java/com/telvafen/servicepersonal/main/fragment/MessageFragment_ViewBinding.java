/*
 * Copies MessageFragment's title bar, message list and empty-state panels into its fields. Taps on
 * list items go to onItemClick as a bare position, and clicks on the reload button go to onClick.
 * Both listener-bearing views are held here only so unbind can remove those listeners. Every
 * lookup requires the id to be present under the source view, or it throws.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131493558;

  private View view2131493561;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The list is cast to AdapterView to take an item listener. Only the position p2 is passed on;
    // the row view and row id are dropped.
    view = Utils.findRequiredView(source, R.id.lv_message, "field 'lvMessage' and method 'onItemClick'");
    target.lvMessage = Utils.castView(view, R.id.lv_message, "field 'lvMessage'", AutoListView.class);
    view2131493558 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The reload button fills no field in MessageFragment. It is looked up only to attach the
    // listener, and the description string appears only in the exception message if it is missing.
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
    MessageFragment target = this.target;
    // this.target is read and cleared first, so a repeated unbind throws IllegalStateException
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleName = null;
    target.lvMessage = null;
    target.llNoMessage = null;
    target.llNoNetwork = null;

    ((AdapterView<?>) view2131493558).setOnItemClickListener(null);
    view2131493558 = null;
    view2131493561.setOnClickListener(null);
    view2131493561 = null;
  }
}
