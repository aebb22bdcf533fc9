/*
 * Binds the views of ExtendInfoActivity through ButterKnife. The constructor looks up each view by
 * id under a root view, writes it into the activity's fields, and attaches listeners to some
 * views. Fourteen edit text views get a TextWatcher that forwards to the activity's onTextChanged.
 * Rows and buttons get debounced click listeners that forward to onClick, and one list gets an
 * item-click listener that forwards to onItemClick. Every view that carries a listener is also
 * kept in a field of this binder, so unbind can null the activity's fields and then detach those
 * listeners. unbind may run only once per binding.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

/**
 * An instance binds once in its constructor and releases once in unbind. Besides the activity, it
 * holds every view that received a listener, because unbind needs those references to detach
 * exactly the listeners the constructor attached.
 */
public class ExtendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared at the start of unbind. A null value marks the binding as
   * already released, which is what makes a second unbind call throw.
   */
  private ExtendInfoActivity target;

  /**
   * Each edit view is stored next to its watcher because removeTextChangedListener needs the view
   * and the exact watcher instance that was added. Once unbind has nulled the activity's fields,
   * neither can be reached through the activity.
   */
  private View tvElderlyClassificationEditView;
  private TextWatcher tvElderlyClassificationEditWatcher;
  private View tvWayOfElderlyEditView;
  private TextWatcher tvWayOfElderlyEditWatcher;
  private View tvGovernmentSubsidyStandardEditView;
  private TextWatcher tvGovernmentSubsidyStandardEditWatcher;
  private View tvCompensationTypeEditView;
  private TextWatcher tvCompensationTypeEditWatcher;
  private View tvGovernmentSubsidyLimitEditView;
  private TextWatcher tvGovernmentSubsidyLimitEditWatcher;
  private View tvElderlyTypeEditView;
  private TextWatcher tvElderlyTypeEditWatcher;
  private View tvLivingConditionEditView;
  private TextWatcher tvLivingConditionEditWatcher;
  private View tvElderlyPopulationEditView;
  private TextWatcher tvElderlyPopulationEditWatcher;
  private View tvElderlyCharacterEditView;
  private TextWatcher tvElderlyCharacterEditWatcher;
  private View tvXinyuEditView;
  private TextWatcher tvXinyuEditWatcher;
  private View tvElderlyHobbyEditView;
  private TextWatcher tvElderlyHobbyEditWatcher;
  private View tvInternetModeEditView;
  private TextWatcher tvInternetModeEditWatcher;
  private View tvInternetPurposeEditView;
  private TextWatcher tvInternetPurposeEditWatcher;
  /**
   * The date-of-death pair is filled later in the constructor than the other text pairs, after the
   * radio groups. It is still removed in the same run of removals in unbind.
   */
  private View tvDateOfDeathEditView;
  private TextWatcher tvDateOfDeathEditWatcher;
  /**
   * The views from here on carry only click or item-click listeners, so one reference each is
   * enough for unbind to clear them. No watcher instance needs to be kept.
   */
  private View llDateOfDeathEditView;
  private View llElderlyClassificationEditView;
  private View llWayOfElderlyEditView;
  private View llGovernmentSubsidyStandardEditView;
  private View llCompensationTypeEditView;
  private View llGovernmentSubsidyLimitEditView;
  private View llElderlyTypeEditView;
  private View llLivingConditionEditView;
  private View llElderlyPopulationEditView;
  private View llElderlyCharacterEditView;
  private View llXinyuEditView;
  private View llElderlyHobbyEditView;
  private View llInternetModeEditView;
  private View llInternetPurposeEditView;
  /**
   * Holds the list that gets an item-click listener instead of a click listener. unbind casts it
   * back to AdapterView to clear that listener.
   */
  private View lvAddDeviceView;
  private View tvAddInfoView;
  private View tvAddDeviceView;
  /**
   * Belongs to the only listener view that has no matching activity field. This binder holds the
   * sole reference needed to detach its click listener.
   */
  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content must already be inflated, or the first required lookup throws.
   */
  public ExtendInfoActivity_ViewBinding(ExtendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source one at a time and assigns them directly to the activity's fields,
   * so those fields must be visible from this package. Every lookup is required: a missing id or a
   * wrong type throws at that point. Fields and listeners set before the failing line stay set,
   * and later ones are never set.
   */
  public ExtendInfoActivity_ViewBinding(final ExtendInfoActivity target, View source) {
    // The final target parameter is also captured by every anonymous listener created below. Each
    // listener therefore keeps the activity reachable from its view until unbind detaches it.
    this.target = target;

    // Display-only views need one typed lookup and no listener. The quoted text is used only in
    // the exception message, so a missing or mistyped view names the field that failed.
    target.tvElderlyClassification = Utils.findRequiredViewAsType(source, R.id.tv_elderly_classification, "field 'tvElderlyClassification'", TextView.class);
    target.tvWayOfElderly = Utils.findRequiredViewAsType(source, R.id.tv_way_of_elderly, "field 'tvWayOfElderly'", TextView.class);
    target.tvGovernmentSubsidyStandard = Utils.findRequiredViewAsType(source, R.id.tv_government_subsidy_standard, "field 'tvGovernmentSubsidyStandard'", TextView.class);
    target.tvCompensationType = Utils.findRequiredViewAsType(source, R.id.tv_compensation_type, "field 'tvCompensationType'", TextView.class);
    target.tvGovernmentSubsidyLimit = Utils.findRequiredViewAsType(source, R.id.tv_government_subsidy_limit, "field 'tvGovernmentSubsidyLimit'", TextView.class);
    target.tvElderlyType = Utils.findRequiredViewAsType(source, R.id.tv_elderly_type, "field 'tvElderlyType'", TextView.class);
    target.tvLivingCondition = Utils.findRequiredViewAsType(source, R.id.tv_living_condition, "field 'tvLivingCondition'", TextView.class);
    target.tvElderlyPopulation = Utils.findRequiredViewAsType(source, R.id.tv_elderly_population, "field 'tvElderlyPopulation'", TextView.class);
    target.tvElderlyCharacter = Utils.findRequiredViewAsType(source, R.id.tv_elderly_character, "field 'tvElderlyCharacter'", TextView.class);
    target.tvElderlyHobby = Utils.findRequiredViewAsType(source, R.id.tv_elderly_hobby, "field 'tvElderlyHobby'", TextView.class);
    target.tvInternetMode = Utils.findRequiredViewAsType(source, R.id.tv_internet_mode, "field 'tvInternetMode'", TextView.class);
    target.tvInternetPurpose = Utils.findRequiredViewAsType(source, R.id.tv_internet_purpose, "field 'tvInternetPurpose'", TextView.class);
    target.tvWhetherAlive = Utils.findRequiredViewAsType(source, R.id.tv_whether_alive, "field 'tvWhetherAlive'", TextView.class);
    target.tvDateOfDeath = Utils.findRequiredViewAsType(source, R.id.tv_date_of_death, "field 'tvDateOfDeath'", TextView.class);
    target.tvBindingDevice = Utils.findRequiredViewAsType(source, R.id.tv_binding_device, "field 'tvBindingDevice'", TextView.class);
    target.lvEquipmentInfo = Utils.findRequiredViewAsType(source, R.id.lv_equipment_info, "field 'lvEquipmentInfo'", ListViewNoScroll.class);
    // Both the show and the edit scroll views are bound. This binder never changes which one is
    // visible.
    target.svExtendInfoShow = Utils.findRequiredViewAsType(source, R.id.sv_extend_info_show, "field 'svExtendInfoShow'", ScrollView.class);
    // Views that get a listener are first looked up untyped, then cast separately for the activity
    // field. The message names both the field and the method, so a missing view points at both
    // bindings that depend on it.
    View view = Utils.findRequiredView(source, R.id.tv_elderly_classification_edit, "field 'tvElderlyClassificationEdit' and method 'onTextChanged'");
    // Throws if the view under this id is not a TextView. The listener code below then casts the
    // same view to TextView without a check.
    target.tvElderlyClassificationEdit = Utils.castView(view, R.id.tv_elderly_classification_edit, "field 'tvElderlyClassificationEdit'", TextView.class);
    // Kept so unbind can later remove this exact watcher from this exact view.
    tvElderlyClassificationEditView = view;
    // Only onTextChanged is forwarded. For example, typing a third character into "ab" gives
    // target.onTextChanged with the text "abc", start 2, before 0, count 1.
    tvElderlyClassificationEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every watcher calls the same activity method with only the text and offsets. The
        // activity receives no reference to the field that changed, so the arguments alone cannot
        // tell the fourteen sources apart.
        target.onTextChanged(p0, p1, p2, p3);
      }

      // Empty, so nothing reaches the activity before a change is applied.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Empty, so the activity is never handed the final Editable. Any logic that needs the
      // settled text has to work from the CharSequence passed to onTextChanged.
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyClassificationEditWatcher);
    // Repeats the same lookup, cast, store and attach steps for the next text field. A new watched
    // field needs all four steps, its two binder fields, and the matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_way_of_elderly_edit, "field 'tvWayOfElderlyEdit' and method 'onTextChanged'");
    target.tvWayOfElderlyEdit = Utils.castView(view, R.id.tv_way_of_elderly_edit, "field 'tvWayOfElderlyEdit'", TextView.class);
    tvWayOfElderlyEditView = view;
    tvWayOfElderlyEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvWayOfElderlyEditWatcher);
    // The variable view is reused for each block. It must be reassigned before the cast and the
    // listener call, or the watcher would land on the previous view.
    view = Utils.findRequiredView(source, R.id.tv_government_subsidy_standard_edit, "field 'tvGovernmentSubsidyStandardEdit' and method 'onTextChanged'");
    target.tvGovernmentSubsidyStandardEdit = Utils.castView(view, R.id.tv_government_subsidy_standard_edit, "field 'tvGovernmentSubsidyStandardEdit'", TextView.class);
    tvGovernmentSubsidyStandardEditView = view;
    tvGovernmentSubsidyStandardEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvGovernmentSubsidyStandardEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_compensation_type_edit, "field 'tvCompensationTypeEdit' and method 'onTextChanged'");
    target.tvCompensationTypeEdit = Utils.castView(view, R.id.tv_compensation_type_edit, "field 'tvCompensationTypeEdit'", TextView.class);
    tvCompensationTypeEditView = view;
    tvCompensationTypeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCompensationTypeEditWatcher);
    // Each block creates its own watcher instance even though all the bodies are the same. unbind
    // removes watchers by identity, so one shared watcher would need different removal code.
    view = Utils.findRequiredView(source, R.id.tv_government_subsidy_limit_edit, "field 'tvGovernmentSubsidyLimitEdit' and method 'onTextChanged'");
    target.tvGovernmentSubsidyLimitEdit = Utils.castView(view, R.id.tv_government_subsidy_limit_edit, "field 'tvGovernmentSubsidyLimitEdit'", TextView.class);
    tvGovernmentSubsidyLimitEditView = view;
    tvGovernmentSubsidyLimitEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvGovernmentSubsidyLimitEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_elderly_type_edit, "field 'tvElderlyTypeEdit' and method 'onTextChanged'");
    target.tvElderlyTypeEdit = Utils.castView(view, R.id.tv_elderly_type_edit, "field 'tvElderlyTypeEdit'", TextView.class);
    tvElderlyTypeEditView = view;
    tvElderlyTypeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyTypeEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_living_condition_edit, "field 'tvLivingConditionEdit' and method 'onTextChanged'");
    target.tvLivingConditionEdit = Utils.castView(view, R.id.tv_living_condition_edit, "field 'tvLivingConditionEdit'", TextView.class);
    tvLivingConditionEditView = view;
    tvLivingConditionEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvLivingConditionEditWatcher);
    // A failure in any of these lookups throws before the watchers in later blocks are attached.
    // The earlier watchers stay registered on their views.
    view = Utils.findRequiredView(source, R.id.tv_elderly_population_edit, "field 'tvElderlyPopulationEdit' and method 'onTextChanged'");
    target.tvElderlyPopulationEdit = Utils.castView(view, R.id.tv_elderly_population_edit, "field 'tvElderlyPopulationEdit'", TextView.class);
    tvElderlyPopulationEditView = view;
    tvElderlyPopulationEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyPopulationEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_elderly_character_edit, "field 'tvElderlyCharacterEdit' and method 'onTextChanged'");
    target.tvElderlyCharacterEdit = Utils.castView(view, R.id.tv_elderly_character_edit, "field 'tvElderlyCharacterEdit'", TextView.class);
    tvElderlyCharacterEditView = view;
    tvElderlyCharacterEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyCharacterEditWatcher);
    // Follows the same pattern. Its display counterpart tvXinyu is bound much later in the
    // constructor, among the other display rows.
    view = Utils.findRequiredView(source, R.id.tv_xinyu_edit, "field 'tvXinyuEdit' and method 'onTextChanged'");
    target.tvXinyuEdit = Utils.castView(view, R.id.tv_xinyu_edit, "field 'tvXinyuEdit'", TextView.class);
    tvXinyuEditView = view;
    tvXinyuEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvXinyuEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_elderly_hobby_edit, "field 'tvElderlyHobbyEdit' and method 'onTextChanged'");
    target.tvElderlyHobbyEdit = Utils.castView(view, R.id.tv_elderly_hobby_edit, "field 'tvElderlyHobbyEdit'", TextView.class);
    tvElderlyHobbyEditView = view;
    tvElderlyHobbyEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvElderlyHobbyEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_internet_mode_edit, "field 'tvInternetModeEdit' and method 'onTextChanged'");
    target.tvInternetModeEdit = Utils.castView(view, R.id.tv_internet_mode_edit, "field 'tvInternetModeEdit'", TextView.class);
    tvInternetModeEditView = view;
    tvInternetModeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvInternetModeEditWatcher);
    view = Utils.findRequiredView(source, R.id.tv_internet_purpose_edit, "field 'tvInternetPurposeEdit' and method 'onTextChanged'");
    target.tvInternetPurposeEdit = Utils.castView(view, R.id.tv_internet_purpose_edit, "field 'tvInternetPurposeEdit'", TextView.class);
    tvInternetPurposeEditView = view;
    tvInternetPurposeEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvInternetPurposeEditWatcher);
    // The radio buttons and their three groups get no listener here. Checking one reaches the
    // activity only through listeners it registers itself.
    target.rbSaturationYes = Utils.findRequiredViewAsType(source, R.id.rb_saturation_yes, "field 'rbSaturationYes'", RadioButton.class);
    target.rbSaturationNo = Utils.findRequiredViewAsType(source, R.id.rb_saturation_no, "field 'rbSaturationNo'", RadioButton.class);
    target.radiobtnGpSaturation = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp_saturation, "field 'radiobtnGpSaturation'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.radiobtnGp = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp, "field 'radiobtnGp'", RadioGroup.class);
    // The date-of-death text field is bound after the radio groups. A missing radio id therefore
    // throws before this watcher is ever attached.
    view = Utils.findRequiredView(source, R.id.tv_date_of_death_edit, "field 'tvDateOfDeathEdit' and method 'onTextChanged'");
    target.tvDateOfDeathEdit = Utils.castView(view, R.id.tv_date_of_death_edit, "field 'tvDateOfDeathEdit'", TextView.class);
    tvDateOfDeathEditView = view;
    tvDateOfDeathEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvDateOfDeathEditWatcher);
    target.svExtendInfoEdit = Utils.findRequiredViewAsType(source, R.id.sv_extend_info_edit, "field 'svExtendInfoEdit'", ScrollView.class);
    // The date-of-death row is a LinearLayout that receives clicks. It is separate from
    // tvDateOfDeathEdit, the text view that receives the watcher.
    view = Utils.findRequiredView(source, R.id.ll_date_of_death_edit, "field 'llDateOfDeathEdit' and method 'onClick'");
    target.llDateOfDeathEdit = Utils.castView(view, R.id.ll_date_of_death_edit, "field 'llDateOfDeathEdit'", LinearLayout.class);
    llDateOfDeathEditView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until it re-enables itself on the
    // main thread, so a double tap reaches onClick once. Its enable flag is static and shared by
    // every such listener, so a tap on one row also blocks a tap on another row in the same
    // moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the text watchers, the clicked view is passed on. A single onClick can therefore
        // tell the rows apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.llDeathDate = Utils.findRequiredViewAsType(source, R.id.ll_death_date, "field 'llDeathDate'", LinearLayout.class);
    // Bound as a plain View with no type check, because no cast is requested for it.
    target.vDeathDateEdit = Utils.findRequiredView(source, R.id.v_death_date_edit, "field 'vDeathDateEdit'");
    // Each editable row repeats the untyped lookup, typed cast, stored reference and debounced
    // listener. unbind clears them in the same order.
    view = Utils.findRequiredView(source, R.id.ll_elderly_classification_edit, "field 'llElderlyClassificationEdit' and method 'onClick'");
    target.llElderlyClassificationEdit = Utils.castView(view, R.id.ll_elderly_classification_edit, "field 'llElderlyClassificationEdit'", LinearLayout.class);
    llElderlyClassificationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_way_of_elderly_edit, "field 'llWayOfElderlyEdit' and method 'onClick'");
    target.llWayOfElderlyEdit = Utils.castView(view, R.id.ll_way_of_elderly_edit, "field 'llWayOfElderlyEdit'", LinearLayout.class);
    llWayOfElderlyEditView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_compensation_type_edit, "field 'llCompensationTypeEdit' and method 'onClick'");
    target.llCompensationTypeEdit = Utils.castView(view, R.id.ll_compensation_type_edit, "field 'llCompensationTypeEdit'", LinearLayout.class);
    llCompensationTypeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_government_subsidy_limit_edit, "field 'llGovernmentSubsidyLimitEdit' and method 'onClick'");
    target.llGovernmentSubsidyLimitEdit = Utils.castView(view, R.id.ll_government_subsidy_limit_edit, "field 'llGovernmentSubsidyLimitEdit'", LinearLayout.class);
    llGovernmentSubsidyLimitEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elderly_type_edit, "field 'llElderlyTypeEdit' and method 'onClick'");
    target.llElderlyTypeEdit = Utils.castView(view, R.id.ll_elderly_type_edit, "field 'llElderlyTypeEdit'", LinearLayout.class);
    llElderlyTypeEditView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_elderly_population_edit, "field 'llElderlyPopulationEdit' and method 'onClick'");
    target.llElderlyPopulationEdit = Utils.castView(view, R.id.ll_elderly_population_edit, "field 'llElderlyPopulationEdit'", LinearLayout.class);
    llElderlyPopulationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elderly_character_edit, "field 'llElderlyCharacterEdit' and method 'onClick'");
    target.llElderlyCharacterEdit = Utils.castView(view, R.id.ll_elderly_character_edit, "field 'llElderlyCharacterEdit'", LinearLayout.class);
    llElderlyCharacterEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Xinyu row follows the same steps as the rows around it and is cleared with them in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_xinyu_edit, "field 'llXinyuEdit' and method 'onClick'");
    target.llXinyuEdit = Utils.castView(view, R.id.ll_xinyu_edit, "field 'llXinyuEdit'", LinearLayout.class);
    llXinyuEditView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_internet_mode_edit, "field 'llInternetModeEdit' and method 'onClick'");
    target.llInternetModeEdit = Utils.castView(view, R.id.ll_internet_mode_edit, "field 'llInternetModeEdit'", LinearLayout.class);
    llInternetModeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_internet_purpose_edit, "field 'llInternetPurposeEdit' and method 'onClick'");
    target.llInternetPurposeEdit = Utils.castView(view, R.id.ll_internet_purpose_edit, "field 'llInternetPurposeEdit'", LinearLayout.class);
    llInternetPurposeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    target.tvEditToast = Utils.findRequiredViewAsType(source, R.id.tv_edit_toast, "field 'tvEditToast'", TextView.class);
    target.tvSaturationLevel = Utils.findRequiredViewAsType(source, R.id.tv_saturationLevel, "field 'tvSaturationLevel'", TextView.class);
    // Both ListViewNoScroll lists here are plain fields. Only lv_add_device below gets a listener.
    target.lvDeviceIcardInfo = Utils.findRequiredViewAsType(source, R.id.lv_device_icard_info, "field 'lvDeviceIcardInfo'", ListViewNoScroll.class);
    // Stored untyped so unbind can cast it to AdapterView and clear the item-click listener it
    // receives next.
    view = Utils.findRequiredView(source, R.id.lv_add_device, "field 'lvAddDevice' and method 'onItemClick'");
    target.lvAddDevice = Utils.castView(view, R.id.lv_add_device, "field 'lvAddDevice'", ListViewNoScroll.class);
    lvAddDeviceView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the parent list, the tapped row view, the position and the row id unchanged;
        // for the third row the position is 2. This listener is not debounced, so quick repeated
        // taps each reach onItemClick.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rbDpfYes = Utils.findRequiredViewAsType(source, R.id.rb_dpf_yes, "field 'rbDpfYes'", RadioButton.class);
    target.rbDpfNo = Utils.findRequiredViewAsType(source, R.id.rb_dpf_no, "field 'rbDpfNo'", RadioButton.class);
    target.radiobtnGpDpf = Utils.findRequiredViewAsType(source, R.id.radiobtn_gp_dpf, "field 'radiobtnGpDpf'", RadioGroup.class);
    // tvAddInfo and tvAddDevice share the same debounced onClick route as the rows above. They are
    // told apart only by the view passed in.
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
    // Bound as a plain View, like vDeathDateEdit and vNurseLevel, with no type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvIsdpf = Utils.findRequiredViewAsType(source, R.id.tv_isdpf, "field 'tvIsdpf'", TextView.class);
    target.tvIsIcard = Utils.findRequiredViewAsType(source, R.id.tv_is_icard, "field 'tvIsIcard'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvDpfClassly = Utils.findRequiredViewAsType(source, R.id.tv_dpf_classly, "field 'tvDpfClassly'", TextView.class);
    target.tvNurseLevel = Utils.findRequiredViewAsType(source, R.id.tv_nurse_level, "field 'tvNurseLevel'", TextView.class);
    target.tvDpfLevel = Utils.findRequiredViewAsType(source, R.id.tv_dpf_level, "field 'tvDpfLevel'", TextView.class);
    target.tvXinyu = Utils.findRequiredViewAsType(source, R.id.tv_xinyu, "field 'tvXinyu'", TextView.class);
    target.tvIcardTime = Utils.findRequiredViewAsType(source, R.id.tv_icard_time, "field 'tvIcardTime'", TextView.class);
    target.llDpfDetail = Utils.findRequiredViewAsType(source, R.id.ll_dpf_detail, "field 'llDpfDetail'", LinearLayout.class);
    target.llNurseLevel = Utils.findRequiredViewAsType(source, R.id.ll_nurse_level, "field 'llNurseLevel'", LinearLayout.class);
    target.vNurseLevel = Utils.findRequiredView(source, R.id.v_nurse_level, "field 'vNurseLevel'");
    // Looked up only for its listener, so the message names a method and no field. The view must
    // still exist, or construction fails at this last step after every other binding is already in
    // place.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // The activity has no field for this view, so tvRightView is the only path unbind has to this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two phases: it first nulls every activity field, then detaches each
   * listener through the views this binder kept. The listeners capture the activity, so detaching
   * them removes the path from the views back to the activity.
   */
  @Override
  public void unbind() {
    // Copied into a local so the binder's own field can be cleared before any activity field is
    // touched.
    ExtendInfoActivity target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so an exception in the steps below still leaves the binding
    // marked as released.
    this.target = null;

    // From here on the activity's view fields are null. Any activity code that still touches them
    // after unbind, such as a late callback, sees null.
    target.tvElderlyClassification = null;
    target.tvWayOfElderly = null;
    target.tvGovernmentSubsidyStandard = null;
    target.tvCompensationType = null;
    target.tvGovernmentSubsidyLimit = null;
    target.tvElderlyType = null;
    target.tvLivingCondition = null;
    target.tvElderlyPopulation = null;
    target.tvElderlyCharacter = null;
    target.tvElderlyHobby = null;
    target.tvInternetMode = null;
    target.tvInternetPurpose = null;
    target.tvWhetherAlive = null;
    target.tvDateOfDeath = null;
    target.tvBindingDevice = null;
    target.lvEquipmentInfo = null;
    target.svExtendInfoShow = null;
    target.tvElderlyClassificationEdit = null;
    target.tvWayOfElderlyEdit = null;
    target.tvGovernmentSubsidyStandardEdit = null;
    target.tvCompensationTypeEdit = null;
    target.tvGovernmentSubsidyLimitEdit = null;
    target.tvElderlyTypeEdit = null;
    target.tvLivingConditionEdit = null;
    target.tvElderlyPopulationEdit = null;
    target.tvElderlyCharacterEdit = null;
    target.tvXinyuEdit = null;
    target.tvElderlyHobbyEdit = null;
    target.tvInternetModeEdit = null;
    target.tvInternetPurposeEdit = null;
    target.rbSaturationYes = null;
    target.rbSaturationNo = null;
    target.radiobtnGpSaturation = null;
    target.rbYes = null;
    target.rbNo = null;
    target.radiobtnGp = null;
    target.tvDateOfDeathEdit = null;
    target.svExtendInfoEdit = null;
    target.llDateOfDeathEdit = null;
    target.llDeathDate = null;
    target.vDeathDateEdit = null;
    target.llElderlyClassificationEdit = null;
    target.llWayOfElderlyEdit = null;
    target.llGovernmentSubsidyStandardEdit = null;
    target.llCompensationTypeEdit = null;
    target.llGovernmentSubsidyLimitEdit = null;
    target.llElderlyTypeEdit = null;
    target.llLivingConditionEdit = null;
    target.llElderlyPopulationEdit = null;
    target.llElderlyCharacterEdit = null;
    target.llXinyuEdit = null;
    target.llElderlyHobbyEdit = null;
    target.llInternetModeEdit = null;
    target.llInternetPurposeEdit = null;
    target.tvShowToast = null;
    target.tvEditToast = null;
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
    target.tvXinyu = null;
    target.tvIcardTime = null;
    target.llDpfDetail = null;
    target.llNurseLevel = null;
    target.vNurseLevel = null;

    ((TextView) tvElderlyClassificationEditView).removeTextChangedListener(tvElderlyClassificationEditWatcher);
    // The watcher reference is dropped only after the removal just above, because removal needs
    // the same instance that was added.
    tvElderlyClassificationEditWatcher = null;
    tvElderlyClassificationEditView = null;
    ((TextView) tvWayOfElderlyEditView).removeTextChangedListener(tvWayOfElderlyEditWatcher);
    tvWayOfElderlyEditWatcher = null;
    tvWayOfElderlyEditView = null;
    ((TextView) tvGovernmentSubsidyStandardEditView).removeTextChangedListener(tvGovernmentSubsidyStandardEditWatcher);
    tvGovernmentSubsidyStandardEditWatcher = null;
    tvGovernmentSubsidyStandardEditView = null;
    ((TextView) tvCompensationTypeEditView).removeTextChangedListener(tvCompensationTypeEditWatcher);
    tvCompensationTypeEditWatcher = null;
    tvCompensationTypeEditView = null;
    ((TextView) tvGovernmentSubsidyLimitEditView).removeTextChangedListener(tvGovernmentSubsidyLimitEditWatcher);
    tvGovernmentSubsidyLimitEditWatcher = null;
    tvGovernmentSubsidyLimitEditView = null;
    ((TextView) tvElderlyTypeEditView).removeTextChangedListener(tvElderlyTypeEditWatcher);
    tvElderlyTypeEditWatcher = null;
    tvElderlyTypeEditView = null;
    ((TextView) tvLivingConditionEditView).removeTextChangedListener(tvLivingConditionEditWatcher);
    tvLivingConditionEditWatcher = null;
    tvLivingConditionEditView = null;
    ((TextView) tvElderlyPopulationEditView).removeTextChangedListener(tvElderlyPopulationEditWatcher);
    tvElderlyPopulationEditWatcher = null;
    tvElderlyPopulationEditView = null;
    ((TextView) tvElderlyCharacterEditView).removeTextChangedListener(tvElderlyCharacterEditWatcher);
    tvElderlyCharacterEditWatcher = null;
    tvElderlyCharacterEditView = null;
    ((TextView) tvXinyuEditView).removeTextChangedListener(tvXinyuEditWatcher);
    tvXinyuEditWatcher = null;
    tvXinyuEditView = null;
    ((TextView) tvElderlyHobbyEditView).removeTextChangedListener(tvElderlyHobbyEditWatcher);
    tvElderlyHobbyEditWatcher = null;
    tvElderlyHobbyEditView = null;
    ((TextView) tvInternetModeEditView).removeTextChangedListener(tvInternetModeEditWatcher);
    tvInternetModeEditWatcher = null;
    tvInternetModeEditView = null;
    ((TextView) tvInternetPurposeEditView).removeTextChangedListener(tvInternetPurposeEditWatcher);
    tvInternetPurposeEditWatcher = null;
    tvInternetPurposeEditView = null;
    ((TextView) tvDateOfDeathEditView).removeTextChangedListener(tvDateOfDeathEditWatcher);
    tvDateOfDeathEditWatcher = null;
    tvDateOfDeathEditView = null;
    // Clearing the click listener removes the debounced listener, and with it that listener's hold
    // on the activity.
    llDateOfDeathEditView.setOnClickListener(null);
    llDateOfDeathEditView = null;
    llElderlyClassificationEditView.setOnClickListener(null);
    llElderlyClassificationEditView = null;
    llWayOfElderlyEditView.setOnClickListener(null);
    llWayOfElderlyEditView = null;
    llGovernmentSubsidyStandardEditView.setOnClickListener(null);
    llGovernmentSubsidyStandardEditView = null;
    llCompensationTypeEditView.setOnClickListener(null);
    llCompensationTypeEditView = null;
    llGovernmentSubsidyLimitEditView.setOnClickListener(null);
    llGovernmentSubsidyLimitEditView = null;
    llElderlyTypeEditView.setOnClickListener(null);
    llElderlyTypeEditView = null;
    llLivingConditionEditView.setOnClickListener(null);
    llLivingConditionEditView = null;
    llElderlyPopulationEditView.setOnClickListener(null);
    llElderlyPopulationEditView = null;
    llElderlyCharacterEditView.setOnClickListener(null);
    llElderlyCharacterEditView = null;
    llXinyuEditView.setOnClickListener(null);
    llXinyuEditView = null;
    llElderlyHobbyEditView.setOnClickListener(null);
    llElderlyHobbyEditView = null;
    llInternetModeEditView.setOnClickListener(null);
    llInternetModeEditView = null;
    llInternetPurposeEditView.setOnClickListener(null);
    llInternetPurposeEditView = null;
    ((AdapterView<?>) lvAddDeviceView).setOnItemClickListener(null);
    // The item-click listener was cleared through an AdapterView cast just above. Only then is the
    // list reference dropped.
    lvAddDeviceView = null;
    tvAddInfoView.setOnClickListener(null);
    tvAddInfoView = null;
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
    tvRightView.setOnClickListener(null);
    // After this line the binder holds no views and no activity. Calling unbind again reaches only
    // the exception on the null target.
    tvRightView = null;
  }
}
