/*
 * Connects the dialog's layout to its fields and callbacks using ButterKnife's helpers. The
 * constructor looks up each view by id, casts it to its widget type and stores it in the dialog.
 * It also wires click, focus and text-change listeners that forward to the dialog's onClick,
 * onFocusChange and onCustomerPhoneChanged. Views that get a listener are also kept in this
 * object's own fields, so unbind can later detach exactly those listeners. unbind clears both the
 * dialog's fields and those listeners, and succeeds only once per binding.
 */
package com.telvafen.servicepersonal.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;

public class AddCustomerDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private AddCustomerDialog target;

  /**
   * This and the other View fields are kept only so unbind can remove the listeners set here; the
   * dialog's own fields hold the typed references.
   */
  private View ivCloseView;

  private View ivManView;

  private View tvManView;

  private View ivWomanView;

  private View tvWomanView;

  private View tvCompleteView;

  private View etCustomerNameView;

  private View ivCoustomerNameView;

  private View etCustomerPhoneView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher etCustomerPhoneTextWatcher;

  private View ivCoustomerPhoneView;

  private View etCustomerIdCardView;

  private View ivCoustomerIdCardView;

  private View etCustomerRemarkView;

  /**
   * Searches from the window's decor view, so the dialog's layout must already be set on its
   * window, or the first required lookup throws.
   */
  public AddCustomerDialog_ViewBinding(AddCustomerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all these ids works as source. Every lookup is required: a missing id
   * or a view of the wrong widget type throws, naming the field from the description string. Each
   * view is found and cast before its listener is attached.
   */
  public AddCustomerDialog_ViewBinding(final AddCustomerDialog target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops a click that arrives before an earlier accepted click's reset
    // has run, so a fast double tap here calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, so the dialog must tell them apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onClick'");
    target.ivMan = Utils.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
    ivManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_woman, "field 'ivWoman' and method 'onClick'");
    target.ivWoman = Utils.castView(view, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    ivWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onClick'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container gets no listener, so it is not kept in a field of its own for unbind.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName' and method 'onFocusChange'");
    target.etCustomerName = Utils.castView(view, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    etCustomerNameView = view;
    // Forwards the view and its new focus state; all four EditTexts share onFocusChange, which
    // must branch on the view.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coustomer_name, "field 'ivCoustomerName' and method 'onClick'");
    target.ivCoustomerName = Utils.castView(view, R.id.iv_coustomer_name, "field 'ivCoustomerName'", ImageView.class);
    ivCoustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
    // The phone field is the only input with two callbacks, focus and text change, and unbind
    // removes both.
    view = Utils.findRequiredView(source, R.id.et_customer_phone, "field 'etCustomerPhone', method 'onFocusChange', and method 'onCustomerPhoneChanged'");
    target.etCustomerPhone = Utils.castView(view, R.id.et_customer_phone, "field 'etCustomerPhone'", EditText.class);
    etCustomerPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards; its arguments are the text, the start of the change, the
    // replaced length and the inserted length. Typing 8 after "13" passes "138", 2, 0, 1.
    etCustomerPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerPhoneChanged(p0, p1, p2, p3);
      }

      // Left empty, so the dialog is not told before edits happen.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Also empty, so the dialog sees no finished Editable here.
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_coustomer_phone, "field 'ivCoustomerPhone' and method 'onClick'");
    target.ivCoustomerPhone = Utils.castView(view, R.id.iv_coustomer_phone, "field 'ivCoustomerPhone'", ImageView.class);
    ivCoustomerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ll_customer_phone, "field 'llCustomerPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_customer_idCard, "field 'etCustomerIdCard' and method 'onFocusChange'");
    target.etCustomerIdCard = Utils.castView(view, R.id.et_customer_idCard, "field 'etCustomerIdCard'", EditText.class);
    etCustomerIdCardView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coustomer_idCard, "field 'ivCustomerIdCard' and method 'onClick'");
    target.ivCustomerIdCard = Utils.castView(view, R.id.iv_coustomer_idCard, "field 'ivCustomerIdCard'", ImageView.class);
    ivCoustomerIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCustomerIdCard = Utils.findRequiredViewAsType(source, R.id.ll_customer_idCard, "field 'llCustomerIdCard'", LinearLayout.class);
    // The remark field is wired for focus only, with no text watcher.
    view = Utils.findRequiredView(source, R.id.et_customer_remark, "field 'etCustomerRemark' and method 'onFocusChange'");
    target.etCustomerRemark = Utils.castView(view, R.id.et_customer_remark, "field 'etCustomerRemark'", EditText.class);
    etCustomerRemarkView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // This icon is only looked up, so tapping it triggers nothing through this binding.
    target.ivCustomerRemark = Utils.findRequiredViewAsType(source, R.id.iv_coustomer_remark, "field 'ivCustomerRemark'", ImageView.class);
    target.llCustomerRemark = Utils.findRequiredViewAsType(source, R.id.ll_customer_remark, "field 'llCustomerRemark'", LinearLayout.class);
    // The four error labels are bound without listeners; unbind only nulls them.
    target.tvErrorCustoemrSex = Utils.findRequiredViewAsType(source, R.id.tv_error_custoemr_sex, "field 'tvErrorCustoemrSex'", TextView.class);
    target.tvErrorCustoemrName = Utils.findRequiredViewAsType(source, R.id.tv_error_custoemr_name, "field 'tvErrorCustoemrName'", TextView.class);
    target.tvErrorNumber = Utils.findRequiredViewAsType(source, R.id.tv_error_number, "field 'tvErrorNumber'", TextView.class);
    target.tvErrorIdCard = Utils.findRequiredViewAsType(source, R.id.tv_error_idCard, "field 'tvErrorIdCard'", TextView.class);
  }

  /**
   * Undoes the constructor in two passes: first the dialog's fields, then the listeners on the
   * kept views.
   */
  @Override
  public void unbind() {
    AddCustomerDialog target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other step, so a later call sees the cleared state.
    this.target = null;

    // After this the dialog no longer holds these views; dialog code that touches them afterwards
    // gets null.
    target.ivClose = null;
    target.ivMan = null;
    target.tvMan = null;
    target.ivWoman = null;
    target.tvWoman = null;
    target.tvComplete = null;
    target.llDialog = null;
    target.etCustomerName = null;
    target.ivCoustomerName = null;
    target.llCustomerName = null;
    target.etCustomerPhone = null;
    target.ivCoustomerPhone = null;
    target.llCustomerPhone = null;
    target.etCustomerIdCard = null;
    target.ivCustomerIdCard = null;
    target.llCustomerIdCard = null;
    target.etCustomerRemark = null;
    target.ivCustomerRemark = null;
    target.llCustomerRemark = null;
    target.tvErrorCustoemrSex = null;
    target.tvErrorCustoemrName = null;
    target.tvErrorNumber = null;
    target.tvErrorIdCard = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivManView.setOnClickListener(null);
    ivManView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    ivWomanView.setOnClickListener(null);
    ivWomanView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    etCustomerNameView.setOnFocusChangeListener(null);
    etCustomerNameView = null;
    ivCoustomerNameView.setOnClickListener(null);
    ivCoustomerNameView = null;
    // Both the focus listener and the watcher are removed here; the watcher is removed by
    // instance, so it is nulled only after removal.
    etCustomerPhoneView.setOnFocusChangeListener(null);
    ((TextView) etCustomerPhoneView).removeTextChangedListener(etCustomerPhoneTextWatcher);
    etCustomerPhoneTextWatcher = null;
    etCustomerPhoneView = null;
    ivCoustomerPhoneView.setOnClickListener(null);
    ivCoustomerPhoneView = null;
    etCustomerIdCardView.setOnFocusChangeListener(null);
    etCustomerIdCardView = null;
    ivCoustomerIdCardView.setOnClickListener(null);
    ivCoustomerIdCardView = null;
    etCustomerRemarkView.setOnFocusChangeListener(null);
    etCustomerRemarkView = null;
  }
}
