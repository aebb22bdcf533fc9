/*
 * Connects IsdeadDialog to its inflated views: it looks up llDialog and llItem by id and sends
 * clicks on the sure and close buttons to the dialog's onClick through debouncing listeners. The
 * single-argument constructor searches the window's decor view, and the two-argument one searches
 * a given view. unbind clears the fields and click listeners and may run only once.
 */
package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class IsdeadDialog_ViewBinding implements Unbinder {
  private IsdeadDialog target;

  private View btnSureView;
  private View btnCloseView;

  public IsdeadDialog_ViewBinding(IsdeadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IsdeadDialog_ViewBinding(final IsdeadDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing, and the quoted text names the field or method in
    // that error.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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
    IsdeadDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.llItem = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
