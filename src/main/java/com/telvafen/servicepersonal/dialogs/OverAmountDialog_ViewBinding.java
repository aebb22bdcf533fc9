package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

public class OverAmountDialog_ViewBinding implements Unbinder {
  private OverAmountDialog target;

  private View view2131493897;

  private View view2131493361;

  public OverAmountDialog_ViewBinding(OverAmountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverAmountDialog_ViewBinding(final OverAmountDialog target, View source) {
    this.target = target;

    View view;
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view2131493897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListViewNoScroll.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    view2131493361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverAmountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.tvBalance = null;
    target.btnSure = null;
    target.lvList = null;
    target.llBottom = null;
    target.et_money = null;

    view2131493897.setOnClickListener(null);
    view2131493897 = null;
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
  }
}
