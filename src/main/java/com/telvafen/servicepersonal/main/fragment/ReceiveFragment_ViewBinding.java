/*
 * Copies ReceiveFragment's order list, title bar and empty-state panels into its fields, and sends
 * clicks on the reload button and the left title icon to onClick. civRight is bound only as a
 * field and gets no listener from this binding. The two clickable views are held here so unbind
 * can detach their listeners before dropping the references.
 */
package com.telvafen.servicepersonal.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class ReceiveFragment_ViewBinding implements Unbinder {
  private ReceiveFragment target;

  private View view2131493561;

  private View view2131493976;

  public ReceiveFragment_ViewBinding(final ReceiveFragment target, View source) {
    this.target = target;

    View view;
    // lvOrder only fills a field; this binding attaches no item listener to it.
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", AutoListView.class);
    // btnReload is both a field, cast to Button, and a click source.
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", Button.class);
    view2131493561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.civ_left, "field 'civLeft' and method 'onClick'");
    target.civLeft = Utils.castView(view, R.id.civ_left, "field 'civLeft'", ClickImageView.class);
    view2131493976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // civRight is looked up by type only. Unlike civLeft, it gets no click listener here.
    target.civRight = Utils.findRequiredViewAsType(source, R.id.civ_right, "field 'civRight'", ClickImageView.class);
    target.ivMessageDot = Utils.findRequiredViewAsType(source, R.id.iv_message_dot, "field 'ivMessageDot'", ImageView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrder = null;
    target.btnReload = null;
    target.tvTitleName = null;
    target.toolbar = null;
    target.civLeft = null;
    target.civRight = null;
    target.ivMessageDot = null;
    target.llNoNetwork = null;
    target.llNoData = null;

    // Only two views carry listeners from this binding, so only two are cleared. civRight and the
    // other views just lose their field references above.
    view2131493561.setOnClickListener(null);
    view2131493561 = null;
    view2131493976.setOnClickListener(null);
    view2131493976 = null;
  }
}
