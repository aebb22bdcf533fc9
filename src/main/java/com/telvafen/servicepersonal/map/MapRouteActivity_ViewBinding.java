/*
 * Binds MapRouteActivity's views, found under a root view, to the activity's fields, and attaches
 * debounced click listeners to six of them (ll_bus, ll_car, ll_bike, ll_walk, iv_reduce, iv_add).
 * Every one of those listeners forwards to target.onClick. The constructor must run before
 * unbind(), which clears the fields and detaches the listeners. The view fields exist only so
 * unbind can reach the clickable views again, and a second unbind throws because target has
 * already been nulled.
 */
package com.telvafen.servicepersonal.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class MapRouteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private MapRouteActivity target;

  /**
   * Each of these six fields holds one clickable view from binding so unbind can remove its
   * listener; the numbers in the names are kept as they stand.
   */
  private View view2131231107;

  private View view2131231109;

  private View view2131231103;

  private View view2131231291;

  private View view2131231049;

  private View view2131230994;

  /**
   * Uses the window's decor view as the search root, so every looked-up ID must exist somewhere in
   * the activity's content view.
   */
  public MapRouteActivity_ViewBinding(MapRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups stop binding with an exception if an ID is missing or has the wrong type; the
   * string argument names the field in that message.
   */
  public MapRouteActivity_ViewBinding(final MapRouteActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    target.ivBus = Utils.findRequiredViewAsType(source, R.id.iv_bus, "field 'ivBus'", ImageView.class);
    target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
    // Lookup and cast are split for clickable views so the same View can be stored for unbind and
    // given a listener; the four rows share one onClick, which has to tell them apart by view ID.
    view = Utils.findRequiredView(source, R.id.ll_bus, "field 'llBus' and method 'onClick'");
    target.llBus = Utils.castView(view, R.id.ll_bus, "field 'llBus'", LinearLayout.class);
    view2131231107 = view;
    // The debouncing listener keeps a quick double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onClick'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBike = Utils.findRequiredViewAsType(source, R.id.iv_bike, "field 'ivBike'", ImageView.class);
    target.tvBike = Utils.findRequiredViewAsType(source, R.id.tv_bike, "field 'tvBike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bike, "field 'llBike' and method 'onClick'");
    target.llBike = Utils.castView(view, R.id.ll_bike, "field 'llBike'", LinearLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWalk = Utils.findRequiredViewAsType(source, R.id.iv_walk, "field 'ivWalk'", ImageView.class);
    target.tvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'tvWalk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_walk, "field 'llWalk' and method 'onClick'");
    target.llWalk = Utils.castView(view, R.id.ll_walk, "field 'llWalk'", LinearLayout.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // civLeft and toolbar get no listener, so unbind only nulls their fields.
    target.civLeft = Utils.findRequiredViewAsType(source, R.id.civ_left, "field 'civLeft'", ClickImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // iv_reduce and iv_add are bound as ClickImageView and also forward to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ClickImageView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ClickImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapRouteActivity target = this.target;
    // Fails fast instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so the fields are null after unbinding.
    target.bmapView = null;
    target.ivBus = null;
    target.tvBus = null;
    target.llBus = null;
    target.ivCar = null;
    target.tvCar = null;
    target.llCar = null;
    target.ivBike = null;
    target.tvBike = null;
    target.llBike = null;
    target.ivWalk = null;
    target.tvWalk = null;
    target.llWalk = null;
    target.civLeft = null;
    target.toolbar = null;
    target.ivReduce = null;
    target.ivAdd = null;

    // Each anonymous listener captures target, so the listeners are removed before the stored
    // views are dropped.
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
  }
}
