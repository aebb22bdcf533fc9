/*
 * Connects an OverNumberDialog to its layout. It stores the number input, a button container, the
 * title, an error label and the input container in the dialog's fields. It forwards focus and text
 * changes from the input, and clicks from tv_title and btn_sure, to the dialog's handler methods.
 * The listener-carrying views and the text watcher are kept here so that unbind can remove them. A
 * second unbind throws because target is already null.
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

public class OverNumberDialog_ViewBinding implements Unbinder {
  private OverNumberDialog target;

  private View view2131493361;

  private View view2131493897;

  private View view2131493308;

  /**
   * Kept because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher view2131493308TextWatcher;

  public OverNumberDialog_ViewBinding(OverNumberDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverNumberDialog_ViewBinding(final OverNumberDialog target, View source) {
    this.target = target;

    View view;
    // edit_number is bound first and must be an EditTextWithDel, or castView throws.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'editNumber', method 'onFocusChange', and method 'onTextChanged'");
    target.editNumber = Utils.castView(view, R.id.edit_number, "field 'editNumber'", EditTextWithDel.class);
    view2131493308 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged reaches the dialog. The other two watcher callbacks are empty.
    view2131493308TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493308TextWatcher);
    // The view with id tv_sure is stored as btnLayout, so it must be a LinearLayout, or the lookup
    // throws.
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'btnLayout'", LinearLayout.class);
    // tv_title is both a field and a click target, and its clicks go to the same onClick as
    // btn_sure.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131493361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.inputDialog = Utils.findRequiredViewAsType(source, R.id.input_sure_dialog, "field 'inputDialog'", LinearLayout.class);
    // btn_sure only gets a click handler, and the dialog distinguishes it from tv_title by id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131493897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the field assignments below still reach the
    // dialog.
    OverNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNumber = null;
    target.btnLayout = null;
    target.tvTitle = null;
    target.tvErrorMsg = null;
    target.inputDialog = null;

    // Listeners are cleared so the views stop holding the dialog through the anonymous handlers.
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
    view2131493897.setOnClickListener(null);
    view2131493897 = null;
    // edit_number loses both its focus listener and its watcher before the view reference is
    // dropped.
    view2131493308.setOnFocusChangeListener(null);
    ((TextView) view2131493308).removeTextChangedListener(view2131493308TextWatcher);
    view2131493308TextWatcher = null;
    view2131493308 = null;
  }
}
