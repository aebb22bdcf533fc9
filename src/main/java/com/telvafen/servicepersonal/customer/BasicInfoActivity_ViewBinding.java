/*
 * Binds the customer basic-info screen's views into fields of BasicInfoActivity and sends their
 * clicks, touches, focus changes, text edits and list item clicks to a few handler methods on that
 * activity. The constructor looks up each view by resource ID under a source view. If a view is
 * missing or has the wrong type, the lookup throws. Otherwise the view is assigned to the activity
 * and given listeners that forward straight to the activity. Views that receive listeners, and
 * each text watcher instance, are also kept here so unbind can detach exactly what was attached.
 * The expected order is to bind once and unbind once; a second unbind throws.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AlignLineSpaceTextView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

/**
 * Implements the Butter Knife Unbinder contract. Until unbind runs, this object keeps the activity
 * and every listened-to view reachable through its fields and listeners.
 */
public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Unbind treats null here as proof that bindings
   * were already cleared, which is why a repeated call throws.
   */
  private BasicInfoActivity target;

  /**
   * Each ...View field holds a view that got at least one listener, so unbind can remove those
   * listeners even after the activity's own field for that view has been nulled. Views bound
   * without a listener are not stored here, because nulling the activity field is all they need.
   */
  private View tvRightView;
  private View etCustomerNameEditView;
  /**
   * Kept because removeTextChangedListener matches the exact instance passed to
   * addTextChangedListener. Without this reference the watcher could not be removed later and
   * would keep forwarding edits to the activity.
   */
  private TextWatcher etCustomerNameEditTextWatcher;
  private View tvCustomerSexEditView;
  private TextWatcher tvCustomerSexEditTextWatcher;
  private View etCustomerPhoneEditView;
  private TextWatcher etCustomerPhoneEditTextWatcher;
  private View tvAddContactNmuberView;
  private View tvCustomerDomicileAdressEditView;
  private TextWatcher tvCustomerDomicileAdressEditTextWatcher;
  private View tvCustomerPresentLandAdressEditView;
  private TextWatcher tvCustomerPresentLandAdressEditTextWatcher;
  private View etCustomerDoucumentNumberEditView;
  private TextWatcher etCustomerDoucumentNumberEditTextWatcher;
  private View tvCustomerBirthDateEditView;
  private TextWatcher tvCustomerBirthDateEditTextWatcher;
  private View tvCustomerEducationDegreeEditView;
  private TextWatcher tvCustomerEducationDegreeEditTextWatcher;
  private View tvCustomerOccupationEditView;
  private TextWatcher tvCustomerOccupationEditTextWatcher;
  private View tvCustomerMainEconomicSourcesEditView;
  private TextWatcher tvCustomerMainEconomicSourcesEditTextWatcher;
  private View tvCustomerIncomeEditView;
  private TextWatcher tvCustomerIncomeEditTextWatcher;
  private View tvCustomerMaritalStatusEditView;
  private TextWatcher tvCustomerMaritalStatusEditTextWatcher;
  private View tvCustomerInsuranceEditView;
  private TextWatcher tvCustomerInsuranceEditTextWatcher;
  private View etCustomerChildrenNumberEditView;
  private TextWatcher etCustomerChildrenNumberEditTextWatcher;
  private View tvCustomerNationalityEditView;
  private TextWatcher tvCustomerNationalityEditTextWatcher;
  private View tvCustomerNationEditView;
  private TextWatcher tvCustomerNationEditTextWatcher;
  private View tvCustomerPoliticalStatusEditView;
  private TextWatcher tvCustomerPoliticalStatusEditTextWatcher;
  private View tvCustomerMemberSourcesEditView;
  private TextWatcher tvCustomerMemberSourcesEditTextWatcher;
  private View tvCustomerMemberLevelEditView;
  private TextWatcher tvCustomerMemberLevelEditTextWatcher;
  /**
   * Declared as a plain View, then cast to AdapterView both when its item click listener is set
   * and when unbind clears it.
   */
  private View lvAddContactPeopleView;
  private View tvAddContactPeopleView;
  private View etCustomerPersonalSpecialtyEditView;
  private TextWatcher etCustomerPersonalSpecialtyEditTextWatcher;
  private View etCustomerNotifiedBodyView;
  private TextWatcher etCustomerNotifiedBodyTextWatcher;
  private View tvCustomerIdcardView;
  private View tvIcardChooseEditView;
  private View tvCustomerServiceEditView;
  private View tvTagEditView;
  /**
   * These container views have no matching field on the activity. They are looked up only to
   * receive a click listener, so this class holds their only reference from the binding side.
   */
  private View llCustomerDomicileAdressEditView;
  private View llCustomerPresentLandAdressEditView;
  private View llBirthDateEditView;
  private View llEducationDegreeEditView;
  private View llOccupationEditView;
  private View llMainEconomicSourcesEditView;
  private View llIncomeEditView;
  private View llMaritalStatusEditView;
  private View llNationalityEditView;
  private View llNationEditView;
  private View llPoliticalStatusEditView;
  private View llMemberSourcesEditView;
  private View llMemberLevelEditView;
  private View llInsuranceEditView;

  /**
   * Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
   * window. The content view must already be set; otherwise the required lookups find nothing and
   * throw.
   */
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views in source and writes them into the target's fields in the order below,
   * attaching listeners as it goes. A failed lookup throws out of this constructor. Fields and
   * listeners set before the failure stay in place, and no Unbinder exists to undo them.
   */
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. If the ID is absent or the
    // view is not a TextView, it throws IllegalStateException, and the message includes the quoted
    // description.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing-view error identifies
    // every binding that depends on this ID. The view is fetched once into the local variable, so
    // the same instance is cast for the field, stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView checks the type separately from the lookup. A view that exists but is not a
    // TextView fails here with a message naming the field.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Stored so unbind can call setOnClickListener(null) on this same view after target.tvRight is
    // already null.
    tvRightView = view;
    // The debouncing listener drops clicks that arrive before the library re-enables clicking on
    // the next main-thread pass, so a fast double tap reaches onClick once. The debounce state is
    // shared by all debounced listeners, so a tap on a second debounced view within that same
    // window is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Many views in this binding share this single onClick and pass in the clicked view. The
        // activity must therefore tell them apart by the view it receives, for example by its ID,
        // not by which listener fired.
        target.onClick(p0);
      }
    });
    // Display-only bindings follow; they get no listener and are not stored here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.svBasic = Utils.findRequiredViewAsType(source, R.id.sv_basic, "field 'svBasic'", ScrollView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    // Bound for display only. Unlike lvAddContactPeople further down, no item listener is
    // attached.
    target.lvContactNumber = Utils.findRequiredViewAsType(source, R.id.lv_contact_number, "field 'lvContactNumber'", ListViewNoScroll.class);
    target.tvCustomerDomicileAdress = Utils.findRequiredViewAsType(source, R.id.tv_customer_domicile_adress, "field 'tvCustomerDomicileAdress'", TextView.class);
    target.tvCustomerPresentLandAdress = Utils.findRequiredViewAsType(source, R.id.tv_customer_present_land_adress, "field 'tvCustomerPresentLandAdress'", TextView.class);
    target.tvCustomerDoucumentType = Utils.findRequiredViewAsType(source, R.id.tv_customer_doucument_type, "field 'tvCustomerDoucumentType'", TextView.class);
    target.tvCustomerDoucumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_doucument_number, "field 'tvCustomerDoucumentNumber'", TextView.class);
    target.tvCustomerBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_customer_birth_date, "field 'tvCustomerBirthDate'", TextView.class);
    target.tvCustomerAge = Utils.findRequiredViewAsType(source, R.id.tv_customer_age, "field 'tvCustomerAge'", TextView.class);
    target.tvCustomerEducationDegree = Utils.findRequiredViewAsType(source, R.id.tv_customer_education_degree, "field 'tvCustomerEducationDegree'", TextView.class);
    target.tvCustomerOccupation = Utils.findRequiredViewAsType(source, R.id.tv_customer_occupation, "field 'tvCustomerOccupation'", TextView.class);
    target.tvCustomerMainEconomicSources = Utils.findRequiredViewAsType(source, R.id.tv_customer_main_economic_sources, "field 'tvCustomerMainEconomicSources'", TextView.class);
    target.tvCustomerIncome = Utils.findRequiredViewAsType(source, R.id.tv_customer_income, "field 'tvCustomerIncome'", TextView.class);
    target.tvCustomerMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_marital_status, "field 'tvCustomerMaritalStatus'", TextView.class);
    target.tvCustomerChildrenNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_children_number, "field 'tvCustomerChildrenNumber'", TextView.class);
    target.tvCustomerInsurance = Utils.findRequiredViewAsType(source, R.id.tv_customer_insurance, "field 'tvCustomerInsurance'", TextView.class);
    target.tvCustomerNationality = Utils.findRequiredViewAsType(source, R.id.tv_customer_nationality, "field 'tvCustomerNationality'", TextView.class);
    target.tvCustomerNation = Utils.findRequiredViewAsType(source, R.id.tv_customer_nation, "field 'tvCustomerNation'", TextView.class);
    target.tvCustomerPoliticalStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_political_status, "field 'tvCustomerPoliticalStatus'", TextView.class);
    target.tvCustomerMemberSources = Utils.findRequiredViewAsType(source, R.id.tv_customer_member_sources, "field 'tvCustomerMemberSources'", TextView.class);
    target.tvCustomerMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_customer_member_level, "field 'tvCustomerMemberLevel'", TextView.class);
    target.lvContactPeople = Utils.findRequiredViewAsType(source, R.id.lv_contact_people, "field 'lvContactPeople'", ListViewNoScroll.class);
    // Both llBasicInfoShow and llBasicInfoEdit (bound later) are required, so the layout must
    // contain the display container and the edit container at the same time.
    target.llBasicInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_basic_info_show, "field 'llBasicInfoShow'", LinearLayout.class);
    // One view can carry several handlers, and the description lists all of them. Here the text
    // watcher and the touch listener are attached to the same EditTextWithDel instance.
    view = Utils.findRequiredView(source, R.id.et_customer_name_edit, "field 'etCustomerNameEdit', method 'requiredTextChanged', and method 'setOnTouch'");
    target.etCustomerNameEdit = Utils.castView(view, R.id.et_customer_name_edit, "field 'etCustomerNameEdit'", EditTextWithDel.class);
    etCustomerNameEditView = view;
    // Only onTextChanged forwards to the activity; beforeTextChanged and afterTextChanged are
    // empty. The activity is therefore told once per change, with the new text and the range that
    // was replaced.
    etCustomerNameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The arguments follow the Android contract (text, start, before, count). Typing "a" after
        // "Ann" gives text "Anna", start 3, before 0, count 1. Deleting that last character gives
        // text "Ann", start 3, before 1, count 0.
        target.requiredTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerNameEditTextWatcher);
    // Android calls this listener before the view's own touch handling. If setOnTouch returns
    // true, the event is consumed: the view's own touch handling is skipped, and for views that
    // also have a click listener, no click is performed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean is passed through unchanged, so only the activity's setOnTouch decides
        // whether the touch is consumed.
        return target.setOnTouch(p0, p1);
      }
    });
    // A plain TextView rather than an EditTextWithDel, yet it gets a text watcher. Watchers fire
    // on setText as well as on typing, so text set from code also reaches requiredTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_customer_sex_edit, "field 'tvCustomerSexEdit', method 'onClick', method 'requiredTextChanged', and method 'setOnTouch'");
    target.tvCustomerSexEdit = Utils.castView(view, R.id.tv_customer_sex_edit, "field 'tvCustomerSexEdit'", TextView.class);
    tvCustomerSexEditView = view;
    // Click and touch listeners sit on the same view. The touch listener runs first, so onClick is
    // reached only when setOnTouch does not consume the touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A separate watcher instance per view. Sharing one instance would make removal from one view
    // ambiguous, and each view's field here pairs with its own watcher.
    tvCustomerSexEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.requiredTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerSexEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // This field gets three kinds of listener. Focus changes go to onFocusChange, which also
    // serves the document number and children number fields.
    view = Utils.findRequiredView(source, R.id.et_customer_phone_edit, "field 'etCustomerPhoneEdit', method 'onFocusChange', method 'requiredTextChanged', and method 'setOnTouch'");
    target.etCustomerPhoneEdit = Utils.castView(view, R.id.et_customer_phone_edit, "field 'etCustomerPhoneEdit'", EditTextWithDel.class);
    etCustomerPhoneEditView = view;
    // A view holds a single focus-change listener, so this replaces any set earlier. A listener
    // set on this view later would in turn replace this one.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the view gains focus and false when it loses focus.
        target.onFocusChange(p0, p1);
      }
    });
    // The phone watcher feeds requiredTextChanged, the same handler as the name and sex fields,
    // not onAllTextChanged.
    etCustomerPhoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.requiredTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerPhoneEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Bound as MyRecyclerView with no listener attached in this class.
    target.lvAddContactNumber = Utils.findRequiredViewAsType(source, R.id.lv_add_contact_number, "field 'lvAddContactNumber'", MyRecyclerView.class);
    // Gets click and touch listeners, so the debounced click reaches onClick only when setOnTouch
    // leaves the touch unconsumed.
    view = Utils.findRequiredView(source, R.id.tv_add_contact_nmuber, "field 'tvAddContactNmuber', method 'onClick', and method 'setOnTouch'");
    target.tvAddContactNmuber = Utils.castView(view, R.id.tv_add_contact_nmuber, "field 'tvAddContactNmuber'", TextView.class);
    tvAddContactNmuberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Address edits go to onAllTextChanged, not requiredTextChanged. The edit fields are split
    // between these two handlers, and each description string records which handler the view uses.
    view = Utils.findRequiredView(source, R.id.tv_customer_domicile_adress_edit, "field 'tvCustomerDomicileAdressEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerDomicileAdressEdit = Utils.castView(view, R.id.tv_customer_domicile_adress_edit, "field 'tvCustomerDomicileAdressEdit'", TextView.class);
    tvCustomerDomicileAdressEditView = view;
    tvCustomerDomicileAdressEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerDomicileAdressEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Same wiring as the domicile address just above: watcher into onAllTextChanged plus a touch
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_present_land_adress_edit, "field 'tvCustomerPresentLandAdressEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerPresentLandAdressEdit = Utils.castView(view, R.id.tv_customer_present_land_adress_edit, "field 'tvCustomerPresentLandAdressEdit'", TextView.class);
    tvCustomerPresentLandAdressEditView = view;
    tvCustomerPresentLandAdressEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerPresentLandAdressEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // The only view here with focus, text and touch listeners together. Its single watcher feeds
    // both text handlers.
    view = Utils.findRequiredView(source, R.id.et_customer_doucument_number_edit, "field 'etCustomerDoucumentNumberEdit', method 'onFocusChange', method 'onAllTextChanged', method 'requiredTextChanged', and method 'setOnTouch'");
    target.etCustomerDoucumentNumberEdit = Utils.castView(view, R.id.et_customer_doucument_number_edit, "field 'etCustomerDoucumentNumberEdit'", EditTextWithDel.class);
    etCustomerDoucumentNumberEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    etCustomerDoucumentNumberEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // onAllTextChanged runs first, then requiredTextChanged, with the same four arguments. If
        // the first throws, the second is not reached for that change.
        target.onAllTextChanged(p0, p1, p2, p3);
        target.requiredTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerDoucumentNumberEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Gets only a text watcher, with no touch or click listener on this view. A click listener is
    // bound on ll_birth_date_edit near the end.
    view = Utils.findRequiredView(source, R.id.tv_customer_birth_date_edit, "field 'tvCustomerBirthDateEdit' and method 'onAllTextChanged'");
    target.tvCustomerBirthDateEdit = Utils.castView(view, R.id.tv_customer_birth_date_edit, "field 'tvCustomerBirthDateEdit'", TextView.class);
    tvCustomerBirthDateEditView = view;
    tvCustomerBirthDateEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerBirthDateEditTextWatcher);
    // No listener is attached, so text set on tvAgeEdit reaches no handler in this class.
    target.tvAgeEdit = Utils.findRequiredViewAsType(source, R.id.tv_age_edit, "field 'tvAgeEdit'", TextView.class);
    // Education degree, occupation, income, marital status and nation below each get a watcher
    // into onAllTextChanged plus a touch listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_education_degree_edit, "field 'tvCustomerEducationDegreeEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerEducationDegreeEdit = Utils.castView(view, R.id.tv_customer_education_degree_edit, "field 'tvCustomerEducationDegreeEdit'", TextView.class);
    tvCustomerEducationDegreeEditView = view;
    tvCustomerEducationDegreeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerEducationDegreeEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_occupation_edit, "field 'tvCustomerOccupationEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerOccupationEdit = Utils.castView(view, R.id.tv_customer_occupation_edit, "field 'tvCustomerOccupationEdit'", TextView.class);
    tvCustomerOccupationEditView = view;
    tvCustomerOccupationEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerOccupationEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Watcher only, like the birth date field: text changes reach onAllTextChanged, and touches
    // get the view's default handling.
    view = Utils.findRequiredView(source, R.id.tv_customer_main_economic_sources_edit, "field 'tvCustomerMainEconomicSourcesEdit' and method 'onAllTextChanged'");
    target.tvCustomerMainEconomicSourcesEdit = Utils.castView(view, R.id.tv_customer_main_economic_sources_edit, "field 'tvCustomerMainEconomicSourcesEdit'", TextView.class);
    tvCustomerMainEconomicSourcesEditView = view;
    tvCustomerMainEconomicSourcesEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerMainEconomicSourcesEditTextWatcher);
    // Income follows the education degree and occupation pattern: watcher plus touch listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_income_edit, "field 'tvCustomerIncomeEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerIncomeEdit = Utils.castView(view, R.id.tv_customer_income_edit, "field 'tvCustomerIncomeEdit'", TextView.class);
    tvCustomerIncomeEditView = view;
    tvCustomerIncomeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerIncomeEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_marital_status_edit, "field 'tvCustomerMaritalStatusEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerMaritalStatusEdit = Utils.castView(view, R.id.tv_customer_marital_status_edit, "field 'tvCustomerMaritalStatusEdit'", TextView.class);
    tvCustomerMaritalStatusEditView = view;
    tvCustomerMaritalStatusEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerMaritalStatusEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Watcher only, with no touch listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_insurance_edit, "field 'tvCustomerInsuranceEdit' and method 'onAllTextChanged'");
    target.tvCustomerInsuranceEdit = Utils.castView(view, R.id.tv_customer_insurance_edit, "field 'tvCustomerInsuranceEdit'", TextView.class);
    tvCustomerInsuranceEditView = view;
    tvCustomerInsuranceEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerInsuranceEditTextWatcher);
    // An EditTextWithDel with focus and text listeners. Unlike the phone field, it has no touch
    // listener and does not feed requiredTextChanged.
    view = Utils.findRequiredView(source, R.id.et_customer_children_number_edit, "field 'etCustomerChildrenNumberEdit', method 'onFocusChange', and method 'onAllTextChanged'");
    target.etCustomerChildrenNumberEdit = Utils.castView(view, R.id.et_customer_children_number_edit, "field 'etCustomerChildrenNumberEdit'", EditTextWithDel.class);
    etCustomerChildrenNumberEditView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    etCustomerChildrenNumberEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerChildrenNumberEditTextWatcher);
    // Nationality here, and political status, member sources and member level below, are all
    // watcher-only bindings into onAllTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_customer_nationality_edit, "field 'tvCustomerNationalityEdit' and method 'onAllTextChanged'");
    target.tvCustomerNationalityEdit = Utils.castView(view, R.id.tv_customer_nationality_edit, "field 'tvCustomerNationalityEdit'", TextView.class);
    tvCustomerNationalityEditView = view;
    tvCustomerNationalityEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerNationalityEditTextWatcher);
    // Nation adds a touch listener on top of the watcher, unlike the nationality field just above.
    view = Utils.findRequiredView(source, R.id.tv_customer_nation_edit, "field 'tvCustomerNationEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.tvCustomerNationEdit = Utils.castView(view, R.id.tv_customer_nation_edit, "field 'tvCustomerNationEdit'", TextView.class);
    tvCustomerNationEditView = view;
    tvCustomerNationEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerNationEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_political_status_edit, "field 'tvCustomerPoliticalStatusEdit' and method 'onAllTextChanged'");
    target.tvCustomerPoliticalStatusEdit = Utils.castView(view, R.id.tv_customer_political_status_edit, "field 'tvCustomerPoliticalStatusEdit'", TextView.class);
    tvCustomerPoliticalStatusEditView = view;
    tvCustomerPoliticalStatusEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerPoliticalStatusEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_customer_member_sources_edit, "field 'tvCustomerMemberSourcesEdit' and method 'onAllTextChanged'");
    target.tvCustomerMemberSourcesEdit = Utils.castView(view, R.id.tv_customer_member_sources_edit, "field 'tvCustomerMemberSourcesEdit'", TextView.class);
    tvCustomerMemberSourcesEditView = view;
    tvCustomerMemberSourcesEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerMemberSourcesEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_customer_member_level_edit, "field 'tvCustomerMemberLevelEdit' and method 'onAllTextChanged'");
    target.tvCustomerMemberLevelEdit = Utils.castView(view, R.id.tv_customer_member_level_edit, "field 'tvCustomerMemberLevelEdit'", TextView.class);
    tvCustomerMemberLevelEditView = view;
    tvCustomerMemberLevelEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvCustomerMemberLevelEditTextWatcher);
    // Item clicks here go to onItemClick. The view is bound as ListViewNoScroll and cast to
    // AdapterView to set the listener; that cast succeeds only if ListViewNoScroll is an
    // AdapterView subclass.
    view = Utils.findRequiredView(source, R.id.lv_add_contact_people, "field 'lvAddContactPeople' and method 'onItemClick'");
    target.lvAddContactPeople = Utils.castView(view, R.id.lv_add_contact_people, "field 'lvAddContactPeople'", ListViewNoScroll.class);
    lvAddContactPeopleView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The arguments follow AdapterView's contract: the list, the row view, the row position
        // and the adapter's row ID. A tap on the third row gives p2 = 2.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // Shares onClick with the other tappable views and has no touch listener, so its clicks never
    // pass through setOnTouch.
    view = Utils.findRequiredView(source, R.id.tv_add_contact_people, "field 'tvAddContactPeople' and method 'onClick'");
    target.tvAddContactPeople = Utils.castView(view, R.id.tv_add_contact_people, "field 'tvAddContactPeople'", TextView.class);
    tvAddContactPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required together with llBasicInfoShow, so both containers must exist in the layout at once.
    target.llBasicInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_basic_info_edit, "field 'llBasicInfoEdit'", LinearLayout.class);
    target.tvCustomerContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_contact_number, "field 'tvCustomerContactNumber'", TextView.class);
    // Uses onAllTextChanged and setOnTouch, not requiredTextChanged, unlike the name, phone and
    // document number edits.
    view = Utils.findRequiredView(source, R.id.et_customer_personal_specialty_edit, "field 'etCustomerPersonalSpecialtyEdit', method 'onAllTextChanged', and method 'setOnTouch'");
    target.etCustomerPersonalSpecialtyEdit = Utils.castView(view, R.id.et_customer_personal_specialty_edit, "field 'etCustomerPersonalSpecialtyEdit'", EditTextWithDel.class);
    etCustomerPersonalSpecialtyEditView = view;
    etCustomerPersonalSpecialtyEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerPersonalSpecialtyEditTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Bound as AlignLineSpaceTextView. If the view under this ID is another type, the lookup
    // throws with this field named in the message.
    target.tvCustomerPersonalSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_customer_personal_specialty, "field 'tvCustomerPersonalSpecialty'", AlignLineSpaceTextView.class);
    target.tvCustomerNotifiedBody = Utils.findRequiredViewAsType(source, R.id.tv_customer_notified_body, "field 'tvCustomerNotifiedBody'", TextView.class);
    // Same wiring as the personal specialty edit: watcher into onAllTextChanged plus touch. Its
    // watcher field name lacks the Edit suffix, but the field is used the same way in unbind.
    view = Utils.findRequiredView(source, R.id.et_customer_notified_body, "field 'etCustomerNotifiedBody', method 'onAllTextChanged', and method 'setOnTouch'");
    target.etCustomerNotifiedBody = Utils.castView(view, R.id.et_customer_notified_body, "field 'etCustomerNotifiedBody'", EditTextWithDel.class);
    etCustomerNotifiedBodyView = view;
    etCustomerNotifiedBodyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAllTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCustomerNotifiedBodyTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // findRequiredView without a type returns the plain View, so any view class is accepted for
    // vDomicileAdress.
    target.vDomicileAdress = Utils.findRequiredView(source, R.id.v_domicile_adress, "field 'vDomicileAdress'");
    target.tvDomicileAdress = Utils.findRequiredViewAsType(source, R.id.tv_domicile_adress, "field 'tvDomicileAdress'", TextView.class);
    target.tvCustomerDoucument = Utils.findRequiredViewAsType(source, R.id.tv_customer_doucument, "field 'tvCustomerDoucument'", ImageView.class);
    target.vPersonalSpecialty = Utils.findRequiredView(source, R.id.v_personal_specialty, "field 'vPersonalSpecialty'");
    target.tvPersonalSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_personal_specialty, "field 'tvPersonalSpecialty'", TextView.class);
    target.ivPhoneLevel = Utils.findRequiredViewAsType(source, R.id.iv_phone_level, "field 'ivPhoneLevel'", ImageView.class);
    // Bound as LineSpaceExtraCompatTextView. Click and touch both go to the activity, so this
    // click also depends on setOnTouch not consuming the touch.
    view = Utils.findRequiredView(source, R.id.tv_customer_idcard, "field 'tvCustomerIdcard', method 'onClick', and method 'setOnTouch'");
    target.tvCustomerIdcard = Utils.castView(view, R.id.tv_customer_idcard, "field 'tvCustomerIdcard'", LineSpaceExtraCompatTextView.class);
    tvCustomerIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // rbHave, rbNo and rgTime are bound without listeners, so checked-state changes reach no
    // handler in this class.
    target.rbHave = Utils.findRequiredViewAsType(source, R.id.rb_have, "field 'rbHave'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.llIcardChooseEdit = Utils.findRequiredViewAsType(source, R.id.ll_icard_choose_edit, "field 'llIcardChooseEdit'", LinearLayout.class);
    target.vIcardChooseEdit = Utils.findRequiredView(source, R.id.v_icard_choose_edit, "field 'vIcardChooseEdit'");
    // Same click-plus-touch pattern as tvCustomerIdcard.
    view = Utils.findRequiredView(source, R.id.tv_icard_choose_edit, "field 'tvIcardChooseEdit', method 'onClick', and method 'setOnTouch'");
    target.tvIcardChooseEdit = Utils.castView(view, R.id.tv_icard_choose_edit, "field 'tvIcardChooseEdit'", LineSpaceExtraCompatTextView.class);
    tvIcardChooseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
    target.tvTagService = Utils.findRequiredViewAsType(source, R.id.tv_tag_service, "field 'tvTagService'", TextView.class);
    // An EditTextWithDel bound with no watcher, so its edits reach neither text handler.
    target.etCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_customer_remark, "field 'etCustomerRemark'", EditTextWithDel.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    // Click plus touch, like the other LineSpaceExtraCompatTextView bindings above.
    view = Utils.findRequiredView(source, R.id.tv_customer_service_edit, "field 'tvCustomerServiceEdit', method 'onClick', and method 'setOnTouch'");
    target.tvCustomerServiceEdit = Utils.castView(view, R.id.tv_customer_service_edit, "field 'tvCustomerServiceEdit'", LineSpaceExtraCompatTextView.class);
    tvCustomerServiceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.setOnTouch(p0, p1);
      }
    });
    // Click only. With no touch listener, taps reach onClick without passing through setOnTouch,
    // subject only to debouncing.
    view = Utils.findRequiredView(source, R.id.tv_tag_edit, "field 'tvTagEdit' and method 'onClick'");
    target.tvTagEdit = Utils.castView(view, R.id.tv_tag_edit, "field 'tvTagEdit'", LineSpaceExtraCompatTextView.class);
    tvTagEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound with no watcher, like etCustomerRemark.
    target.etCustomerDetailedOccupation = Utils.findRequiredViewAsType(source, R.id.et_customer_detailed_occupation, "field 'etCustomerDetailedOccupation'", EditTextWithDel.class);
    target.tvCustomerDetailedOccupation = Utils.findRequiredViewAsType(source, R.id.tv_customer_detailed_occupation, "field 'tvCustomerDetailedOccupation'", TextView.class);
    // tvCustomerIcardTime, tvCustomerIcardEndTime, llCustomerIcardEndTime, vCustomerIcardEndTime
    // and tvShowToast are display bindings with no listeners.
    target.tvCustomerIcardTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_icard_time, "field 'tvCustomerIcardTime'", TextView.class);
    target.tvCustomerIcardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_icard_end_time, "field 'tvCustomerIcardEndTime'", TextView.class);
    target.llCustomerIcardEndTime = Utils.findRequiredViewAsType(source, R.id.ll_customer_icard_end_time, "field 'llCustomerIcardEndTime'", LinearLayout.class);
    target.vCustomerIcardEndTime = Utils.findRequiredView(source, R.id.v_customer_icard_end_time, "field 'vCustomerIcardEndTime'");
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    // The ll_* views from here on are looked up only for a click listener, so the description
    // names just the method. View.setOnClickListener also marks each of them clickable.
    view = Utils.findRequiredView(source, R.id.ll_customer_domicile_adress_edit, "method 'onClick'");
    llCustomerDomicileAdressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_present_land_adress_edit, "method 'onClick'");
    llCustomerPresentLandAdressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth_date_edit, "method 'onClick'");
    llBirthDateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education_degree_edit, "method 'onClick'");
    llEducationDegreeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these containers gets its own debounced listener, but all of them call the same
    // onClick with the container view as argument.
    view = Utils.findRequiredView(source, R.id.ll_occupation_edit, "method 'onClick'");
    llOccupationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_economic_sources_edit, "method 'onClick'");
    llMainEconomicSourcesEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_edit, "method 'onClick'");
    llIncomeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_marital_status_edit, "method 'onClick'");
    llMaritalStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nationality_edit, "method 'onClick'");
    llNationalityEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nation_edit, "method 'onClick'");
    llNationEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_political_status_edit, "method 'onClick'");
    llPoliticalStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_sources_edit, "method 'onClick'");
    llMemberSourcesEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_level_edit, "method 'onClick'");
    llMemberLevelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. If this ID is missing, the exception comes after every earlier field and
    // listener in the constructor has already been set.
    view = Utils.findRequiredView(source, R.id.ll_insurance_edit, "method 'onClick'");
    llInsuranceEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields, then detaches the listeners that the constructor attached,
   * so the views no longer call into the activity through this binding. Valid once per instance.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still write to the activity after this.target is null.
    BasicInfoActivity target = this.target;
    // A second call finds null here and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later step throws, a second call still fails at the
    // check rather than repeating half the cleanup.
    this.target = null;

    // The activity fields are nulled first. The listener removal below uses this class's own
    // stored references, so it does not need the activity fields to still be set.
    target.tvTitleName = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.svBasic = null;
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.lvContactNumber = null;
    target.tvCustomerDomicileAdress = null;
    target.tvCustomerPresentLandAdress = null;
    target.tvCustomerDoucumentType = null;
    target.tvCustomerDoucumentNumber = null;
    target.tvCustomerBirthDate = null;
    target.tvCustomerAge = null;
    target.tvCustomerEducationDegree = null;
    target.tvCustomerOccupation = null;
    target.tvCustomerMainEconomicSources = null;
    target.tvCustomerIncome = null;
    target.tvCustomerMaritalStatus = null;
    target.tvCustomerChildrenNumber = null;
    target.tvCustomerInsurance = null;
    target.tvCustomerNationality = null;
    target.tvCustomerNation = null;
    target.tvCustomerPoliticalStatus = null;
    target.tvCustomerMemberSources = null;
    target.tvCustomerMemberLevel = null;
    target.lvContactPeople = null;
    target.llBasicInfoShow = null;
    target.etCustomerNameEdit = null;
    target.tvCustomerSexEdit = null;
    target.etCustomerPhoneEdit = null;
    target.lvAddContactNumber = null;
    target.tvAddContactNmuber = null;
    target.tvCustomerDomicileAdressEdit = null;
    target.tvCustomerPresentLandAdressEdit = null;
    target.etCustomerDoucumentNumberEdit = null;
    target.tvCustomerBirthDateEdit = null;
    target.tvAgeEdit = null;
    target.tvCustomerEducationDegreeEdit = null;
    target.tvCustomerOccupationEdit = null;
    target.tvCustomerMainEconomicSourcesEdit = null;
    target.tvCustomerIncomeEdit = null;
    target.tvCustomerMaritalStatusEdit = null;
    target.tvCustomerInsuranceEdit = null;
    target.etCustomerChildrenNumberEdit = null;
    target.tvCustomerNationalityEdit = null;
    target.tvCustomerNationEdit = null;
    target.tvCustomerPoliticalStatusEdit = null;
    target.tvCustomerMemberSourcesEdit = null;
    target.tvCustomerMemberLevelEdit = null;
    target.lvAddContactPeople = null;
    target.tvAddContactPeople = null;
    target.llBasicInfoEdit = null;
    target.tvCustomerContactNumber = null;
    target.etCustomerPersonalSpecialtyEdit = null;
    target.tvCustomerPersonalSpecialty = null;
    target.tvCustomerNotifiedBody = null;
    target.etCustomerNotifiedBody = null;
    target.vDomicileAdress = null;
    target.tvDomicileAdress = null;
    target.tvCustomerDoucument = null;
    target.vPersonalSpecialty = null;
    target.tvPersonalSpecialty = null;
    target.ivPhoneLevel = null;
    target.tvCustomerIdcard = null;
    target.rbHave = null;
    target.rbNo = null;
    target.rgTime = null;
    target.llIcardChooseEdit = null;
    target.vIcardChooseEdit = null;
    target.tvIcardChooseEdit = null;
    target.tvCustomerRemark = null;
    target.tvAppCount = null;
    target.tvTagService = null;
    target.etCustomerRemark = null;
    target.tvCustomerService = null;
    target.tvCustomerServiceEdit = null;
    target.tvTagEdit = null;
    target.etCustomerDetailedOccupation = null;
    target.tvCustomerDetailedOccupation = null;
    target.tvCustomerIcardTime = null;
    target.tvCustomerIcardEndTime = null;
    target.llCustomerIcardEndTime = null;
    target.vCustomerIcardEndTime = null;
    target.tvShowToast = null;

    // Passing null removes the click listener. The field is then dropped so this object no longer
    // holds the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((TextView) etCustomerNameEditView).removeTextChangedListener(etCustomerNameEditTextWatcher);
    // Dropped only after the watcher has been removed from the view, because removal needs this
    // same instance.
    etCustomerNameEditTextWatcher = null;
    // The touch listener is cleared with its own call; each kind of listener attached in the
    // constructor is cleared by a matching call here.
    etCustomerNameEditView.setOnTouchListener(null);
    etCustomerNameEditView = null;
    // The sex field had click, watcher and touch listeners, and all three are undone before the
    // view reference goes.
    tvCustomerSexEditView.setOnClickListener(null);
    ((TextView) tvCustomerSexEditView).removeTextChangedListener(tvCustomerSexEditTextWatcher);
    tvCustomerSexEditTextWatcher = null;
    tvCustomerSexEditView.setOnTouchListener(null);
    tvCustomerSexEditView = null;
    // Focus listener first, then watcher and touch, matching the three kinds attached to the phone
    // field.
    etCustomerPhoneEditView.setOnFocusChangeListener(null);
    ((TextView) etCustomerPhoneEditView).removeTextChangedListener(etCustomerPhoneEditTextWatcher);
    etCustomerPhoneEditTextWatcher = null;
    etCustomerPhoneEditView.setOnTouchListener(null);
    etCustomerPhoneEditView = null;
    // Click and touch only, matching the constructor; this view never had a watcher.
    tvAddContactNmuberView.setOnClickListener(null);
    tvAddContactNmuberView.setOnTouchListener(null);
    tvAddContactNmuberView = null;
    ((TextView) tvCustomerDomicileAdressEditView).removeTextChangedListener(tvCustomerDomicileAdressEditTextWatcher);
    tvCustomerDomicileAdressEditTextWatcher = null;
    tvCustomerDomicileAdressEditView.setOnTouchListener(null);
    tvCustomerDomicileAdressEditView = null;
    ((TextView) tvCustomerPresentLandAdressEditView).removeTextChangedListener(tvCustomerPresentLandAdressEditTextWatcher);
    tvCustomerPresentLandAdressEditTextWatcher = null;
    tvCustomerPresentLandAdressEditView.setOnTouchListener(null);
    tvCustomerPresentLandAdressEditView = null;
    // Like the phone field, the document number had focus, watcher and touch listeners, each
    // cleared here.
    etCustomerDoucumentNumberEditView.setOnFocusChangeListener(null);
    ((TextView) etCustomerDoucumentNumberEditView).removeTextChangedListener(etCustomerDoucumentNumberEditTextWatcher);
    etCustomerDoucumentNumberEditTextWatcher = null;
    etCustomerDoucumentNumberEditView.setOnTouchListener(null);
    etCustomerDoucumentNumberEditView = null;
    ((TextView) tvCustomerBirthDateEditView).removeTextChangedListener(tvCustomerBirthDateEditTextWatcher);
    tvCustomerBirthDateEditTextWatcher = null;
    // No setOnTouchListener(null) here, because the constructor attached only a watcher to this
    // view.
    tvCustomerBirthDateEditView = null;
    ((TextView) tvCustomerEducationDegreeEditView).removeTextChangedListener(tvCustomerEducationDegreeEditTextWatcher);
    tvCustomerEducationDegreeEditTextWatcher = null;
    tvCustomerEducationDegreeEditView.setOnTouchListener(null);
    tvCustomerEducationDegreeEditView = null;
    ((TextView) tvCustomerOccupationEditView).removeTextChangedListener(tvCustomerOccupationEditTextWatcher);
    tvCustomerOccupationEditTextWatcher = null;
    tvCustomerOccupationEditView.setOnTouchListener(null);
    tvCustomerOccupationEditView = null;
    ((TextView) tvCustomerMainEconomicSourcesEditView).removeTextChangedListener(tvCustomerMainEconomicSourcesEditTextWatcher);
    tvCustomerMainEconomicSourcesEditTextWatcher = null;
    tvCustomerMainEconomicSourcesEditView = null;
    ((TextView) tvCustomerIncomeEditView).removeTextChangedListener(tvCustomerIncomeEditTextWatcher);
    tvCustomerIncomeEditTextWatcher = null;
    tvCustomerIncomeEditView.setOnTouchListener(null);
    tvCustomerIncomeEditView = null;
    ((TextView) tvCustomerMaritalStatusEditView).removeTextChangedListener(tvCustomerMaritalStatusEditTextWatcher);
    tvCustomerMaritalStatusEditTextWatcher = null;
    tvCustomerMaritalStatusEditView.setOnTouchListener(null);
    tvCustomerMaritalStatusEditView = null;
    ((TextView) tvCustomerInsuranceEditView).removeTextChangedListener(tvCustomerInsuranceEditTextWatcher);
    tvCustomerInsuranceEditTextWatcher = null;
    tvCustomerInsuranceEditView = null;
    etCustomerChildrenNumberEditView.setOnFocusChangeListener(null);
    ((TextView) etCustomerChildrenNumberEditView).removeTextChangedListener(etCustomerChildrenNumberEditTextWatcher);
    etCustomerChildrenNumberEditTextWatcher = null;
    // Only the focus listener and the watcher are cleared for children number, the two listeners
    // it received.
    etCustomerChildrenNumberEditView = null;
    ((TextView) tvCustomerNationalityEditView).removeTextChangedListener(tvCustomerNationalityEditTextWatcher);
    tvCustomerNationalityEditTextWatcher = null;
    tvCustomerNationalityEditView = null;
    ((TextView) tvCustomerNationEditView).removeTextChangedListener(tvCustomerNationEditTextWatcher);
    tvCustomerNationEditTextWatcher = null;
    tvCustomerNationEditView.setOnTouchListener(null);
    tvCustomerNationEditView = null;
    ((TextView) tvCustomerPoliticalStatusEditView).removeTextChangedListener(tvCustomerPoliticalStatusEditTextWatcher);
    tvCustomerPoliticalStatusEditTextWatcher = null;
    tvCustomerPoliticalStatusEditView = null;
    ((TextView) tvCustomerMemberSourcesEditView).removeTextChangedListener(tvCustomerMemberSourcesEditTextWatcher);
    tvCustomerMemberSourcesEditTextWatcher = null;
    tvCustomerMemberSourcesEditView = null;
    ((TextView) tvCustomerMemberLevelEditView).removeTextChangedListener(tvCustomerMemberLevelEditTextWatcher);
    tvCustomerMemberLevelEditTextWatcher = null;
    tvCustomerMemberLevelEditView = null;
    ((AdapterView<?>) lvAddContactPeopleView).setOnItemClickListener(null);
    // The item click listener was cleared through the same AdapterView cast used when binding;
    // nothing else was attached to this list.
    lvAddContactPeopleView = null;
    // Click only, matching the single listener set on tvAddContactPeople.
    tvAddContactPeopleView.setOnClickListener(null);
    tvAddContactPeopleView = null;
    ((TextView) etCustomerPersonalSpecialtyEditView).removeTextChangedListener(etCustomerPersonalSpecialtyEditTextWatcher);
    etCustomerPersonalSpecialtyEditTextWatcher = null;
    etCustomerPersonalSpecialtyEditView.setOnTouchListener(null);
    etCustomerPersonalSpecialtyEditView = null;
    ((TextView) etCustomerNotifiedBodyView).removeTextChangedListener(etCustomerNotifiedBodyTextWatcher);
    etCustomerNotifiedBodyTextWatcher = null;
    etCustomerNotifiedBodyView.setOnTouchListener(null);
    etCustomerNotifiedBodyView = null;
    // The Idcard, IcardChoose and CustomerService views each had click and touch listeners,
    // cleared in pairs.
    tvCustomerIdcardView.setOnClickListener(null);
    tvCustomerIdcardView.setOnTouchListener(null);
    tvCustomerIdcardView = null;
    tvIcardChooseEditView.setOnClickListener(null);
    tvIcardChooseEditView.setOnTouchListener(null);
    tvIcardChooseEditView = null;
    tvCustomerServiceEditView.setOnClickListener(null);
    tvCustomerServiceEditView.setOnTouchListener(null);
    tvCustomerServiceEditView = null;
    tvTagEditView.setOnClickListener(null);
    tvTagEditView = null;
    // Container views get only their click listener cleared, since that is the only listener they
    // were given.
    llCustomerDomicileAdressEditView.setOnClickListener(null);
    llCustomerDomicileAdressEditView = null;
    llCustomerPresentLandAdressEditView.setOnClickListener(null);
    llCustomerPresentLandAdressEditView = null;
    llBirthDateEditView.setOnClickListener(null);
    llBirthDateEditView = null;
    llEducationDegreeEditView.setOnClickListener(null);
    llEducationDegreeEditView = null;
    llOccupationEditView.setOnClickListener(null);
    llOccupationEditView = null;
    llMainEconomicSourcesEditView.setOnClickListener(null);
    llMainEconomicSourcesEditView = null;
    llIncomeEditView.setOnClickListener(null);
    llIncomeEditView = null;
    llMaritalStatusEditView.setOnClickListener(null);
    llMaritalStatusEditView = null;
    llNationalityEditView.setOnClickListener(null);
    llNationalityEditView = null;
    llNationEditView.setOnClickListener(null);
    llNationEditView = null;
    llPoliticalStatusEditView.setOnClickListener(null);
    llPoliticalStatusEditView = null;
    llMemberSourcesEditView.setOnClickListener(null);
    llMemberSourcesEditView = null;
    llMemberLevelEditView.setOnClickListener(null);
    llMemberLevelEditView = null;
    // Last stored view to release. By this point the watcher and view references kept for unbind
    // have been set to null as well.
    llInsuranceEditView.setOnClickListener(null);
    llInsuranceEditView = null;
  }
}
