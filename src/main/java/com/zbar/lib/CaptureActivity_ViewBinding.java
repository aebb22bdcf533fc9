/*
 * View binding for CaptureActivity. The constructor looks up the surface and light views, stores
 * them in the activity's fields and sends light clicks to onClick. unbind clears those fields and
 * the click listener, and can run only once.
 */
package com.zbar.lib;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View viewIvLight;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // This constructor searches from the window's decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.svCapture = Utils.findRequiredViewAsType(source, R.id.sv_capture, "field 'svCapture'", SurfaceView.class);
    // A required lookup throws, with the given description, when the layout has no view with this
    // ID.
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    viewIvLight = view;
    // The debouncing listener drops clicks that come too quickly after one another before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svCapture = null;
    target.ivLight = null;

    // The listener is removed from the kept view so it no longer refers to the activity.
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
  }
}
