/*
 * Wires the order details screen's views into fields of an OrderDetailsActivity and routes clicks
 * on ten of them to that activity's single onClick handler. The constructor looks up each view by
 * its resource id under a root view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this class so their listeners can be detached later. unbind
 * reverses all of it: it clears the target's fields, then removes the listeners, and it may be
 * called only once per instance.
 */
package com.telvafen.servicepersonal.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.OrderStateLayout;
import com.telvafen.servicepersonal.widgets.WorkNoTextView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind uses its null
   * value to detect a second call.
   */
  private OrderDetailsActivity target;

  /**
   * This and the nine View fields below hold the clickable views themselves, separate from the
   * activity's typed fields. unbind clears the activity's fields first and still needs these
   * references to remove each click listener.
   */
  private View tvUnableExecuteView;

  private View ivReduceView;

  private View ivAddView;

  private View btnCompleteServiceView;

  private View btnCallPhoneView;

  private View btnStartServiceView;

  private View btnWorkNoChangeView;

  private View btnVoiceAssessDelView;

  private View btnVoiceAssessAddView;

  private View btnVoiceTimeView;

  /**
   * Binds against the activity's window decor view, so every lookup searches the whole window. The
   * activity's content view must already be set, or the required views are missing and binding
   * fails.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // Each required lookup below throws IllegalStateException naming the field when the id is
    // absent under source or the view has the wrong type. A layout change that drops or retypes
    // one of these views therefore fails here, not later with a null field.
    this.target = target;

    // Reused for every view that has both a field and a click handler, since each such view is
    // needed three times: cast into the field, kept for unbind, and given the listener.
    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderdetailsState = Utils.findRequiredViewAsType(source, R.id.tv_orderdetails_state, "field 'tvOrderdetailsState'", TextView.class);
    // The description names both the field and the method, so a failure message covers both
    // bindings that depend on this one view.
    view = Utils.findRequiredView(source, R.id.tv_unable_execute, "field 'tvUnableExecute' and method 'onClick'");
    target.tvUnableExecute = Utils.castView(view, R.id.tv_unable_execute, "field 'tvUnableExecute'", TextView.class);
    tvUnableExecuteView = view;
    // Every listener forwards the clicked view to the same target.onClick, so the activity tells
    // the ten clickable views apart by their ids. DebouncingOnClickListener drops clicks that
    // arrive before the main thread runs the re-enable step it posts after each accepted click, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderBuystate = Utils.findRequiredViewAsType(source, R.id.tv_order_buystate, "field 'tvOrderBuystate'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    target.tvServiceRemark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'tvServiceRemark'", TextView.class);
    target.tvServiceMember = Utils.findRequiredViewAsType(source, R.id.tv_service_member, "field 'tvServiceMember'", TextView.class);
    // The map view is bound like any other required view; only the reference is stored here.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ClickImageView.class);
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ClickImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // civLeft is bound without a listener, unlike ivReduce and ivAdd of the same ClickImageView
    // type, so clicks on it do not reach onClick through this binding.
    target.civLeft = Utils.findRequiredViewAsType(source, R.id.civ_left, "field 'civLeft'", ClickImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_service, "field 'btnCompleteService' and method 'onClick'");
    target.btnCompleteService = Utils.castView(view, R.id.btn_complete_service, "field 'btnCompleteService'", TextView.class);
    btnCompleteServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone' and method 'onClick'");
    target.btnCallPhone = Utils.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
    btnCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_service, "field 'btnStartService' and method 'onClick'");
    target.btnStartService = Utils.castView(view, R.id.btn_start_service, "field 'btnStartService'", TextView.class);
    btnStartServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReceivedOrder = Utils.findRequiredViewAsType(source, R.id.ll_received_order, "field 'llReceivedOrder'", LinearLayout.class);
    target.llAllButton = Utils.findRequiredViewAsType(source, R.id.ll_all_button, "field 'llAllButton'", LinearLayout.class);
    target.lvOrderState = Utils.findRequiredViewAsType(source, R.id.lv_order_state, "field 'lvOrderState'", OrderStateLayout.class);
    target.slvView = Utils.findRequiredViewAsType(source, R.id.slv_view, "field 'slvView'", ScrollView.class);
    target.llServiceRemark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'llServiceRemark'", LinearLayout.class);
    // vLayout is taken as a plain View with no type check, so any view type with this id is
    // accepted.
    target.vLayout = Utils.findRequiredView(source, R.id.v_layout, "field 'vLayout'");
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
    target.tvContactMan = Utils.findRequiredViewAsType(source, R.id.tv_contactMan, "field 'tvContactMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_work_no_change, "field 'btnWorkNoChange' and method 'onClick'");
    // Stored without a cast, so the activity's btnWorkNoChange field must be declared as View or a
    // supertype. The other nine clickable views are cast to TextView or ClickImageView.
    target.btnWorkNoChange = view;
    btnWorkNoChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tv_sum_money = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tv_sum_money'", TextView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_sure_count = Utils.findRequiredViewAsType(source, R.id.tv_sure_count, "field 'tv_sure_count'", TextView.class);
    target.tv_sure_money = Utils.findRequiredViewAsType(source, R.id.tv_sure_money, "field 'tv_sure_money'", TextView.class);
    target.ll_sure_sum = Utils.findRequiredViewAsType(source, R.id.ll_sure_sum, "field 'll_sure_sum'", LinearLayout.class);
    target.llStaffName = Utils.findRequiredViewAsType(source, R.id.ll_staff_name, "field 'llStaffName'", LinearLayout.class);
    target.tvNameTip = Utils.findRequiredViewAsType(source, R.id.tv_name_tip, "field 'tvNameTip'", TextView.class);
    target.ll_sure_money = Utils.findRequiredViewAsType(source, R.id.ll_sure_money, "field 'll_sure_money'", LinearLayout.class);
    // The field tvWorkNo is filled from the id tv_service_work_no, and llWorkNo below from
    // ll_service_work_no, so these field names do not match their ids; search by id when changing
    // the layout.
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_service_work_no, "field 'tvWorkNo'", WorkNoTextView.class);
    target.llWorkNo = Utils.findRequiredViewAsType(source, R.id.ll_service_work_no, "field 'llWorkNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_voice_assess_del, "field 'btnVoiceAssessDel' and method 'onClick'");
    target.btnVoiceAssessDel = Utils.castView(view, R.id.btn_voice_assess_del, "field 'btnVoiceAssessDel'", TextView.class);
    btnVoiceAssessDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voice_assess_add, "field 'btnVoiceAssessAdd' and method 'onClick'");
    target.btnVoiceAssessAdd = Utils.castView(view, R.id.btn_voice_assess_add, "field 'btnVoiceAssessAdd'", TextView.class);
    btnVoiceAssessAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llServiceVoiceAssess = Utils.findRequiredViewAsType(source, R.id.ll_service_voice_assess, "field 'llServiceVoiceAssess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_voice_time, "field 'btnVoiceTime' and method 'onClick'");
    target.btnVoiceTime = Utils.castView(view, R.id.btn_voice_time, "field 'btnVoiceTime'", TextView.class);
    btnVoiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method still
    // reaches the activity while this binding already counts as released.
    OrderDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree; reading any of
    // these fields after unbind yields null.
    target.tvOrderNumber = null;
    target.tvOrderdetailsState = null;
    target.tvUnableExecute = null;
    target.tvOrderName = null;
    target.tvOrderCount = null;
    target.tvOrderBuystate = null;
    target.tvOrderMoney = null;
    target.tvServiceTime = null;
    target.tvServiceAddress = null;
    target.tvServicePhone = null;
    target.tvServiceRemark = null;
    target.tvServiceMember = null;
    target.bmapView = null;
    target.ivReduce = null;
    target.ivAdd = null;
    target.civLeft = null;
    target.btnCompleteService = null;
    target.btnCallPhone = null;
    target.btnStartService = null;
    target.llReceivedOrder = null;
    target.llAllButton = null;
    target.lvOrderState = null;
    target.slvView = null;
    target.llServiceRemark = null;
    target.vLayout = null;
    target.tvStateTip = null;
    target.tvContactMan = null;
    target.btnWorkNoChange = null;
    target.tvStaffName = null;
    target.tv_sum_money = null;
    target.tv_sum = null;
    target.tv_sure_count = null;
    target.tv_sure_money = null;
    target.ll_sure_sum = null;
    target.llStaffName = null;
    target.tvNameTip = null;
    target.ll_sure_money = null;
    target.tvWorkNo = null;
    target.llWorkNo = null;
    target.btnVoiceAssessDel = null;
    target.btnVoiceAssessAdd = null;
    target.llServiceVoiceAssess = null;
    target.btnVoiceTime = null;
    target.tvNothing = null;

    // Removing the listeners detaches the anonymous listeners, each of which holds the activity,
    // from views that may outlive this binding. All ten references are non-null here because the
    // constructor sets each of them.
    tvUnableExecuteView.setOnClickListener(null);
    tvUnableExecuteView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnCompleteServiceView.setOnClickListener(null);
    btnCompleteServiceView = null;
    btnCallPhoneView.setOnClickListener(null);
    btnCallPhoneView = null;
    btnStartServiceView.setOnClickListener(null);
    btnStartServiceView = null;
    btnWorkNoChangeView.setOnClickListener(null);
    btnWorkNoChangeView = null;
    btnVoiceAssessDelView.setOnClickListener(null);
    btnVoiceAssessDelView = null;
    btnVoiceAssessAddView.setOnClickListener(null);
    btnVoiceAssessAddView = null;
    btnVoiceTimeView.setOnClickListener(null);
    btnVoiceTimeView = null;
  }
}
