/*
 * Connects AddDpfInfoActivity's view fields and click handling to its layout. The constructor
 * looks up each required view by id and stores it in the activity's package-visible field. It
 * gives the eight picker text views, plus the tv_right save view, a DebouncingOnClickListener that
 * forwards to the activity's onClick. It keeps its own references to those nine views so that
 * unbind can detach their listeners and null every field; a second unbind then throws.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class AddDpfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings were already released.
   */
  private AddDpfInfoActivity target;

  /**
   * Clickable views are held separately so that unbind can remove their listeners. tv_right is
   * included even though the activity has no field for it.
   */
  private View view2131231694;

  private View view2131231935;

  private View view2131231907;

  private View view2131231976;

  private View view2131231971;

  private View view2131232214;

  private View view2131232140;

  private View view2131231825;

  private View view2131232091;

  public AddDpfInfoActivity_ViewBinding(AddDpfInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddDpfInfoActivity_ViewBinding(final AddDpfInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type. A layout change therefore shows up at binding time rather than as a
    // null later on.
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radiobtnGp = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp, "field 'radiobtnGp'", RadioGroup.class);
    target.etwInputNumber = Utils.findRequiredViewAsType(source, R.id.etw_input_number, "field 'etwInputNumber'", EditTextWithDel.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    // Views that also take clicks are fetched once with findRequiredView, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_classily, "field 'tvClassily' and method 'onClick'");
    target.tvClassily = Utils.castView(view, R.id.tv_classily, "field 'tvClassily'", LineSpaceExtraCompatTextView.class);
    view2131231694 = view;
    // The debouncing listener ignores a repeat click in quick succession, so a double tap does not
    // open two pickers or post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClassily = Utils.findRequiredViewAsType(source, R.id.ll_classily, "field 'llClassily'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_intelligence, "field 'tvIntelligence' and method 'onClick'");
    target.tvIntelligence = Utils.castView(view, R.id.tv_intelligence, "field 'tvIntelligence'", LineSpaceExtraCompatTextView.class);
    view2131231935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heart, "field 'tvHeart' and method 'onClick'");
    target.tvHeart = Utils.castView(view, R.id.tv_heart, "field 'tvHeart'", LineSpaceExtraCompatTextView.class);
    view2131231907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_limbs, "field 'tvLimbs' and method 'onClick'");
    target.tvLimbs = Utils.castView(view, R.id.tv_limbs, "field 'tvLimbs'", LineSpaceExtraCompatTextView.class);
    view2131231976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onClick'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", LineSpaceExtraCompatTextView.class);
    view2131231971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vision, "field 'tvVision' and method 'onClick'");
    target.tvVision = Utils.castView(view, R.id.tv_vision, "field 'tvVision'", LineSpaceExtraCompatTextView.class);
    view2131232214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spirit, "field 'tvSpirit' and method 'onClick'");
    target.tvSpirit = Utils.castView(view, R.id.tv_spirit, "field 'tvSpirit'", LineSpaceExtraCompatTextView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dpf_time, "field 'tvDpfTime' and method 'onClick'");
    target.tvDpfTime = Utils.castView(view, R.id.tv_dpf_time, "field 'tvDpfTime'", LineSpaceExtraCompatTextView.class);
    view2131231825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDpfInfoActivity target = this.target;
    // Guards against a second call after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.rbYes = null;
    target.rbNo = null;
    target.radiobtnGp = null;
    target.etwInputNumber = null;
    target.llNumber = null;
    target.tvClassily = null;
    target.llClassily = null;
    target.tvIntelligence = null;
    target.tvHeart = null;
    target.tvLimbs = null;
    target.tvLanguage = null;
    target.tvVision = null;
    target.tvSpirit = null;
    target.tvDpfTime = null;

    // Listeners are removed from the held views because each one still points back at the
    // activity.
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    view2131231935.setOnClickListener(null);
    view2131231935 = null;
    view2131231907.setOnClickListener(null);
    view2131231907 = null;
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231971.setOnClickListener(null);
    view2131231971 = null;
    view2131232214.setOnClickListener(null);
    view2131232214 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131231825.setOnClickListener(null);
    view2131231825 = null;
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
  }
}
