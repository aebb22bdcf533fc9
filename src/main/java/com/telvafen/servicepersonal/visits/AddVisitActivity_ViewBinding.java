/*
 * Connects an AddVisitActivity to its layout by finding each required view by id under a root view
 * and storing it in the activity's matching field. It also routes clicks from fifteen views to the
 * activity's single onClick method, and routes text edits in etContent to the activity's
 * onTextChanged method. The constructor does all of the wiring in one pass. unbind reverses it
 * once: it clears the activity's fields, detaches every listener it attached and drops its own
 * references. A second call to unbind throws. The views that received listeners are also kept in
 * this object's own fields, so unbind can still reach them after the activity's fields have been
 * nulled.
 */
package com.telvafen.servicepersonal.visits;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class AddVisitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. unbind uses that null to tell that the bindings were already cleared
   * and to refuse a second call.
   */
  private AddVisitActivity target;

  /**
   * Holds each view that got a click listener, apart from the activity's field for it. unbind
   * nulls the activity's fields before it detaches listeners, so it needs these references to
   * reach the views.
   */
  private View rlJointVisitVolunteersView;
  private View rlVisitAddressView;
  private View rlJointVisitStaffsView;
  private View tvRightView;
  private View etContentView;
  /**
   * Kept because removeTextChangedListener removes a watcher only when handed this exact instance.
   */
  private TextWatcher etContentTextWatcher;
  private View tvAddressMapView;
  private View rlJointVisitOtherView;
  private View rlClientView;
  private View llAddImageView;
  private View tvDeleteDraftView;
  private View tvSaveAsDraftView;
  private View tvStartVoiceView;
  private View imgVoiceView;
  private View imgDeleteVoiceView;
  private View llSubordinateAreaView;
  private View rlVisitTimeView;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be in
   * place, or the required lookups below throw.
   */
  public AddVisitActivity_ViewBinding(AddVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView, findRequiredViewAsType and castView call throws if the id is absent or
   * the view has the wrong type. The quoted text names the field or method for that error message.
   * Every listener created here captures target, so each view keeps the activity reachable until
   * unbind detaches it.
   */
  public AddVisitActivity_ViewBinding(AddVisitActivity target, View source) {
    this.target = target;

    View view;
    target.tvJointVisitVolunteers = Utils.findRequiredViewAsType(source, R.id.tv_joint_visit_volunteers, "field 'tvJointVisitVolunteers'", TextView.class);
    target.tvJointVisitStaffs = Utils.findRequiredViewAsType(source, R.id.tv_joint_visit_staffs, "field 'tvJointVisitStaffs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_joint_visit_volunteers, "field 'rlJointVisitVolunteers' and method 'onClick'");
    target.rlJointVisitVolunteers = Utils.castView(view, R.id.rl_joint_visit_volunteers, "field 'rlJointVisitVolunteers'", RelativeLayout.class);
    rlJointVisitVolunteersView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables on the main
    // thread. Its enabled flag is shared by all such listeners, so a tap on one view can swallow a
    // near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which has to tell them apart by the
        // view it receives, such as its id.
        target.onClick(p0);
      }
    });
    // Same pattern as above: look the view up once, cast it for the activity's field, remember the
    // raw view for unbind, then attach a debounced click forwarder.
    view = Utils.findRequiredView(source, R.id.rl_visit_address, "field 'rlVisitAddress' and method 'onClick'");
    target.rlVisitAddress = Utils.castView(view, R.id.rl_visit_address, "field 'rlVisitAddress'", RelativeLayout.class);
    rlVisitAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_joint_visit_staffs, "field 'rlJointVisitStaffs' and method 'onClick'");
    target.rlJointVisitStaffs = Utils.castView(view, R.id.rl_joint_visit_staffs, "field 'rlJointVisitStaffs'", RelativeLayout.class);
    rlJointVisitStaffsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for the activity's field, with no listener attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
    // The description names both the field and onTextChanged, because this view feeds the
    // activity's field and a text watcher.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
    etContentView = view;
    // Forwards only onTextChanged, passing its arguments unchanged: the text, the start index, the
    // number of characters replaced and the number of new characters. beforeTextChanged and
    // afterTextChanged do nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_map, "field 'tvAddressMap' and method 'onClick'");
    target.tvAddressMap = Utils.castView(view, R.id.tv_address_map, "field 'tvAddressMap'", TextView.class);
    tvAddressMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvSubordinateArea = Utils.findRequiredViewAsType(source, R.id.tv_subordinate_area, "field 'tvSubordinateArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_joint_visit_others, "field 'rlJointVisitOther' and method 'onClick'");
    target.rlJointVisitOther = Utils.castView(view, R.id.rl_joint_visit_others, "field 'rlJointVisitOther'", RelativeLayout.class);
    rlJointVisitOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJointVisitOthers = Utils.findRequiredViewAsType(source, R.id.tv_joint_visit_others, "field 'tvJointVisitOthers'", TextView.class);
    // Stored as a plain View, so no type is checked beyond the view being present.
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    view = Utils.findRequiredView(source, R.id.rl_client, "field 'rlClient' and method 'onClick'");
    target.rlClient = Utils.castView(view, R.id.rl_client, "field 'rlClient'", RelativeLayout.class);
    rlClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage' and method 'onClick'");
    target.llAddImage = Utils.castView(view, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    llAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_draft, "field 'tvDeleteDraft' and method 'onClick'");
    target.tvDeleteDraft = Utils.castView(view, R.id.tv_delete_draft, "field 'tvDeleteDraft'", TextView.class);
    tvDeleteDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_as_draft, "field 'tvSaveAsDraft' and method 'onClick'");
    target.tvSaveAsDraft = Utils.castView(view, R.id.tv_save_as_draft, "field 'tvSaveAsDraft'", TextView.class);
    tvSaveAsDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and description use the underscored name tv_start_voice, while this binding's own
    // reference is named tvStartVoiceView.
    view = Utils.findRequiredView(source, R.id.tv_start_voice, "field 'tv_start_voice' and method 'onClick'");
    target.tv_start_voice = Utils.castView(view, R.id.tv_start_voice, "field 'tv_start_voice'", TextView.class);
    tvStartVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_yuyin and rl_pingjia are only looked up and assigned; neither gets a listener here.
    target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
    target.rl_pingjia = Utils.findRequiredViewAsType(source, R.id.rl_pingjia, "field 'rl_pingjia'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'img_voice' and method 'onClick'");
    target.img_voice = Utils.castView(view, R.id.img_voice, "field 'img_voice'", ImageView.class);
    imgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_voice, "field 'img_delete_voice' and method 'onClick'");
    target.img_delete_voice = Utils.castView(view, R.id.img_delete_voice, "field 'img_delete_voice'", ImageView.class);
    imgDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
    target.pgsBar = Utils.findRequiredViewAsType(source, R.id.pgsBar, "field 'pgsBar'", ProgressBar.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.tv_visit_address = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tv_visit_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subordinate_area, "field 'llSubordinateArea' and method 'onClick'");
    target.llSubordinateArea = Utils.castView(view, R.id.ll_subordinate_area, "field 'llSubordinateArea'", LinearLayout.class);
    llSubordinateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhotoTip = Utils.findRequiredViewAsType(source, R.id.ll_photo_tip, "field 'llPhotoTip'", LinearLayout.class);
    // Bound only for clicks. The activity has no field for this view, so rlVisitTimeView is the
    // only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_visit_time, "method 'onClick'");
    rlVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local, then cleared on this object before any other work. Any later call to
    // unbind then sees null and throws.
    AddVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every view field of the activity set by the constructor is null, so the
    // activity must not use them after unbinding.
    target.tvJointVisitVolunteers = null;
    target.tvJointVisitStaffs = null;
    target.rlJointVisitVolunteers = null;
    target.rlVisitAddress = null;
    target.rlJointVisitStaffs = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvAddressMap = null;
    target.tvTime = null;
    target.llAddress = null;
    target.tvSubordinateArea = null;
    target.rlJointVisitOther = null;
    target.tvJointVisitOthers = null;
    target.editLine = null;
    target.rlClient = null;
    target.tvClientName = null;
    target.llImage = null;
    target.llAddImage = null;
    target.tvDeleteDraft = null;
    target.tvSaveAsDraft = null;
    target.tv_start_voice = null;
    target.rl_yuyin = null;
    target.rl_pingjia = null;
    target.img_voice = null;
    target.img_delete_voice = null;
    target.tv_voice_time = null;
    target.pgsBar = null;
    target.tvVisitTime = null;
    target.tv_visit_address = null;
    target.llSubordinateArea = null;
    target.llPhotoTip = null;

    // Each setOnClickListener(null) removes a listener that captured the activity. Without it, a
    // view that outlives the activity would keep the activity reachable.
    rlJointVisitVolunteersView.setOnClickListener(null);
    rlJointVisitVolunteersView = null;
    rlVisitAddressView.setOnClickListener(null);
    rlVisitAddressView = null;
    rlJointVisitStaffsView.setOnClickListener(null);
    rlJointVisitStaffsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    // Cleared only after the removal just above, which matches the watcher by instance. Clearing
    // it first would leave the watcher attached and still forwarding edits to the activity.
    etContentTextWatcher = null;
    etContentView = null;
    tvAddressMapView.setOnClickListener(null);
    tvAddressMapView = null;
    rlJointVisitOtherView.setOnClickListener(null);
    rlJointVisitOtherView = null;
    rlClientView.setOnClickListener(null);
    rlClientView = null;
    llAddImageView.setOnClickListener(null);
    llAddImageView = null;
    tvDeleteDraftView.setOnClickListener(null);
    tvDeleteDraftView = null;
    tvSaveAsDraftView.setOnClickListener(null);
    tvSaveAsDraftView = null;
    tvStartVoiceView.setOnClickListener(null);
    tvStartVoiceView = null;
    imgVoiceView.setOnClickListener(null);
    imgVoiceView = null;
    imgDeleteVoiceView.setOnClickListener(null);
    imgDeleteVoiceView = null;
    llSubordinateAreaView.setOnClickListener(null);
    llSubordinateAreaView = null;
    // Last of the fifteen detachments. Its view is reachable only through this field, because the
    // activity never held it.
    rlVisitTimeView.setOnClickListener(null);
    rlVisitTimeView = null;
  }
}
