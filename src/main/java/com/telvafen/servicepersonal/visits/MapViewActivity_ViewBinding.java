/*
 * Binds a MapViewActivity to its layout. The view under mapView is stored in bmapView, and the
 * iv_zoomin and iv_zoomout views, which have no fields, each send debounced clicks to onClick.
 * unbind nulls bmapView and removes both listeners.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvafen.servicepersonal.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  /**
   * These two fields are the only references to the zoom views, since the activity keeps none;
   * unbind needs them to drop the listeners.
   */
  private View view2131493556;

  private View view2131493557;

  public MapViewActivity_ViewBinding(MapViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    View view;
    // MapView is the Baidu map widget; this lookup fails if the view under mapView is of another
    // type.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_zoomin, "method 'onClick'");
    view2131493556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoomout, "method 'onClick'");
    view2131493557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;

    view2131493556.setOnClickListener(null);
    view2131493556 = null;
    view2131493557.setOnClickListener(null);
    view2131493557 = null;
  }
}
