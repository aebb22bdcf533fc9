/*
 * Wires the customer-information screen's views into the activity's fields and sends clicks from
 * twelve views to the activity's single onClick(View), which must tell them apart by the view it
 * receives. The constructor looks up every view by id under one root view. It fails at once if a
 * view is missing or has the wrong type, and it keeps each clickable view in a private field.
 * unbind later clears the activity's fields and removes those listeners, and it may run only once
 * per binding.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

public class CustomerInformationActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity. unbind sets it to null, and a null value is how a second
   * unbind call is detected.
   */
  private CustomerInformationActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's own fields, so unbind can remove
   * its listener. The last two, the customer information row and the order "more" view, have no
   * activity field, so these are their only references.
   */
  private View tvCareMoreView;
  private View tvCareDetailsView;
  private View llCareinfoView;
  private View tvOrderDetailsView;
  private View llOrderInfoView;
  private View civRightView;
  private View civRightAddView;
  private View tvSeeMoreView;
  private View tvHealthMoreView;
  private View imgCallPhoneView;
  private View llCustomerInformationView;
  private View tvOrderMoreView;

  /**
   * Searches the activity's whole window through its decor view. Every id below must already exist
   * in the window, so this overload only works after the activity's content view has been set;
   * before that the required lookups throw.
   */
  public CustomerInformationActivity_ViewBinding(CustomerInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each required lookup throws if its id is absent, so
   * removing or renaming any of these ids in the layout makes this constructor fail for the whole
   * screen rather than leave a field null.
   */
  public CustomerInformationActivity_ViewBinding(CustomerInformationActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llVisitInfo = Utils.findRequiredViewAsType(source, R.id.ll_visit_info, "field 'llVisitInfo'", LinearLayout.class);
    target.tvCareData = Utils.findRequiredViewAsType(source, R.id.tv_care_data, "field 'tvCareData'", TextView.class);
    // For clickable views the raw View is fetched first and cast in a separate step. The same
    // instance is then both stored in the activity's typed field and kept untyped for unbind. The
    // description names both the field and onClick, so a failure message points at both uses.
    View view = Utils.findRequiredView(source, R.id.tv_care_more, "field 'tvCareMore' and method 'onClick'");
    target.tvCareMore = Utils.castView(view, R.id.tv_care_more, "field 'tvCareMore'", TextView.class);
    tvCareMoreView = view;
    // The debouncing listener ignores further debounced clicks until the main thread has handled
    // the current one, so a fast double tap reaches onClick once. The anonymous listener captures
    // target, so the view keeps the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener forwards to the same onClick, so the activity must switch on the view id to
    // tell, for example, the care "details" link from the care "more" link.
    view = Utils.findRequiredView(source, R.id.tv_care_details, "field 'tvCareDetails' and method 'onClick'");
    target.tvCareDetails = Utils.castView(view, R.id.tv_care_details, "field 'tvCareDetails'", TextView.class);
    tvCareDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.tvCareTime = Utils.findRequiredViewAsType(source, R.id.tv_care_time, "field 'tvCareTime'", TextView.class);
    target.tvCareContent = Utils.findRequiredViewAsType(source, R.id.tv_care_content, "field 'tvCareContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_careinfo, "field 'llCareinfo' and method 'onClick'");
    target.llCareinfo = Utils.castView(view, R.id.ll_careinfo, "field 'llCareinfo'", LinearLayout.class);
    llCareinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderData = Utils.findRequiredViewAsType(source, R.id.tv_order_data, "field 'tvOrderData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails' and method 'onClick'");
    target.tvOrderDetails = Utils.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
    tvOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo' and method 'onClick'");
    target.llOrderInfo = Utils.castView(view, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    llOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'llNoRecord'", LinearLayout.class);
    // castView checks the found view against the project's ClickImageView class, so changing this
    // widget type in the layout makes binding fail here.
    view = Utils.findRequiredView(source, R.id.civ_right, "field 'civRight' and method 'onClick'");
    target.civRight = Utils.castView(view, R.id.civ_right, "field 'civRight'", ClickImageView.class);
    civRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_right_add, "field 'civRightAdd' and method 'onClick'");
    target.civRightAdd = Utils.castView(view, R.id.civ_right_add, "field 'civRightAdd'", ClickImageView.class);
    civRightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerDetailInformation = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_information, "field 'tvCustomerDetailInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onClick'");
    target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view must be a ListViewNoScroll, not a plain ListView, or the typed lookup throws.
    target.lvVisitRecord = Utils.findRequiredViewAsType(source, R.id.lv_visit_record, "field 'lvVisitRecord'", ListViewNoScroll.class);
    target.tvVisitRecord = Utils.findRequiredViewAsType(source, R.id.tv_visit_record, "field 'tvVisitRecord'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDomicileAdress = Utils.findRequiredViewAsType(source, R.id.tv_domicile_adress, "field 'tvDomicileAdress'", TextView.class);
    target.tvPresentLandAdress = Utils.findRequiredViewAsType(source, R.id.tv_present_land_adress, "field 'tvPresentLandAdress'", TextView.class);
    target.tvHealthData = Utils.findRequiredViewAsType(source, R.id.tv_health_data, "field 'tvHealthData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_health_more, "field 'tvHealthMore' and method 'onClick'");
    target.tvHealthMore = Utils.castView(view, R.id.tv_health_more, "field 'tvHealthMore'", TextView.class);
    tvHealthMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHealthData = Utils.findRequiredViewAsType(source, R.id.ll_health_data, "field 'llHealthData'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_call_phone, "field 'imgCallPhone' and method 'onClick'");
    target.imgCallPhone = Utils.castView(view, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    imgCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click. The activity has no field for this view, so there is no cast, and
    // the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_customer_information, "method 'onClick'");
    llCustomerInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only as well, like the customer information row above.
    view = Utils.findRequiredView(source, R.id.tv_order_more, "method 'onClick'");
    tvOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the rest of the method keep clearing fields after the binding has been
    // marked cleared.
    CustomerInformationActivity target = this.target;
    // A second call fails here with a clear message instead of reaching the field writes below
    // with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer refers to views of the
    // old layout. Activity code that reads these fields after unbind gets null.
    target.tvTime = null;
    target.tvState = null;
    target.llVisitInfo = null;
    target.tvCareData = null;
    target.tvCareMore = null;
    target.tvCareDetails = null;
    target.tvCreatorName = null;
    target.tvCareTime = null;
    target.tvCareContent = null;
    target.llCareinfo = null;
    target.tvOrderData = null;
    target.tvOrderDetails = null;
    target.tvOrderType = null;
    target.tvOrderName = null;
    target.tvOrderTime = null;
    target.tvOrderContent = null;
    target.tvOrderState = null;
    target.llOrderInfo = null;
    target.llNoRecord = null;
    target.civRight = null;
    target.civRightAdd = null;
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.tvCustomerPhone = null;
    target.tvCustomerDetailInformation = null;
    target.tvSeeMore = null;
    target.lvVisitRecord = null;
    target.tvVisitRecord = null;
    target.tvAge = null;
    target.tvDomicileAdress = null;
    target.tvPresentLandAdress = null;
    target.tvHealthData = null;
    target.tvHealthMore = null;
    target.llHealthData = null;
    target.scrollView = null;
    target.imgCallPhone = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listeners,
    // which capture target. These fields are only non-null because the constructor sets every one,
    // so unbind must follow a completed construction.
    tvCareMoreView.setOnClickListener(null);
    tvCareMoreView = null;
    tvCareDetailsView.setOnClickListener(null);
    tvCareDetailsView = null;
    llCareinfoView.setOnClickListener(null);
    llCareinfoView = null;
    tvOrderDetailsView.setOnClickListener(null);
    tvOrderDetailsView = null;
    llOrderInfoView.setOnClickListener(null);
    llOrderInfoView = null;
    civRightView.setOnClickListener(null);
    civRightView = null;
    civRightAddView.setOnClickListener(null);
    civRightAddView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
    tvHealthMoreView.setOnClickListener(null);
    tvHealthMoreView = null;
    imgCallPhoneView.setOnClickListener(null);
    imgCallPhoneView = null;
    llCustomerInformationView.setOnClickListener(null);
    llCustomerInformationView = null;
    tvOrderMoreView.setOnClickListener(null);
    tvOrderMoreView = null;
  }
}
