/*
 * Binds the video preview screen. The player, the seek bar, two time labels and two layouts are
 * looked up in the activity's window and stored in its fields. The back and save texts also get
 * debounced click listeners that both call onViewClicked. unbind nulls the eight fields and
 * removes the two listeners.
 */
package com.telvafen.servicepersonal.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jia.jsplayer.video.JsPlayer;
import com.telvafen.servicepersonal.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * These two fields hold the back and save views so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131493688;

  private View view2131493689;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.js_player, "field 'player'", JsPlayer.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.currTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currTime'", TextView.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.controller_layout, "field 'controlLayout'", LinearLayout.class);
    target.matchingBack = Utils.findRequiredViewAsType(source, R.id.matching_back, "field 'matchingBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131493688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and save share onViewClicked, which receives the clicked view and must branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131493689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.seekBar = null;
    target.currTime = null;
    target.countTime = null;
    target.controlLayout = null;
    target.matchingBack = null;
    target.tvBack = null;
    target.tvSave = null;

    view2131493688.setOnClickListener(null);
    view2131493688 = null;
    view2131493689.setOnClickListener(null);
    view2131493689 = null;
  }
}
