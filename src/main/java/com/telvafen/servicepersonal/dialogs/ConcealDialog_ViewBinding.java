/*
 * Connects ConcealDialog's fields and click handling to views found in a root view, as
 * ButterKnife.bind expects. The constructor looks up the required views and fills the dialog's
 * fields. It then attaches debounced click listeners on btn_sure and btn_close that both call
 * ConcealDialog.onClick. unbind reverses this once.
 */
package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class ConcealDialog_ViewBinding implements Unbinder {
  private ConcealDialog target;

  private View btnSureView;
  private View btnCloseView;

  public ConcealDialog_ViewBinding(ConcealDialog target) {
    // With no root given, the dialog window's decor view is searched, so the content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConcealDialog_ViewBinding(final ConcealDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // text names the field that failed.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.tvConceal = Utils.findRequiredViewAsType(source, R.id.tv_conceal, "field 'tvConceal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConcealDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.tvConceal = null;

    // The listeners are removed so the views no longer reference the dialog.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
