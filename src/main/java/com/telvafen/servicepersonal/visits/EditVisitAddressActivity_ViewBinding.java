/*
 * Wires the address-editing screen's views to fields of EditVisitAddressActivity and sends their
 * events to its onClick and onFocusChange handlers. The constructor looks up each view by id under
 * the given root, casts it and stores it on the activity. It also keeps its own reference to every
 * view that gets a listener. unbind later clears the activity's fields and detaches those same
 * listeners, so it must run after the constructor and only once; a second call throws.
 */
package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class EditVisitAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private EditVisitAddressActivity target;

  /**
   * Each view that carries a listener is kept here so unbind can detach it even after the
   * activity's fields have been nulled.
   */
  private View tvAdressView;
  private View tvStreetView;
  private View tvCommunityView;
  private View etDistrictView;
  private View etAddressView;
  private View llHouseAddrView;
  private View llSuoshuAddrView;
  private View tvRightView;

  public EditVisitAddressActivity_ViewBinding(EditVisitAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public EditVisitAddressActivity_ViewBinding(final EditVisitAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onClick'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    // Clicks pass through a debouncing listener, which drops a click that comes too soon after
    // another, then reach the activity's single onClick with the clicked view as argument; every
    // clickable view here shares that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onClick'");
    target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
    tvStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit fields report focus changes, not clicks, passing the view and its new focus
    // state to onFocusChange.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'etDistrict' and method 'onFocusChange'");
    target.etDistrict = Utils.castView(view, R.id.et_district, "field 'etDistrict'", EditTextWithDel.class);
    etDistrictView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onFocusChange'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditTextWithDel.class);
    etAddressView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // These radio buttons and text views are bound as fields only, with no listener, so unbind
    // just nulls them.
    target.cbUseHouse = Utils.findRequiredViewAsType(source, R.id.cb_use_house, "field 'cbUseHouse'", RadioButton.class);
    target.tvHouseAddr = Utils.findRequiredViewAsType(source, R.id.tv_house_addr, "field 'tvHouseAddr'", LineSpaceExtraCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_addr, "field 'llHouseAddr' and method 'onClick'");
    target.llHouseAddr = Utils.castView(view, R.id.ll_house_addr, "field 'llHouseAddr'", LinearLayout.class);
    llHouseAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suoshu_addr, "field 'll_suoshu_addr' and method 'onClick'");
    target.ll_suoshu_addr = Utils.castView(view, R.id.ll_suoshu_addr, "field 'll_suoshu_addr'", LinearLayout.class);
    llSuoshuAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_suoshu_house = Utils.findRequiredViewAsType(source, R.id.cb_suoshu_house, "field 'cb_suoshu_house'", RadioButton.class);
    target.tv_suoshu_addr = Utils.findRequiredViewAsType(source, R.id.tv_suoshu_addr, "field 'tv_suoshu_addr'", LineSpaceExtraCompatTextView.class);
    // tv_right has a click handler but no field on the activity; only tvRightView holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditVisitAddressActivity target = this.target;
    // The first call clears target, so a repeated unbind throws here instead of going on to touch
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of nulling fields and removing listeners does not matter, because the listener
    // views are held separately in this binding.
    target.tvAdress = null;
    target.tvStreet = null;
    target.tvCommunity = null;
    target.etDistrict = null;
    target.etAddress = null;
    target.cbUseHouse = null;
    target.tvHouseAddr = null;
    target.llHouseAddr = null;
    target.ll_suoshu_addr = null;
    target.cb_suoshu_house = null;
    target.tv_suoshu_addr = null;

    // Setting each listener to null stops the view from calling into the activity; the kept
    // reference is then dropped.
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    tvStreetView.setOnClickListener(null);
    tvStreetView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    etDistrictView.setOnFocusChangeListener(null);
    etDistrictView = null;
    etAddressView.setOnFocusChangeListener(null);
    etAddressView = null;
    llHouseAddrView.setOnClickListener(null);
    llHouseAddrView = null;
    llSuoshuAddrView.setOnClickListener(null);
    llSuoshuAddrView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
