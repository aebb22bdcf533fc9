/*
 * Binds RescueActivity's view fields and header click handlers to the views under a layout root,
 * and undoes that binding on unbind. The one-argument constructor uses the window's decor view as
 * that root. The two-argument constructor looks up each view by id and keeps the three clickable
 * views so their listeners can be removed later. unbind clears the activity fields and those
 * listeners and may run only once.
 */
package com.telvafen.servicepersonal.rescue;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class RescueActivity_ViewBinding implements Unbinder {
  private RescueActivity target;

  /**
   * These clickable header views are held only so that unbind can remove their listeners.
   */
  private View view2131231275;

  private View view2131231118;

  private View view2131231274;

  @UiThread
  public RescueActivity_ViewBinding(RescueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RescueActivity_ViewBinding(final RescueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.vpRescue = Utils.findRequiredViewAsType(source, R.id.vp_rescue, "field 'vpRescue'", ViewPager.class);
    target.tvUnexecuted = Utils.findRequiredViewAsType(source, R.id.tv_unexecuted, "field 'tvUnexecuted'", TextView.class);
    target.vUnexecuted = Utils.findRequiredView(source, R.id.v_unexecuted, "field 'vUnexecuted'");
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.vCompleted = Utils.findRequiredView(source, R.id.v_completed, "field 'vCompleted'");
    target.tvUncompleted = Utils.findRequiredViewAsType(source, R.id.tv_uncompleted, "field 'tvUncompleted'", TextView.class);
    target.vUncompleted = Utils.findRequiredView(source, R.id.v_uncompleted, "field 'vUncompleted'");
    view = Utils.findRequiredView(source, R.id.ll_unexecuted, "method 'onClick'");
    view2131231275 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then forwards the rest
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed, "method 'onClick'");
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uncompleted, "method 'onClick'");
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RescueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means that any later call fails the check above.
    this.target = null;

    target.vpRescue = null;
    target.tvUnexecuted = null;
    target.vUnexecuted = null;
    target.tvCompleted = null;
    target.vCompleted = null;
    target.tvUncompleted = null;
    target.vUncompleted = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
  }
}
