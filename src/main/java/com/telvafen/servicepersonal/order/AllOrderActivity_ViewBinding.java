/*
 * Binds AllOrderActivity's ViewPager, its completed and not-completed labels, a ProgressBar and
 * two plain marker views. Taps on ll_completed and ll_not_completed go to the activity's onClick
 * with the tapped view. Those two clickable views are kept in this binding's fields because the
 * activity has none for them, and unbind must remove their listeners. unbind may run only once; it
 * clears the activity's six fields and then detaches both listeners.
 */
package com.telvafen.servicepersonal.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View view2131493122;

  private View view2131493119;

  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    target.vpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'vpAllOrder'", ViewPager.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvNotCompleted = Utils.findRequiredViewAsType(source, R.id.tv_not_completed, "field 'tvNotCompleted'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // vCompleted and vNotCompleted are used as plain Views, so findRequiredView is called without
    // a cast.
    target.vCompleted = Utils.findRequiredView(source, R.id.v_completed, "field 'vCompleted'");
    target.vNotCompleted = Utils.findRequiredView(source, R.id.v_not_completed, "field 'vNotCompleted'");
    view = Utils.findRequiredView(source, R.id.ll_completed, "method 'onClick'");
    view2131493122 = view;
    // Both views share onClick; the passed view is the only thing that distinguishes a tap on
    // ll_completed from one on ll_not_completed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_completed, "method 'onClick'");
    view2131493119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAllOrder = null;
    target.tvCompleted = null;
    target.tvNotCompleted = null;
    target.progressBar = null;
    target.vCompleted = null;
    target.vNotCompleted = null;

    view2131493122.setOnClickListener(null);
    view2131493122 = null;
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
  }
}
