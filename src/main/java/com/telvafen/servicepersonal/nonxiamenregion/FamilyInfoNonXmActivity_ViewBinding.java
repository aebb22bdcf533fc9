/*
 * Connects a FamilyInfoNonXmActivity to its window's views. The constructor finds each view by id,
 * stores it in the activity's fields, forwards list-row taps to onItemClick and forwards button
 * taps to onClick. Views that have listeners are also kept in this binding, so unbind can detach
 * them after it nulls the activity's fields. All lookups are required, so the layout must be set
 * before binding, and unbind works only once.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class FamilyInfoNonXmActivity_ViewBinding implements Unbinder {
  private FamilyInfoNonXmActivity target;

  /**
   * Kept apart from the activity's fields, which unbind nulls first, so the listeners can still be
   * removed afterwards.
   */
  private View lvFamilyView;
  private View tvAddMemberView;
  private View tvCompleteView;
  private View imgBackView;
  private View tvLeftView;

  public FamilyInfoNonXmActivity_ViewBinding(FamilyInfoNonXmActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyInfoNonXmActivity_ViewBinding(final FamilyInfoNonXmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_family, "field 'lvFamily' and method 'onItemClick'");
    target.lvFamily = Utils.castView(view, R.id.lv_family, "field 'lvFamily'", ListView.class);
    lvFamilyView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the list, row view and row id are dropped, so the
        // handler has to map the position back to its own data. For example, a tap on the first
        // row calls onItemClick(0).
        target.onItemClick(p2);
      }
    });
    // The field tvAddMember holds the view at btn_add_member, which must be a LinearLayout or
    // castView throws. The quoted text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.btn_add_member, "field 'tvAddMember' and method 'onClick'");
    target.tvAddMember = Utils.castView(view, R.id.btn_add_member, "field 'tvAddMember'", LinearLayout.class);
    tvAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The completion, back and tv_left views all share the one debounced onClick, which gets the
    // tapped view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ClickImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sllFamilyInfo = Utils.findRequiredViewAsType(source, R.id.sll_family_info, "field 'sllFamilyInfo'", ScrollView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rg_family_member = Utils.findRequiredViewAsType(source, R.id.rg_family_member, "field 'rg_family_member'", RadioGroup.class);
    target.family_member = Utils.findRequiredViewAsType(source, R.id.family_member, "field 'family_member'", TextView.class);
    target.isHave = Utils.findRequiredViewAsType(source, R.id.isHave, "field 'isHave'", TextView.class);
    // Field tv_left is bound to the id tv_quxiao. The field name and id differ, so a layout change
    // must keep this id for the binding to succeed.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_quxiao, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyInfoNonXmActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFamily = null;
    target.tvAddMember = null;
    target.tv_complete = null;
    target.img_back = null;
    target.sllFamilyInfo = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rg_family_member = null;
    target.family_member = null;
    target.isHave = null;
    target.tv_left = null;
    target.tvShowToast = null;

    ((AdapterView<?>) lvFamilyView).setOnItemClickListener(null);
    // Each listener is cleared before its view reference is dropped. The item-click one needs the
    // AdapterView cast because the field is a plain View.
    lvFamilyView = null;
    tvAddMemberView.setOnClickListener(null);
    tvAddMemberView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
