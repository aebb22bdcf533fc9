package com.telvafen.servicepersonal.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class DemandContentEditActivity_ViewBinding implements Unbinder {
  private DemandContentEditActivity target;

  public DemandContentEditActivity_ViewBinding(DemandContentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandContentEditActivity_ViewBinding(DemandContentEditActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    DemandContentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
