/*
 * Connects MoneyIntroduceDialog to its views: the close icon is found by id, cast to
 * ClickImageView for the ivClose field and routed to the dialog's onClick through a debouncing
 * listener, and llDialog is looked up by id. unbind nulls both fields, removes the click listener,
 * and throws if called again.
 */
package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class MoneyIntroduceDialog_ViewBinding implements Unbinder {
  private MoneyIntroduceDialog target;

  private View ivCloseView;

  public MoneyIntroduceDialog_ViewBinding(MoneyIntroduceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyIntroduceDialog_ViewBinding(final MoneyIntroduceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    // castView reuses the view found above, so one lookup serves both the field and the click
    // binding.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ClickImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyIntroduceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llDialog = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
