/*
 * Connects each annotated field of VoiceEvaluateActivity to the view with the matching id, and
 * nulls the same fields again on unbind.
 */
package com.telvafen.servicepersonal.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.CustomCircleProgressBar;

public class VoiceEvaluateActivity_ViewBinding implements Unbinder {
  private VoiceEvaluateActivity target;

  @UiThread
  public VoiceEvaluateActivity_ViewBinding(VoiceEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceEvaluateActivity_ViewBinding(VoiceEvaluateActivity target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.img_voice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'img_voice'", ImageView.class);
    target.mChronometerTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'mChronometerTime'", TextView.class);
    target.icon_record = Utils.findRequiredViewAsType(source, R.id.icon_record, "field 'icon_record'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.voice_progressbar, "field 'progressBar'", CustomCircleProgressBar.class);
    target.img_playrecord = Utils.findRequiredViewAsType(source, R.id.img_playrecord, "field 'img_playrecord'", ImageView.class);
    target.tv_start_end = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tv_start_end'", TextView.class);
    target.btn_again_voice = Utils.findRequiredViewAsType(source, R.id.btn_again_voice, "field 'btn_again_voice'", TextView.class);
    target.btn_upload_voice = Utils.findRequiredViewAsType(source, R.id.btn_upload_voice, "field 'btn_upload_voice'", TextView.class);
    target.ll_btn_voice = Utils.findRequiredViewAsType(source, R.id.ll_btn_voice, "field 'll_btn_voice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_right = null;
    target.img_voice = null;
    target.mChronometerTime = null;
    target.icon_record = null;
    target.progressBar = null;
    target.img_playrecord = null;
    target.tv_start_end = null;
    target.btn_again_voice = null;
    target.btn_upload_voice = null;
    target.ll_btn_voice = null;
  }
}
