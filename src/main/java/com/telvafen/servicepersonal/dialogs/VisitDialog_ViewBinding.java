/*
 * Connects a VisitDialog to its layout. It stores rl_visit_add_dialog in the dialog and forwards
 * clicks from the close icon and the two visit-type options to the dialog's single onClick, which
 * must distinguish them by id. The three clickable views are kept here so that unbind can remove
 * their listeners. A repeated unbind throws.
 */
package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class VisitDialog_ViewBinding implements Unbinder {
  private VisitDialog target;

  /**
   * The close icon, kept only so its listener can be removed in unbind.
   */
  private View view2131493904;

  private View view2131493951;

  private View view2131493952;

  public VisitDialog_ViewBinding(VisitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitDialog_ViewBinding(final VisitDialog target, View source) {
    this.target = target;

    View view;
    // rl_visit_add_dialog must be a RelativeLayout, or the required lookup throws.
    target.rlVisitAddDialog = Utils.findRequiredViewAsType(source, R.id.rl_visit_add_dialog, "field 'rlVisitAddDialog'", RelativeLayout.class);
    // iv_close gets no field. Only its click is needed, and it goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131493904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_house_visit and tv_telephone_visit also feed the same onClick, so all three branches
    // depend on the view id.
    view = Utils.findRequiredView(source, R.id.tv_house_visit, "method 'onClick'");
    view2131493951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone_visit, "method 'onClick'");
    view2131493952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target locally and nulls the field first, so a second call hits the exception.
    VisitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVisitAddDialog = null;

    // All three debounced click listeners are detached before their views are released.
    view2131493904.setOnClickListener(null);
    view2131493904 = null;
    view2131493951.setOnClickListener(null);
    view2131493951 = null;
    view2131493952.setOnClickListener(null);
    view2131493952 = null;
  }
}
