/*
 * Connects an ExtendInfoNonXmActivity to the views of its window. The constructor finds each view
 * by resource id and stores it in the activity's fields. It wires click, item-click and
 * text-change listeners that all forward into the activity's onClick, onItemClick and
 * onTextChanged handlers. The binding keeps its own reference to every view that has a listener,
 * because unbind nulls the activity's fields first and still needs those views to detach the
 * listeners. Every lookup is required, so binding must happen after the layout is in place, and
 * unbind may run only once per binding.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

public class ExtendInfoNonXmActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set in the constructor and cleared by unbind, which
   * uses its null state to reject a second unbind.
   */
  private ExtendInfoNonXmActivity target;

  /**
   * Each edit view is kept together with its watcher so unbind can remove that exact watcher
   * instance from that exact view; removeTextChangedListener needs the same object that was added.
   */
  private View tvElderlyClassificationEditView;
  private TextWatcher tvElderlyClassificationEditWatcher;
  private View tvGovernmentSubsidyStandardEditView;
  private TextWatcher tvGovernmentSubsidyStandardEditWatcher;
  private View tvLivingConditionEditView;
  private TextWatcher tvLivingConditionEditWatcher;
  private View tvElderlyHobbyEditView;
  private TextWatcher tvElderlyHobbyEditWatcher;
  /**
   * Views that get click or item-click listeners. They are held here rather than read back from
   * the activity because unbind nulls the activity's fields before it detaches these listeners.
   */
  private View tvRightView;
  private View llDateOfDeathEditView;
  private View llElderlyClassificationEditView;
  private View llGovernmentSubsidyStandardEditView;
  private View llLivingConditionEditView;
  private View llElderlyHobbyEditView;
  private View lvAddDeviceView;
  private View tvAddInfoView;
  private View tvAddDeviceView;

  public ExtendInfoNonXmActivity_ViewBinding(ExtendInfoNonXmActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. The
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view goes through a fixed sequence of lookup, cast, store and listener wiring. The quoted
   * descriptions only feed the error message that names the field or method when a view is missing
   * or has the wrong type.
   */
  public ExtendInfoNonXmActivity_ViewBinding(final ExtendInfoNonXmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null, so once this constructor finishes,
    // every bound field on the activity is non-null.
    target.llExtendinfoNonxmShow = Utils.findRequiredViewAsType(source, R.id.ll_extendinfo_nonxm_show, "field 'llExtendinfoNonxmShow'", LinearLayout.class);
    target.llExtendinfoNonxmEdit = Utils.findRequiredViewAsType(source, R.id.ll_extendinfo_nonxm_edit, "field 'llExtendinfoNonxmEdit'", LinearLayout.class);
    // Views that also get a listener are looked up untyped first. The same raw view can then be
    // cast for the field and kept for wiring and later detaching.
    view = Utils.findRequiredView(source, R.id.tv_elderly_classification_edit, "field 'tvElderlyClassificationEdit' and method 'onTextChanged'");
    target.tvElderlyClassificationEdit = Utils.castView(view, R.id.tv_elderly_classification_edit, "field 'tvElderlyClassificationEdit'", LineSpaceExtraCompatTextView.class);
    tvElderlyClassificationEditView = view;
    // Only onTextChanged forwards; the before and after callbacks are empty. The forwarded
    // arguments do not include the view itself, and all four edit views reach the same handler.
    tvElderlyClassificationEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Arguments pass through unchanged and s already holds the new text. For example, typing d
        // after abc gives start 3, before 0, count 1.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyClassificationEditWatcher);
    // The same watcher pattern repeats for the subsidy, living-condition and hobby edit views,
    // each with its own watcher instance kept for unbind. The raw view is cast to TextView to
    // attach the watcher.
    view = Utils.findRequiredView(source, R.id.tv_government_subsidy_standard_edit, "field 'tvGovernmentSubsidyStandardEdit' and method 'onTextChanged'");
    target.tvGovernmentSubsidyStandardEdit = Utils.castView(view, R.id.tv_government_subsidy_standard_edit, "field 'tvGovernmentSubsidyStandardEdit'", LineSpaceExtraCompatTextView.class);
    tvGovernmentSubsidyStandardEditView = view;
    tvGovernmentSubsidyStandardEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvGovernmentSubsidyStandardEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_living_condition_edit, "field 'tvLivingConditionEdit' and method 'onTextChanged'");
    target.tvLivingConditionEdit = Utils.castView(view, R.id.tv_living_condition_edit, "field 'tvLivingConditionEdit'", LineSpaceExtraCompatTextView.class);
    tvLivingConditionEditView = view;
    tvLivingConditionEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvLivingConditionEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_elderly_hobby_edit, "field 'tvElderlyHobbyEdit' and method 'onTextChanged'");
    target.tvElderlyHobbyEdit = Utils.castView(view, R.id.tv_elderly_hobby_edit, "field 'tvElderlyHobbyEdit'", LineSpaceExtraCompatTextView.class);
    tvElderlyHobbyEditView = view;
    tvElderlyHobbyEditWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyHobbyEditWatcher);
    // Display counterparts of the four edit views, bound as fields with no listeners.
    target.tvElderlyClassification = Utils.findRequiredViewAsType(source, R.id.tv_elderly_classification, "field 'tvElderlyClassification'", TextView.class);
    target.tvGovernmentSubsidyStandard = Utils.findRequiredViewAsType(source, R.id.tv_government_subsidy_standard, "field 'tvGovernmentSubsidyStandard'", TextView.class);
    target.tvLivingCondition = Utils.findRequiredViewAsType(source, R.id.tv_living_condition, "field 'tvLivingCondition'", TextView.class);
    target.tvElderlyHobby = Utils.findRequiredViewAsType(source, R.id.tv_elderly_hobby, "field 'tvElderlyHobby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener calls doClick for a click and suppresses a repeat click that
    // arrives before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on. The activity's single onClick must tell tvRight, the
        // date-of-death row, the four edit rows, tvAddInfo and tvAddDevice apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.tvDateOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_date_of_death, "field 'tvDateOfDeath'", TextView.class);
    target.llDeathDate = Utils.findRequiredViewAsType(source, R.id.ll_death_date, "field 'llDeathDate'", LinearLayout.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radiobtnGp = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp, "field 'radiobtnGp'", RadioGroup.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.vDeathDateEdit = Utils.findRequiredView(source, R.id.v_death_date_edit, "field 'vDeathDateEdit'");
    target.tvDateOfDeathEdit = Utils.findRequiredViewAsType(source, R.id.tv_date_of_death_edit, "field 'tvDateOfDeathEdit'", LineSpaceExtraCompatTextView.class);
    // The date-of-death row gets the click listener, while tvDateOfDeathEdit is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.ll_date_of_death_edit, "field 'llDateOfDeathEdit' and method 'onClick'");
    target.llDateOfDeathEdit = Utils.castView(view, R.id.ll_date_of_death_edit, "field 'llDateOfDeathEdit'", LinearLayout.class);
    llDateOfDeathEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWhetherAlive = Utils.findRequiredViewAsType(source, R.id.tv_whether_alive, "field 'tvWhetherAlive'", TextView.class);
    target.vDeathDateShow = Utils.findRequiredView(source, R.id.v_death_date_show, "field 'vDeathDateShow'");
    // Each of the four edit rows gets its own debounced listener, but all of them forward to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.ll_elderly_classification_edit, "field 'llElderlyClassificationEdit' and method 'onClick'");
    target.llElderlyClassificationEdit = Utils.castView(view, R.id.ll_elderly_classification_edit, "field 'llElderlyClassificationEdit'", LinearLayout.class);
    llElderlyClassificationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_government_subsidy_standard_edit, "field 'llGovernmentSubsidyStandardEdit' and method 'onClick'");
    target.llGovernmentSubsidyStandardEdit = Utils.castView(view, R.id.ll_government_subsidy_standard_edit, "field 'llGovernmentSubsidyStandardEdit'", LinearLayout.class);
    llGovernmentSubsidyStandardEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_living_condition_edit, "field 'llLivingConditionEdit' and method 'onClick'");
    target.llLivingConditionEdit = Utils.castView(view, R.id.ll_living_condition_edit, "field 'llLivingConditionEdit'", LinearLayout.class);
    llLivingConditionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elderly_hobby_edit, "field 'llElderlyHobbyEdit' and method 'onClick'");
    target.llElderlyHobbyEdit = Utils.castView(view, R.id.ll_elderly_hobby_edit, "field 'llElderlyHobbyEdit'", LinearLayout.class);
    llElderlyHobbyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditToast = Utils.findRequiredViewAsType(source, R.id.tv_edit_toast, "field 'tvEditToast'", TextView.class);
    target.rbSaturationYes = Utils.findRequiredViewAsType(source, R.id.rb_saturation_yes, "field 'rbSaturationYes'", RadioButton.class);
    target.rbSaturationNo = Utils.findRequiredViewAsType(source, R.id.rb_saturation_no, "field 'rbSaturationNo'", RadioButton.class);
    target.radiobtnGpSaturation = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp_saturation, "field 'radiobtnGpSaturation'", RadioGroup.class);
    target.tvSaturationLevel = Utils.findRequiredViewAsType(source, R.id.tv_saturationLevel, "field 'tvSaturationLevel'", TextView.class);
    // This list gets no listener, unlike lvAddDevice below.
    target.lvDeviceIcardInfo = Utils.findRequiredViewAsType(source, R.id.lv_device_icard_info, "field 'lvDeviceIcardInfo'", ListViewNoScroll.class);
    // This list takes an item-click listener rather than a click listener. AdapterView throws if
    // it is given a plain click listener, so row taps are received this way.
    view = Utils.findRequiredView(source, R.id.lv_add_device, "field 'lvAddDevice' and method 'onItemClick'");
    target.lvAddDevice = Utils.castView(view, R.id.lv_add_device, "field 'lvAddDevice'", ListViewNoScroll.class);
    lvAddDeviceView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four arguments pass through: the list, the row view, the row position and the
        // adapter's row id. For example, tapping the third row gives position 2. Item clicks are
        // not debounced.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rbDpfYes = Utils.findRequiredViewAsType(source, R.id.rb_dpf_yes, "field 'rbDpfYes'", RadioButton.class);
    target.rbDpfNo = Utils.findRequiredViewAsType(source, R.id.rb_dpf_no, "field 'rbDpfNo'", RadioButton.class);
    target.radiobtnGpDpf = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp_dpf, "field 'radiobtnGpDpf'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_add_info, "field 'tvAddInfo' and method 'onClick'");
    target.tvAddInfo = Utils.castView(view, R.id.tv_add_info, "field 'tvAddInfo'", TextView.class);
    tvAddInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onClick'");
    target.tvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound without listeners, so unbind only has to null their fields.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvIsdpf = Utils.findRequiredViewAsType(source, R.id.tv_isdpf, "field 'tvIsdpf'", TextView.class);
    target.tvIsIcard = Utils.findRequiredViewAsType(source, R.id.tv_is_icard, "field 'tvIsIcard'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvDpfClassly = Utils.findRequiredViewAsType(source, R.id.tv_dpf_classly, "field 'tvDpfClassly'", TextView.class);
    target.tvNurseLevel = Utils.findRequiredViewAsType(source, R.id.tv_nurse_level, "field 'tvNurseLevel'", TextView.class);
    target.tvDpfLevel = Utils.findRequiredViewAsType(source, R.id.tv_dpf_level, "field 'tvDpfLevel'", TextView.class);
    target.llDpfDetail = Utils.findRequiredViewAsType(source, R.id.ll_dpf_detail, "field 'llDpfDetail'", LinearLayout.class);
    target.tvIcardTime = Utils.findRequiredViewAsType(source, R.id.tv_icard_time, "field 'tvIcardTime'", TextView.class);
    target.llNurseLevel = Utils.findRequiredViewAsType(source, R.id.ll_nurse_level, "field 'llNurseLevel'", LinearLayout.class);
    target.vNurseLevel = Utils.findRequiredView(source, R.id.v_nurse_level, "field 'vNurseLevel'");
  }

  @Override
  public void unbind() {
    ExtendInfoNonXmActivity target = this.target;
    // Clearing target right after this check makes unbind one-shot. A second call finds null and
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines drop the activity's references to its views. Detaching the listeners below uses
    // the binding's own view references, not these fields.
    target.llExtendinfoNonxmShow = null;
    target.llExtendinfoNonxmEdit = null;
    target.tvElderlyClassificationEdit = null;
    target.tvGovernmentSubsidyStandardEdit = null;
    target.tvLivingConditionEdit = null;
    target.tvElderlyHobbyEdit = null;
    target.tvElderlyClassification = null;
    target.tvGovernmentSubsidyStandard = null;
    target.tvLivingCondition = null;
    target.tvElderlyHobby = null;
    target.tvRight = null;
    target.tvDateOfDeath = null;
    target.llDeathDate = null;
    target.rbYes = null;
    target.rbNo = null;
    target.radiobtnGp = null;
    target.vDeathDateEdit = null;
    target.tvDateOfDeathEdit = null;
    target.llDateOfDeathEdit = null;
    target.tvWhetherAlive = null;
    target.vDeathDateShow = null;
    target.llElderlyClassificationEdit = null;
    target.llGovernmentSubsidyStandardEdit = null;
    target.llLivingConditionEdit = null;
    target.llElderlyHobbyEdit = null;
    target.tvEditToast = null;
    target.rbSaturationYes = null;
    target.rbSaturationNo = null;
    target.radiobtnGpSaturation = null;
    target.tvSaturationLevel = null;
    target.lvDeviceIcardInfo = null;
    target.lvAddDevice = null;
    target.llNoData = null;
    target.rbDpfYes = null;
    target.rbDpfNo = null;
    target.radiobtnGpDpf = null;
    target.tvAddInfo = null;
    target.tvAddDevice = null;
    target.vLine = null;
    target.tvIsdpf = null;
    target.tvIsIcard = null;
    target.tvCardNumber = null;
    target.tvDpfClassly = null;
    target.tvNurseLevel = null;
    target.tvDpfLevel = null;
    target.llDpfDetail = null;
    target.tvIcardTime = null;
    target.llNurseLevel = null;
    target.vNurseLevel = null;

    ((TextView) tvElderlyClassificationEditView).removeTextChangedListener(tvElderlyClassificationEditWatcher);
    // Each watcher is removed before its references are dropped, because removal needs the
    // original view and watcher instances.
    tvElderlyClassificationEditWatcher = null;
    tvElderlyClassificationEditView = null;
    ((TextView) tvGovernmentSubsidyStandardEditView).removeTextChangedListener(tvGovernmentSubsidyStandardEditWatcher);
    tvGovernmentSubsidyStandardEditWatcher = null;
    tvGovernmentSubsidyStandardEditView = null;
    ((TextView) tvLivingConditionEditView).removeTextChangedListener(tvLivingConditionEditWatcher);
    tvLivingConditionEditWatcher = null;
    tvLivingConditionEditView = null;
    ((TextView) tvElderlyHobbyEditView).removeTextChangedListener(tvElderlyHobbyEditWatcher);
    tvElderlyHobbyEditWatcher = null;
    tvElderlyHobbyEditView = null;
    // Clearing each listener breaks the view's link to the anonymous listener, which holds the
    // activity through the captured target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llDateOfDeathEditView.setOnClickListener(null);
    llDateOfDeathEditView = null;
    llElderlyClassificationEditView.setOnClickListener(null);
    llElderlyClassificationEditView = null;
    llGovernmentSubsidyStandardEditView.setOnClickListener(null);
    llGovernmentSubsidyStandardEditView = null;
    llLivingConditionEditView.setOnClickListener(null);
    llLivingConditionEditView = null;
    llElderlyHobbyEditView.setOnClickListener(null);
    llElderlyHobbyEditView = null;
    ((AdapterView<?>) lvAddDeviceView).setOnItemClickListener(null);
    // The list's item-click listener is cleared the same way. The AdapterView cast is needed
    // because the field is typed as View.
    lvAddDeviceView = null;
    tvAddInfoView.setOnClickListener(null);
    tvAddInfoView = null;
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
  }
}
