/*
 * Connects the contact-person editing screen to an EditContactPersonActivity. The constructor
 * finds each required view under a root view, stores it in the activity's field, and attaches a
 * listener that sends focus changes to onFocusChange and clicks to onClick. Each view that got a
 * listener is also kept in a private field, so unbind can later detach exactly those listeners. A
 * binding can be unbound only once; a second call throws.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class EditContactPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private EditContactPersonActivity target;

  /**
   * Kept only so unbind can clear the listener on the contact-name view; each view field below
   * plays the same role for one view that has a listener.
   */
  private View view2131493362;

  private View view2131493364;

  private View view2131493363;

  private View view2131493365;

  private View view2131493800;

  public EditContactPersonActivity_ViewBinding(EditContactPersonActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditContactPersonActivity_ViewBinding(final EditContactPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView throws if the view is not an EditTextWithDel, so a layout mismatch fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.et_contact_name, "field 'etContactName' and method 'onFocusChange'");
    target.etContactName = Utils.castView(view, R.id.et_contact_name, "field 'etContactName'", EditTextWithDel.class);
    view2131493362 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone' and method 'onFocusChange'");
    target.etContactPhone = Utils.castView(view, R.id.et_contact_phone, "field 'etContactPhone'", EditTextWithDel.class);
    view2131493364 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_role, "field 'tvContactRole' and method 'onClick'");
    target.tvContactRole = Utils.castView(view, R.id.tv_contact_role, "field 'tvContactRole'", TextView.class);
    view2131493363 = view;
    // The three click listeners all call the same onClick, which must branch on the clicked view.
    // A debounced click that arrives before clicks are re-enabled on the main thread after an
    // earlier one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_contact, "field 'tvDeleteContact' and method 'onClick'");
    target.tvDeleteContact = Utils.castView(view, R.id.tv_delete_contact, "field 'tvDeleteContact'", TextView.class);
    view2131493365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title-bar right view gets only a listener and no activity field, so this binding holds
    // its only reference.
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
    EditContactPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.tvContactRole = null;
    target.tvDeleteContact = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // nulled above.
    view2131493362.setOnFocusChangeListener(null);
    view2131493362 = null;
    view2131493364.setOnFocusChangeListener(null);
    view2131493364 = null;
    view2131493363.setOnClickListener(null);
    view2131493363 = null;
    view2131493365.setOnClickListener(null);
    view2131493365 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
