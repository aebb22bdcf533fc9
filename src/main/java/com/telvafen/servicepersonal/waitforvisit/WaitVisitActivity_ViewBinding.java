/*
 * Connects WaitVisitActivity to its layout: the pager, both header texts and both underline views
 * are assigned to the activity's fields. The two header containers and the right title button
 * forward clicks to onClick through debouncing listeners. The one-argument constructor searches
 * from the window's decor view. unbind nulls the fields and removes the three listeners, and a
 * second call throws because the target has already been cleared.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class WaitVisitActivity_ViewBinding implements Unbinder {
  private WaitVisitActivity target;

  private View llNotVisitView;

  private View llVisitedView;

  private View civRightView;

  @UiThread
  public WaitVisitActivity_ViewBinding(WaitVisitActivity target) {
    // Uses the whole window's view tree as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitVisitActivity_ViewBinding(final WaitVisitActivity target, View source) {
    this.target = target;

    target.vpWaitVisitCustomer = Utils.findRequiredViewAsType(source, R.id.vp_wait_visit_customer, "field 'vpWaitVisitCustomer'", ViewPager.class);
    target.tvNotVisit = Utils.findRequiredViewAsType(source, R.id.tv_not_visit, "field 'tvNotVisit'", TextView.class);
    target.vNotVisit = Utils.findRequiredView(source, R.id.v_not_visit, "field 'vNotVisit'");
    target.tvVisited = Utils.findRequiredViewAsType(source, R.id.tv_visited, "field 'tvVisited'", TextView.class);
    target.vVisited = Utils.findRequiredView(source, R.id.v_visited, "field 'vVisited'");
    View view;
    // These three views have no field in the activity; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_not_visit, "method 'onClick'");
    llNotVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visited, "method 'onClick'");
    llVisitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_right, "method 'onClick'");
    civRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitVisitActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpWaitVisitCustomer = null;
    target.tvNotVisit = null;
    target.vNotVisit = null;
    target.tvVisited = null;
    target.vVisited = null;

    // The listeners are detached so the views no longer call into the activity after unbinding.
    llNotVisitView.setOnClickListener(null);
    llNotVisitView = null;
    llVisitedView.setOnClickListener(null);
    llVisitedView = null;
    civRightView.setOnClickListener(null);
    civRightView = null;
  }
}
