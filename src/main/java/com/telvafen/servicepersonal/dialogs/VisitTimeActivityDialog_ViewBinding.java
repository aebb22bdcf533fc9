/*
 * Connects a VisitTimeActivityDialog to its layout. It stores ll_picker in the dialog and routes
 * txv_cancel and txv_sure clicks to the dialog's onClick, which sees which view was tapped. unbind
 * resets the field and removes both click listeners. A second unbind throws.
 */
package com.telvafen.servicepersonal.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class VisitTimeActivityDialog_ViewBinding implements Unbinder {
  private VisitTimeActivityDialog target;

  /**
   * Cancel view, retained so unbind can remove its listener.
   */
  private View view2131493901;

  private View view2131493902;

  public VisitTimeActivityDialog_ViewBinding(VisitTimeActivityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitTimeActivityDialog_ViewBinding(final VisitTimeActivityDialog target, View source) {
    this.target = target;

    View view;
    // The layout must supply ll_picker as a LinearLayout, or construction fails.
    target.llPicker = Utils.findRequiredViewAsType(source, R.id.ll_picker, "field 'llPicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_cancel, "method 'onClick'");
    view2131493901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view uses a debounced listener too, so quick repeat taps are dropped.
    view = Utils.findRequiredView(source, R.id.txv_sure, "method 'onClick'");
    view2131493902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw instead of repeating the work.
    VisitTimeActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPicker = null;

    // Both listeners are set to null so the views stop referencing the dialog.
    view2131493901.setOnClickListener(null);
    view2131493901 = null;
    view2131493902.setOnClickListener(null);
    view2131493902 = null;
  }
}
