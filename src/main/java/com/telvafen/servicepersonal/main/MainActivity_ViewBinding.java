/*
 * Connects MainActivity's bottom menu to its layout. Each of the four tabs, message, calendar,
 * application and mine, has an icon that is both stored and clickable, a title TextView that is
 * only stored, and an enclosing rl_menu container that is only clickable. All eight click
 * listeners call the same target.onClick with the tapped view, so MainActivity must branch on view
 * id, and a tap on a tab's icon and on its container reach it as different ids. tvTotalNumber is
 * stored with no listener. Every clickable view is kept here so that unbind can remove its
 * listener after clearing the activity's fields. A second unbind throws.
 */
package com.telvafen.servicepersonal.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Fields like this one hold the eight clickable views, icons and containers alike, solely so
   * unbind can detach their listeners.
   */
  private View view2131493528;

  private View view2131493531;

  private View view2131493534;

  private View view2131493538;

  private View view2131493530;

  private View view2131493533;

  private View view2131493527;

  private View view2131493537;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The message icon is looked up untyped, retained, and then cast to ClickImageView for the
    // activity's field.
    view = Utils.findRequiredView(source, R.id.menu_message, "field 'menuMessage' and method 'onClick'");
    target.menuMessage = Utils.castView(view, R.id.menu_message, "field 'menuMessage'", ClickImageView.class);
    view2131493528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title labels receive no listener. Taps on them are handled only if they fall inside a
    // clickable parent.
    target.menuMessageTitle = Utils.findRequiredViewAsType(source, R.id.menu_message_title, "field 'menuMessageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_calendar, "field 'menuCalendar' and method 'onClick'");
    target.menuCalendar = Utils.castView(view, R.id.menu_calendar, "field 'menuCalendar'", ClickImageView.class);
    view2131493531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuCalendarTitle = Utils.findRequiredViewAsType(source, R.id.menu_calendar_title, "field 'menuCalendarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_application, "field 'menuApplication' and method 'onClick'");
    target.menuApplication = Utils.castView(view, R.id.menu_application, "field 'menuApplication'", ClickImageView.class);
    view2131493534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuApplicationTitle = Utils.findRequiredViewAsType(source, R.id.menu_application_title, "field 'menuApplicationTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_mine, "field 'menuMine' and method 'onClick'");
    target.menuMine = Utils.castView(view, R.id.menu_mine, "field 'menuMine'", ClickImageView.class);
    view2131493538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuMineTitle = Utils.findRequiredViewAsType(source, R.id.menu_mine_title, "field 'menuMineTitle'", TextView.class);
    // The layout must contain tv_total_number as a TextView, which is stored without any listener.
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    // The container views have no fields. Their debounced clicks go to the same onClick as the
    // icons.
    view = Utils.findRequiredView(source, R.id.rl_menu_calendar, "method 'onClick'");
    view2131493530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_application, "method 'onClick'");
    view2131493533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_message, "method 'onClick'");
    view2131493527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu_mine, "method 'onClick'");
    view2131493537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are reset, so a repeated call throws instead of touching
    // the activity again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuMessage = null;
    target.menuMessageTitle = null;
    target.menuCalendar = null;
    target.menuCalendarTitle = null;
    target.menuApplication = null;
    target.menuApplicationTitle = null;
    target.menuMine = null;
    target.menuMineTitle = null;
    target.tvTotalNumber = null;

    // Removes all eight click listeners in turn, so no view keeps the activity reachable through
    // its anonymous handler.
    view2131493528.setOnClickListener(null);
    view2131493528 = null;
    view2131493531.setOnClickListener(null);
    view2131493531 = null;
    view2131493534.setOnClickListener(null);
    view2131493534 = null;
    view2131493538.setOnClickListener(null);
    view2131493538 = null;
    view2131493530.setOnClickListener(null);
    view2131493530 = null;
    view2131493533.setOnClickListener(null);
    view2131493533 = null;
    view2131493527.setOnClickListener(null);
    view2131493527 = null;
    view2131493537.setOnClickListener(null);
    view2131493537 = null;
  }
}
