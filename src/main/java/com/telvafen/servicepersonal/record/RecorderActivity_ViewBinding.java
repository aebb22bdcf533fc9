/*
 * Binds the recording screen into the activity: the camera preview, focus frame, record progress
 * button, flash icon, watermark texts and their layout become fields. Three views get debounced
 * click listeners that call onViewClicked, and the back icon is bound for its click only, with no
 * field. unbind nulls the eleven fields and then detaches the three listeners through the views
 * kept here.
 */
package com.telvafen.servicepersonal.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.record.ui.CameraView;
import com.telvafen.servicepersonal.record.ui.FocusImageView;
import com.telvafen.servicepersonal.widgets.CustomCircleProgressBar;

public class RecorderActivity_ViewBinding implements Unbinder {
  private RecorderActivity target;

  /**
   * These three fields keep the progress bar, the flash icon and the back icon so unbind can
   * remove their click listeners.
   */
  private View view2131493700;

  private View view2131493695;

  private View view2131493305;

  public RecorderActivity_ViewBinding(RecorderActivity target) {
    // Binds against the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public RecorderActivity_ViewBinding(final RecorderActivity target, View source) {
    this.target = target;

    View view;
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgPlayrecord = Utils.findRequiredViewAsType(source, R.id.img_playrecord, "field 'imgPlayrecord'", ImageView.class);
    target.timerStr = Utils.findRequiredViewAsType(source, R.id.timer_str, "field 'timerStr'", TextView.class);
    // The view is looked up once so that one reference can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ccpb_progressbar, "field 'ccpbProgressbar' and method 'onViewClicked'");
    target.ccpbProgressbar = Utils.castView(view, R.id.ccpb_progressbar, "field 'ccpbProgressbar'", CustomCircleProgressBar.class);
    view2131493700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera view and the focus frame get fields only; no touch or focus listener is attached
    // here.
    target.mRecordCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mRecordCameraView'", CameraView.class);
    target.mRecorderFocusIv = Utils.findRequiredViewAsType(source, R.id.recorder_focus_iv, "field 'mRecorderFocusIv'", FocusImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_hlight, "field 'ivHlight' and method 'onViewClicked'");
    target.ivHlight = Utils.castView(view, R.id.iv_hlight, "field 'ivHlight'", ImageView.class);
    view2131493695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ll_watermark_info = Utils.findRequiredViewAsType(source, R.id.ll_watermark_info, "field 'll_watermark_info'", LinearLayout.class);
    // The activity has no field for the back icon, so this binding's own field is the only
    // reference used later to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131493305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecorderActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.imgPlayrecord = null;
    target.timerStr = null;
    target.ccpbProgressbar = null;
    target.mRecordCameraView = null;
    target.mRecorderFocusIv = null;
    target.ivHlight = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.ll_watermark_info = null;

    view2131493700.setOnClickListener(null);
    view2131493700 = null;
    view2131493695.setOnClickListener(null);
    view2131493695 = null;
    view2131493305.setOnClickListener(null);
    view2131493305 = null;
  }
}
