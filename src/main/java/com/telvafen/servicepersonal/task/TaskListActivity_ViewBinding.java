/*
 * Butter Knife binding that fills TaskListActivity's header and pager fields from the layout and
 * routes clicks on the three header rows to the activity's onClick. Every lookup is required, so a
 * missing id throws during construction. unbind nulls the fields, detaches the three listeners,
 * and throws if it is called twice.
 */
package com.telvafen.servicepersonal.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * Clickable header rows kept here so unbind can remove their listeners.
   */
  private View llConductView;
  private View llNotStartedView;
  private View llFinishedView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    target.tvConduct = Utils.findRequiredViewAsType(source, R.id.tv_conduct, "field 'tvConduct'", TextView.class);
    target.vConduct = Utils.findRequiredView(source, R.id.v_conduct, "field 'vConduct'");
    view = Utils.findRequiredView(source, R.id.ll_conduct, "field 'llConduct' and method 'onClick'");
    target.llConduct = Utils.castView(view, R.id.ll_conduct, "field 'llConduct'", LinearLayout.class);
    llConductView = view;
    // Debouncing ignores repeat clicks until the main thread has handled the current one, so a
    // double tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNotStarted = Utils.findRequiredViewAsType(source, R.id.tv_not_started, "field 'tvNotStarted'", TextView.class);
    target.vNotStarted = Utils.findRequiredView(source, R.id.v_not_started, "field 'vNotStarted'");
    view = Utils.findRequiredView(source, R.id.ll_not_started, "field 'llNotStarted' and method 'onClick'");
    target.llNotStarted = Utils.castView(view, R.id.ll_not_started, "field 'llNotStarted'", LinearLayout.class);
    llNotStartedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.vFinished = Utils.findRequiredView(source, R.id.v_finished, "field 'vFinished'");
    view = Utils.findRequiredView(source, R.id.ll_finished, "field 'llFinished' and method 'onClick'");
    target.llFinished = Utils.castView(view, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
    llFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep using the activity after the member is nulled; the null
    // check makes a second call fail.
    TaskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConduct = null;
    target.vConduct = null;
    target.llConduct = null;
    target.tvNotStarted = null;
    target.vNotStarted = null;
    target.llNotStarted = null;
    target.tvFinished = null;
    target.vFinished = null;
    target.llFinished = null;
    target.vpTask = null;

    // The anonymous listeners capture the activity, so removing them stops the rows from keeping
    // it reachable.
    llConductView.setOnClickListener(null);
    llConductView = null;
    llNotStartedView.setOnClickListener(null);
    llNotStartedView = null;
    llFinishedView.setOnClickListener(null);
    llFinishedView = null;
  }
}
