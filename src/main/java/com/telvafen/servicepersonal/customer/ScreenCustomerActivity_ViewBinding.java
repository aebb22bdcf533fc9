/*
 * Binds the customer filter screen into a ScreenCustomerActivity. Clicks on the number, visit,
 * care and service toggles, the reset and confirm buttons and the two address rows go to OnClick.
 * Text changes in the number view and the two address views go to onTextChanged. Each view with a
 * listener is kept, and each TextWatcher is kept next to its view, because a watcher can only be
 * removed by the instance that was added. unbind nulls the activity fields, then clears every
 * listener and watcher.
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

public class ScreenCustomerActivity_ViewBinding implements Unbinder {
  private ScreenCustomerActivity target;

  /**
   * The number view carries both a click listener and a text watcher, and both are removed through
   * this reference.
   */
  private View view2131493790;

  /**
   * One watcher field per watched view; removeTextChangedListener matches by instance, so each
   * must be kept until unbind.
   */
  private TextWatcher view2131493790TextWatcher;

  private View view2131493772;

  private TextWatcher view2131493772TextWatcher;

  private View view2131493774;

  private TextWatcher view2131493774TextWatcher;

  private View view2131493791;

  private View view2131493792;

  private View view2131493793;

  private View view2131493788;

  private View view2131493789;

  private View view2131493771;

  private View view2131493773;

  public ScreenCustomerActivity_ViewBinding(ScreenCustomerActivity target) {
    // The decor view is the lookup root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenCustomerActivity_ViewBinding(final ScreenCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The same view takes a debounced click listener for OnClick and a text watcher for
    // onTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_is_number, "field 'tvIsNumber', method 'OnClick', and method 'onTextChanged'");
    target.tvIsNumber = Utils.castView(view, R.id.tv_is_number, "field 'tvIsNumber'", TextView.class);
    view2131493790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // TextView watchers fire on any text change, including text set in code, so onTextChanged also
    // runs when the activity itself writes to this view.
    view2131493790TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493790TextWatcher);
    // The three watchers all call one onTextChanged, which receives only the text and offsets, not
    // the view that changed.
    view = Utils.findRequiredView(source, R.id.tv_huji_address, "field 'tvHujiAddress' and method 'onTextChanged'");
    target.tvHujiAddress = Utils.castView(view, R.id.tv_huji_address, "field 'tvHujiAddress'", TextView.class);
    view2131493772 = view;
    // Only onTextChanged forwards; setting the text "abc" to "de" gives start 0, before 3 and
    // count 2.
    view2131493772TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493772TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_juzhu_address, "field 'tvJuzhuAddress' and method 'onTextChanged'");
    target.tvJuzhuAddress = Utils.castView(view, R.id.tv_juzhu_address, "field 'tvJuzhuAddress'", TextView.class);
    view2131493774 = view;
    view2131493774TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493774TextWatcher);
    // The visit, care, service, reset and confirm views all go through OnClick; because the
    // listeners are debounced, a tap on one drops a tap on another that comes before clicks are
    // re-enabled.
    view = Utils.findRequiredView(source, R.id.tv_unvisit, "field 'tvUnvisit' and method 'OnClick'");
    target.tvUnvisit = Utils.castView(view, R.id.tv_unvisit, "field 'tvUnvisit'", TextView.class);
    view2131493791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uncare, "field 'tvUncare' and method 'OnClick'");
    target.tvUncare = Utils.castView(view, R.id.tv_uncare, "field 'tvUncare'", TextView.class);
    view2131493792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unserve, "field 'tvUnserve' and method 'OnClick'");
    target.tvUnserve = Utils.castView(view, R.id.tv_unserve, "field 'tvUnserve'", TextView.class);
    view2131493793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'OnClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131493788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'OnClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131493789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two address rows get click listeners but no activity fields, so unbind only detaches
    // them.
    view = Utils.findRequiredView(source, R.id.rl_huji, "method 'OnClick'");
    view2131493771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_juzhu, "method 'OnClick'");
    view2131493773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any view, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvIsNumber = null;
    target.tvHujiAddress = null;
    target.tvJuzhuAddress = null;
    target.tvUnvisit = null;
    target.tvUncare = null;
    target.tvUnserve = null;
    target.tvReset = null;
    target.tvSure = null;

    // Both of the number view's listeners are removed before its reference is dropped.
    view2131493790.setOnClickListener(null);
    ((TextView) view2131493790).removeTextChangedListener(view2131493790TextWatcher);
    view2131493790TextWatcher = null;
    view2131493790 = null;
    ((TextView) view2131493772).removeTextChangedListener(view2131493772TextWatcher);
    view2131493772TextWatcher = null;
    view2131493772 = null;
    ((TextView) view2131493774).removeTextChangedListener(view2131493774TextWatcher);
    view2131493774TextWatcher = null;
    view2131493774 = null;
    view2131493791.setOnClickListener(null);
    view2131493791 = null;
    view2131493792.setOnClickListener(null);
    view2131493792 = null;
    view2131493793.setOnClickListener(null);
    view2131493793 = null;
    view2131493788.setOnClickListener(null);
    view2131493788 = null;
    view2131493789.setOnClickListener(null);
    view2131493789 = null;
    // The address rows' click listeners are cleared last; this binding held their only references.
    view2131493771.setOnClickListener(null);
    view2131493771 = null;
    view2131493773.setOnClickListener(null);
    view2131493773 = null;
  }
}
