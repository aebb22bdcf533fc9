/*
 * Looks up every view the visit-details screen needs inside a source view and stores each one into
 * a field of VisitDetailsActivity. Clicks on the address, customer name, photo, voice button and
 * play-voice views go to that activity's single onClick. Each of those clickable views is also
 * kept in a field here, so that unbind can detach its listener later. All binding happens in the
 * constructor, and unbind may run only once afterwards: it nulls the activity's fields, then
 * clears and drops the listeners, and a second call throws IllegalStateException.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AlignTextview;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class VisitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is set in the constructor and nulled by unbind, and its null value is what
   * marks the bindings as already cleared.
   */
  private VisitDetailsActivity target;

  /**
   * This field and the four view fields below hold the clickable views only so unbind can remove
   * the listeners attached here; the activity's own fields are cleared separately.
   */
  private View tvAddressView;

  private View tvCustomerNameView;

  private View ivPhotoView;

  private View btnVoiceView;

  private View playVoiceView;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole activity
   * content, and the layout must already be set on the window or the required lookups fail.
   */
  public VisitDetailsActivity_ViewBinding(VisitDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitDetailsActivity_ViewBinding(final VisitDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description in its message, when the id
    // is absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    // Views that also take clicks are fetched untyped first, so the same View can be cast into the
    // field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", LineSpaceExtraCompatTextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click has
    // been processed, then forwards the clicked view to the activity; all five clickable views
    // share that one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onClick'");
    target.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.llCommonVisit = Utils.findRequiredViewAsType(source, R.id.ll_common_visit, "field 'llCommonVisit'", LinearLayout.class);
    target.llVisitAddress = Utils.findRequiredViewAsType(source, R.id.ll_visit_address, "field 'llVisitAddress'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AlignTextview.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPrePlay = Utils.findRequiredViewAsType(source, R.id.iv_pre_play, "field 'ivPrePlay'", ImageView.class);
    target.tvPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tvPhotoNumber'", TextView.class);
    target.llRescueDetailsImage = Utils.findRequiredViewAsType(source, R.id.ll_rescue_details_image, "field 'llRescueDetailsImage'", LinearLayout.class);
    target.tvVisitInternalMembers = Utils.findRequiredViewAsType(source, R.id.tv_visit_internal_members, "field 'tvVisitInternalMembers'", TextView.class);
    target.tvVisitVolunteer = Utils.findRequiredViewAsType(source, R.id.tv_visit_volunteer, "field 'tvVisitVolunteer'", TextView.class);
    target.tvVisitExternalMembers = Utils.findRequiredViewAsType(source, R.id.tv_visit_external_members, "field 'tvVisitExternalMembers'", TextView.class);
    target.llVisitInternalMembers = Utils.findRequiredViewAsType(source, R.id.ll_visit_internal_members, "field 'llVisitInternalMembers'", LinearLayout.class);
    target.llVisitVolunteer = Utils.findRequiredViewAsType(source, R.id.ll_visit_volunteer, "field 'llVisitVolunteer'", LinearLayout.class);
    target.llVisitExternalMembers = Utils.findRequiredViewAsType(source, R.id.ll_visit_external_members, "field 'llVisitExternalMembers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btn_voice' and method 'onClick'");
    target.btn_voice = Utils.castView(view, R.id.btn_voice, "field 'btn_voice'", TextView.class);
    btnVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playVoice, "field 'playVoice' and method 'onClick'");
    target.playVoice = Utils.castView(view, R.id.playVoice, "field 'playVoice'", TextView.class);
    playVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_visit_address = Utils.findRequiredViewAsType(source, R.id.tv_visit_address, "field 'tv_visit_address'", TextView.class);
    target.tvVisitOperatorname = Utils.findRequiredViewAsType(source, R.id.tv_visit_operatorname, "field 'tvVisitOperatorname'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field, so the activity's views can still be
    // reset after this object stops referencing it.
    VisitDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitTime = null;
    target.tvAddress = null;
    target.tvCustomerName = null;
    target.llCustomer = null;
    target.llCommonVisit = null;
    target.llVisitAddress = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.ivPrePlay = null;
    target.tvPhotoNumber = null;
    target.llRescueDetailsImage = null;
    target.tvVisitInternalMembers = null;
    target.tvVisitVolunteer = null;
    target.tvVisitExternalMembers = null;
    target.llVisitInternalMembers = null;
    target.llVisitVolunteer = null;
    target.llVisitExternalMembers = null;
    target.btn_voice = null;
    target.playVoice = null;
    target.ll_voice = null;
    target.ll_address = null;
    target.tv_visit_address = null;
    target.tvVisitOperatorname = null;

    // Listeners are removed through the remembered views, because the activity's fields were
    // already nulled above; this releases the anonymous listeners, which each hold the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    btnVoiceView.setOnClickListener(null);
    btnVoiceView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
  }
}
