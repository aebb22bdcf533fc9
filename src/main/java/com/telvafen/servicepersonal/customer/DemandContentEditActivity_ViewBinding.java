/*
 * Binds DemandContentEditActivity's etContent field, forwards each text change in it to the
 * activity's onTextChanged, and routes taps on tv_right to onClick. The TextWatcher is kept in a
 * field because removeTextChangedListener needs the same instance that was added. unbind detaches
 * both listeners and can run only once.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class DemandContentEditActivity_ViewBinding implements Unbinder {
  private DemandContentEditActivity target;

  private View view2131493088;

  private TextWatcher view2131493088TextWatcher;

  private View view2131493800;

  public DemandContentEditActivity_ViewBinding(DemandContentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandContentEditActivity_ViewBinding(final DemandContentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception message
    // if et_content is missing.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
    view2131493088 = view;
    // Only onTextChanged is forwarded; a TextWatcher also fires on setText, so text set in code
    // reaches the activity just like typing.
    view2131493088TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493088TextWatcher);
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
    DemandContentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    ((TextView) view2131493088).removeTextChangedListener(view2131493088TextWatcher);
    // Cleared only after the removal above, which matches by this exact instance; clearing it
    // first would leave the watcher attached.
    view2131493088TextWatcher = null;
    view2131493088 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
  }
}
