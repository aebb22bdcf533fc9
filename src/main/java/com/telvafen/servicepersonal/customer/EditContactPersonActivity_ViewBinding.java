package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class EditContactPersonActivity_ViewBinding implements Unbinder {
  private EditContactPersonActivity target;

  public EditContactPersonActivity_ViewBinding(EditContactPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditContactPersonActivity_ViewBinding(EditContactPersonActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditTextWithDel.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditTextWithDel.class);
    target.tvContactRole = Utils.findRequiredViewAsType(source, R.id.tv_contact_role, "field 'tvContactRole'", TextView.class);
    target.tvDeleteContact = Utils.findRequiredViewAsType(source, R.id.tv_delete_contact, "field 'tvDeleteContact'", TextView.class);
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
  }
}
