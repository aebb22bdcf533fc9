/*
 * Binds the family-information screen into a FamilyInfoActivity. It wires two add-member buttons,
 * the title-bar right text and image views to one onClick, and forwards taps on rows of the family
 * list to onItemClick. The tip text, the empty-state layout and the scroll container are only
 * assigned to fields. Private fields keep every view that got a listener so unbind can detach the
 * listeners once the activity's fields are nulled.
 */
package com.telvafen.servicepersonal.customer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;

public class FamilyInfoActivity_ViewBinding implements Unbinder {
  private FamilyInfoActivity target;

  /**
   * Kept for unbind only; each view field here pairs with exactly one listener set in the
   * constructor.
   */
  private View view2131493478;

  private View view2131493477;

  private View view2131493800;

  private View view2131493965;

  private View view2131493479;

  public FamilyInfoActivity_ViewBinding(FamilyInfoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyInfoActivity_ViewBinding(final FamilyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view with id btn_add_member is stored in tvAddMember and typed TextView, so the layout
    // element must be a TextView or a subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_add_member, "field 'tvAddMember' and method 'onClick'");
    target.tvAddMember = Utils.castView(view, R.id.btn_add_member, "field 'tvAddMember'", TextView.class);
    view2131493478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_family, "field 'lvFamily' and method 'onItemClick'");
    target.lvFamily = Utils.castView(view, R.id.lv_family, "field 'lvFamily'", ListView.class);
    // The field is typed View, so it is cast to AdapterView to set the item listener; only the row
    // position is passed on, so onItemClick gets an adapter position, which counts any header rows
    // of the list, and never sees the row id or view.
    view2131493477 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131493800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right image view shares onClick with the text buttons; onClick must branch on the view's
    // id to tell them apart.
    view = Utils.findRequiredView(source, R.id.civ_right, "field 'civRight' and method 'onClick'");
    target.civRight = Utils.castView(view, R.id.civ_right, "field 'civRight'", ClickImageView.class);
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so nothing besides their activity fields refers to them
    // and unbind only nulls those fields.
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.sllFamilyInfo = Utils.findRequiredViewAsType(source, R.id.sll_family_info, "field 'sllFamilyInfo'", ScrollView.class);
    // A second add-member button uses the same onClick as the first; the handler sees a different
    // view for each.
    view = Utils.findRequiredView(source, R.id.btn_add_member1, "field 'btnAddMember1' and method 'onClick'");
    target.btnAddMember1 = Utils.castView(view, R.id.btn_add_member1, "field 'btnAddMember1'", TextView.class);
    view2131493479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line any further unbind fails the null check above with IllegalStateException.
    this.target = null;

    target.tvAddMember = null;
    target.lvFamily = null;
    target.tvRight = null;
    target.civRight = null;
    target.tvShowToast = null;
    target.llNoData = null;
    target.sllFamilyInfo = null;
    target.btnAddMember1 = null;

    // The list's item listener is cleared through the same AdapterView cast that was used to set
    // it.
    view2131493478.setOnClickListener(null);
    view2131493478 = null;
    ((AdapterView<?>) view2131493477).setOnItemClickListener(null);
    view2131493477 = null;
    view2131493800.setOnClickListener(null);
    view2131493800 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493479.setOnClickListener(null);
    view2131493479 = null;
  }
}
