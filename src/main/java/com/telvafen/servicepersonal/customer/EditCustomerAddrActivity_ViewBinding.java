/*
 * Binds the customer-address editor's views into an EditCustomerAddrActivity and forwards their
 * events to it. Clicks on the house-address row, the use-house checkbox and the three address
 * pickers all go to one onClick. Focus changes on the district and address inputs go to
 * onFocusChange. Views with listeners are kept in private fields so that unbind, after nulling the
 * activity's fields, can detach each listener. tvHouseAddr is only looked up and assigned, so
 * unbind just nulls it.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class EditCustomerAddrActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second release.
   */
  private EditCustomerAddrActivity target;

  /**
   * Holds the house-address row so its click listener can be removed on unbind; the other view
   * fields do the same for their own views.
   */
  private View view2131493259;

  private View view2131493260;

  private View view2131493265;

  private View view2131493266;

  private View view2131493262;

  private View view2131493263;

  private View view2131493264;

  private View view2131493800;

  public EditCustomerAddrActivity_ViewBinding(EditCustomerAddrActivity target) {
    // Uses the decor view as the lookup root, so this constructor only works once the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public EditCustomerAddrActivity_ViewBinding(final EditCustomerAddrActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_house_addr, "field 'llHouseAddr' and method 'onClick'");
    target.llHouseAddr = Utils.castView(view, R.id.ll_house_addr, "field 'llHouseAddr'", LinearLayout.class);
    view2131493259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound to a plain click listener, not a checked-change listener. Because
    // CompoundButton toggles its state before it dispatches the click, onClick already sees the
    // new checked value.
    view = Utils.findRequiredView(source, R.id.cb_use_house, "field 'cbUseHouse' and method 'onClick'");
    target.cbUseHouse = Utils.castView(view, R.id.cb_use_house, "field 'cbUseHouse'", CheckBox.class);
    view2131493260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Any LineSpaceExtraCompatTextView or subclass passes the type check; anything else throws
    // IllegalStateException during binding.
    target.tvHouseAddr = Utils.findRequiredViewAsType(source, R.id.tv_house_addr, "field 'tvHouseAddr'", LineSpaceExtraCompatTextView.class);
    // The district and address inputs share onFocusChange, which gets the view, so the handler can
    // tell which field gained or lost focus.
    view = Utils.findRequiredView(source, R.id.et_district, "field 'etDistrict' and method 'onFocusChange'");
    target.etDistrict = Utils.castView(view, R.id.et_district, "field 'etDistrict'", EditTextWithDel.class);
    view2131493265 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onFocusChange'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditTextWithDel.class);
    view2131493266 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // tvAdress, tvStreet and tvCommunity all go through the same debounced onClick, so a quick tap
    // on one and then another can drop the second tap.
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onClick'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    view2131493262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onClick'");
    target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
    view2131493263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    view2131493264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right is found from the same root but gets no activity field, only a listener.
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
    EditCustomerAddrActivity target = this.target;
    // Reads the target first and nulls it before the views are touched, so a second unbind throws
    // right away instead of calling methods on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHouseAddr = null;
    target.cbUseHouse = null;
    target.tvHouseAddr = null;
    target.etDistrict = null;
    target.etAddress = null;
    target.tvAdress = null;
    target.tvStreet = null;
    target.tvCommunity = null;

    // Each listener kind is cleared with its own setter: click listeners for the rows and pickers,
    // focus listeners for the two inputs.
    view2131493259.setOnClickListener(null);
    view2131493259 = null;
    view2131493260.setOnClickListener(null);
    view2131493260 = null;
    view2131493265.setOnFocusChangeListener(null);
    view2131493265 = null;
    view2131493266.setOnFocusChangeListener(null);
    view2131493266 = null;
    view2131493262.setOnClickListener(null);
    view2131493262 = null;
    view2131493263.setOnClickListener(null);
    view2131493263 = null;
    view2131493264.setOnClickListener(null);
    view2131493264 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
