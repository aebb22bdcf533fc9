/*
 * Connects an OverAmountDialog to the views under a root view. The constructor looks up each
 * required id, stores the typed views in the dialog's fields, and sends click, focus and text
 * events on to the dialog's onClick, onFocusChange and onTextChanged. Every view that gets a
 * listener is also kept in a field here, so unbind can detach exactly those listeners and drop the
 * dialog's view references. The binding is used once: unbind clears target, and any later unbind
 * throws.
 */
package com.telvafen.servicepersonal.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

public class OverAmountDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and a second unbind uses that null to detect
   * that the bindings were already cleared.
   */
  private OverAmountDialog target;

  /**
   * Held only so that unbind can remove the click listener from btn_sure.
   */
  private View view2131493897;

  private View view2131493361;

  private View view2131493316;

  /**
   * The exact watcher instance that was added. removeTextChangedListener needs this same object to
   * detach it.
   */
  private TextWatcher view2131493316TextWatcher;

  public OverAmountDialog_ViewBinding(OverAmountDialog target) {
    // Uses the window's decor view as the root, so every id is searched across the whole dialog
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OverAmountDialog_ViewBinding(final OverAmountDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong class, so the
    // layout must contain every id bound in this constructor.
    target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // btn_sure is both stored and clickable, so it is looked up once untyped, kept for unbind, and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view2131493897 = view;
    // The debouncing listener ignores taps that repeat too quickly, and forwards the rest with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListViewNoScroll.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money', method 'onFocusChange', and method 'onTextChanged'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", EditTextWithDel.class);
    view2131493316 = view;
    // Focus changes on et_money reach the dialog with the view and its new focus state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded. The before and after callbacks do nothing.
    view2131493316TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493316TextWatcher);
    // tv_title has no field and only a click handler. It shares onClick with btn_sure, so the
    // dialog must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    view2131493361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the dialog's fields can still be
    // nulled below.
    OverAmountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDialog = null;
    target.tvBalance = null;
    target.btnSure = null;
    target.lvList = null;
    target.llBottom = null;
    target.et_money = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    view2131493897.setOnClickListener(null);
    view2131493897 = null;
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
    // et_money has two listeners. Both the focus listener and the stored watcher are removed
    // before its reference is dropped.
    view2131493316.setOnFocusChangeListener(null);
    ((TextView) view2131493316).removeTextChangedListener(view2131493316TextWatcher);
    view2131493316TextWatcher = null;
    view2131493316 = null;
  }
}
