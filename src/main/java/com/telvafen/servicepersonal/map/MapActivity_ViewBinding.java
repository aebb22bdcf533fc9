/*
 * Puts MapActivity's Baidu MapView into its field and sends clicks on the zoom-in and zoom-out
 * icons to its onClick. The one-argument constructor searches the window's decor view, so the
 * content layout must already be set when it runs.
 */
package com.telvafen.servicepersonal.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvafen.servicepersonal.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View view2131493541;

  private View view2131493542;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // iv_add and iv_reduce fill no fields in MapActivity; they are looked up only to receive
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131493541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
    view2131493542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;

    view2131493541.setOnClickListener(null);
    view2131493541 = null;
    view2131493542.setOnClickListener(null);
    view2131493542 = null;
  }
}
