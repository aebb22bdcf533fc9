/*
 * Connects AddDeviceActivity's four view fields to its layout and sends taps on tv_device_icard,
 * ll_device_edit, btn_delete and tv_right to the activity's single onClick(View), which must tell
 * them apart by id. The constructor looks up and type-checks each view, and a missing or wrongly
 * typed one throws IllegalStateException. Each tapped view is also kept in a field here so that
 * unbind, which can run only once, can detach its listener after nulling the activity's fields.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View view2131493053;

  private View view2131493054;

  private View view2131493056;

  private View view2131493800;

  /**
   * Searches under the activity's decor view, so it must run after the content view is set, or the
   * lookups fail.
   */
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_device_icard, "field 'tvDeviceIcard' and method 'onClick'");
    target.tvDeviceIcard = Utils.castView(view, R.id.tv_device_icard, "field 'tvDeviceIcard'", LineSpaceExtraCompatTextView.class);
    view2131493053 = view;
    // The debounced listener turns a quick double tap into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", LineSpaceExtraCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_edit, "field 'llDeviceEdit' and method 'onClick'");
    target.llDeviceEdit = Utils.castView(view, R.id.ll_device_edit, "field 'llDeviceEdit'", LinearLayout.class);
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right has no field in the activity; only its listener is bound, so unbind clears the
    // listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind fails fast here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceIcard = null;
    target.tvDeviceName = null;
    target.llDeviceEdit = null;
    target.btnDelete = null;

    // Clearing the listeners removes each view's link to the activity, since every anonymous
    // listener holds target.
    view2131493053.setOnClickListener(null);
    view2131493053 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
