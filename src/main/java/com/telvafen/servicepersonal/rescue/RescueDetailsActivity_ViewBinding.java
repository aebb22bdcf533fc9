/*
 * Connects a RescueDetailsActivity to the views of its layout and later removes those links. The
 * constructor looks up each view by resource id under a root view, casts it to the field's type
 * and stores it in the activity's fields. Eight of those views also get a
 * DebouncingOnClickListener that forwards the click to the activity's single onClick method, and
 * this object keeps those eight views in its own fields. unbind may run only once after
 * construction: it nulls the activity's view fields, detaches the eight listeners and drops the
 * views stored here.
 */
package com.telvafen.servicepersonal.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

/**
 * Implements Unbinder, whose unbind undoes everything the two-argument constructor sets up.
 */
public class RescueDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks that the bindings were already cleared, and unbind
   * checks for that first.
   */
  private RescueDetailsActivity target;

  /**
   * Each of the eight View fields below keeps one clicked view so unbind can remove its listener.
   * They are set only in the constructor and nulled only in unbind.
   */
  private View view2131231774;

  private View view2131231045;

  private View view2131231002;

  private View view2131231061;

  private View view2131232191;

  private View view2131231868;

  private View view2131230994;

  private View view2131231049;

  public RescueDetailsActivity_ViewBinding(RescueDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RescueDetailsActivity_ViewBinding(final RescueDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that failure message.
    target.mvRescue = Utils.findRequiredViewAsType(source, R.id.mv_rescue, "field 'mvRescue'", MapView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    // A view that is both a field and a click target is fetched untyped first. The same View
    // object is then cast into the activity field and also kept here for the listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    view2131231774 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, then calls
    // doClick. doClick passes the clicked view on, so the shared onClick can tell the sources
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", LineSpaceExtraCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", LineSpaceExtraCompatTextView.class);
    target.llRescueDetailsImage = Utils.findRequiredViewAsType(source, R.id.ll_rescue_details_image, "field 'llRescueDetailsImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two photo-count text views are plain fields with no listener.
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.llExecute = Utils.findRequiredViewAsType(source, R.id.ll_execute, "field 'llExecute'", LinearLayout.class);
    target.tvCompletedTime = Utils.findRequiredViewAsType(source, R.id.tv_completed_time, "field 'tvCompletedTime'", TextView.class);
    target.tvCompletedContent = Utils.findRequiredViewAsType(source, R.id.tv_completed_content, "field 'tvCompletedContent'", LineSpaceExtraCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_completed_photo, "field 'ivCompletedPhoto' and method 'onClick'");
    target.ivCompletedPhoto = Utils.castView(view, R.id.iv_completed_photo, "field 'ivCompletedPhoto'", ImageView.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompletedPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_completed_photo_num, "field 'tvCompletedPhotoNum'", TextView.class);
    target.llCompletedImage = Utils.findRequiredViewAsType(source, R.id.ll_completed_image, "field 'llCompletedImage'", LinearLayout.class);
    target.llRescueDetailsCompleted = Utils.findRequiredViewAsType(source, R.id.ll_rescue_details_completed, "field 'llRescueDetailsCompleted'", LinearLayout.class);
    target.tvUnexecutedReason = Utils.findRequiredViewAsType(source, R.id.tv_unexecuted_reason, "field 'tvUnexecutedReason'", LineSpaceExtraCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_unexecuted_photo, "field 'ivUnexecutedPhoto' and method 'onClick'");
    target.ivUnexecutedPhoto = Utils.castView(view, R.id.iv_unexecuted_photo, "field 'ivUnexecutedPhoto'", ImageView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnexecutedPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_unexecuted_photo_num, "field 'tvUnexecutedPhotoNum'", TextView.class);
    target.llUnexecutedImage = Utils.findRequiredViewAsType(source, R.id.ll_unexecuted_image, "field 'llUnexecutedImage'", LinearLayout.class);
    target.llRescueDetailsUnexecuted = Utils.findRequiredViewAsType(source, R.id.ll_rescue_details_unexecuted, "field 'llRescueDetailsUnexecuted'", LinearLayout.class);
    // These four views are click targets only. They have no activity field, so they are found
    // without a cast and kept only in this object's fields.
    view = Utils.findRequiredView(source, R.id.tv_unable_execute, "method 'onClick'");
    view2131232191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute, "method 'onClick'");
    view2131231868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onClick'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity while any later call sees null.
    RescueDetailsActivity target = this.target;
    // A second call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field, so the activity keeps no reference to these views after
    // unbinding.
    target.mvRescue = null;
    target.llCustomer = null;
    target.tvCustomerName = null;
    target.tvReleaseTime = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.llRescueDetailsImage = null;
    target.ivPhoto = null;
    target.tvPhotoNumber = null;
    target.llExecute = null;
    target.tvCompletedTime = null;
    target.tvCompletedContent = null;
    target.ivCompletedPhoto = null;
    target.tvCompletedPhotoNum = null;
    target.llCompletedImage = null;
    target.llRescueDetailsCompleted = null;
    target.tvUnexecutedReason = null;
    target.ivUnexecutedPhoto = null;
    target.tvUnexecutedPhotoNum = null;
    target.llUnexecutedImage = null;
    target.llRescueDetailsUnexecuted = null;

    // Listeners are removed through the views stored here, not through the activity fields. The
    // four click-only views have no activity field, and the activity fields were already nulled
    // above.
    view2131231774.setOnClickListener(null);
    view2131231774 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131232191.setOnClickListener(null);
    view2131232191 = null;
    view2131231868.setOnClickListener(null);
    view2131231868 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
