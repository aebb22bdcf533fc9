/*
 * Connects the views of the activity's layout to the activity's fields, sends their events to its
 * handlers, and later undoes both. The constructor finds each view by resource id and, where the
 * field is typed, casts it before storing it on the activity. It then attaches click, touch, focus
 * and text-change listeners whose bodies only call the activity's onClick, setOnTouch,
 * onFocusChange or setTextChanged. Each view that carries a listener is also kept in a field of
 * this object, together with each TextWatcher instance, because unbind needs those exact objects
 * to detach them. The expected order is one constructor call after the layout exists, then one
 * unbind; a second unbind throws.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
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
import com.telvafen.servicepersonal.widgets.LimitEditTextDel;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;
import com.telvafen.servicepersonal.widgets.MyRecyclerView;

/**
 * Holds the activity and the views that carry listeners from binding until unbinding. unbind sets
 * to null each field the constructor assigned, both here and on the activity.
 */
public class BasicInfoNonXmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. unbind sets it to null, and a null value here is
   * how a repeated unbind is detected.
   */
  private BasicInfoNonXmActivity target;

  /**
   * Name editor view, kept so unbind can remove its watcher and touch listener without going
   * through the activity's field.
   */
  private View view2131230892;

  /**
   * The same TextWatcher instance that was added in the constructor. removeTextChangedListener
   * matches by instance, so a newly built watcher would leave the original attached.
   */
  private TextWatcher view2131230892TextWatcher;

  private View view2131231793;

  private TextWatcher view2131231793TextWatcher;

  private View view2131230896;

  private TextWatcher view2131230896TextWatcher;

  private View view2131230889;

  private TextWatcher view2131230889TextWatcher;

  private View view2131230893;

  private TextWatcher view2131230893TextWatcher;

  private View view2131231925;

  private TextWatcher view2131231925TextWatcher;

  private View view2131231752;

  private TextWatcher view2131231752TextWatcher;

  private View view2131231788;

  private TextWatcher view2131231788TextWatcher;

  private View view2131231757;

  private TextWatcher view2131231757TextWatcher;

  private View view2131231781;

  private TextWatcher view2131231781TextWatcher;

  private View view2131231762;

  private TextWatcher view2131231762TextWatcher;

  private View view2131231769;

  private TextWatcher view2131231769TextWatcher;

  private View view2131231791;

  private TextWatcher view2131231791TextWatcher;

  private View view2131230894;

  private TextWatcher view2131230894TextWatcher;

  private View view2131231776;

  private TextWatcher view2131231776TextWatcher;

  /**
   * Holds tvRight, which gets only a click listener, so no watcher field is paired with it.
   */
  private View view2131232091;

  private View view2131231760;

  private TextWatcher view2131231760TextWatcher;

  /**
   * This field and the ones after it hold views that get a click listener but no activity field,
   * so this object keeps the only reference that unbind can use to detach them.
   */
  private View view2131231126;

  private View view2131231132;

  private View view2131231150;

  private View view2131231222;

  private View view2131231245;

  private View view2131231183;

  private View view2131231199;

  private View view2131231264;

  private View view2131231208;

  /**
   * Add-contact view. It is the only one of these views with a touch listener but no text watcher.
   */
  private View view2131231618;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set. If
   * it is not, the first required lookup throws.
   */
  public BasicInfoNonXmActivity_ViewBinding(BasicInfoNonXmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. Each findRequiredView call throws if the id is not under source,
   * and its description string names the field and methods that needed the view. A missing id
   * therefore stops binding partway, with the activity fields assigned before that point already
   * set.
   */
  public BasicInfoNonXmActivity_ViewBinding(final BasicInfoNonXmActivity target, View source) {
    // Kept for unbind, which clears the activity's fields through this reference.
    this.target = target;

    // Reused for each view that needs listeners as well as a field, so that the cast field and the
    // listener owner are the same object.
    View view;
    // Views used only as fields are found and cast in one call. No listener is attached and
    // nothing is kept in this object, so unbind only sets the activity field to null.
    target.svBasicNonxm = Utils.findRequiredViewAsType(source, R.id.sv_basic_nonxm, "field 'svBasicNonxm'", ScrollView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerSex = Utils.findRequiredViewAsType(source, R.id.tv_customer_sex, "field 'tvCustomerSex'", TextView.class);
    target.tvCustomerContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_contact_number, "field 'tvCustomerContactNumber'", TextView.class);
    target.tvCustomerDoucumentNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_doucument_number, "field 'tvCustomerDoucumentNumber'", TextView.class);
    target.tvCustomerNotifiedBody = Utils.findRequiredViewAsType(source, R.id.tv_customer_notified_body, "field 'tvCustomerNotifiedBody'", TextView.class);
    target.tvCustomerIcardTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_icard_time, "field 'tvCustomerIcardTime'", TextView.class);
    target.tvCustomerIcardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_customer_icard_end_time, "field 'tvCustomerIcardEndTime'", TextView.class);
    target.tvCustomerPersonalSpecialty = Utils.findRequiredViewAsType(source, R.id.tv_customer_personal_specialty, "field 'tvCustomerPersonalSpecialty'", AlignLineSpaceTextView.class);
    target.tvCustomerDomicileAdress = Utils.findRequiredViewAsType(source, R.id.tv_customer_domicile_adress, "field 'tvCustomerDomicileAdress'", AlignLineSpaceTextView.class);
    target.tvCustomerPresentLandAdress = Utils.findRequiredViewAsType(source, R.id.tv_customer_present_land_adress, "field 'tvCustomerPresentLandAdress'", AlignLineSpaceTextView.class);
    target.tvCustomerRemark = Utils.findRequiredViewAsType(source, R.id.tv_customer_remark, "field 'tvCustomerRemark'", TextView.class);
    target.tvCustomerEducationDegree = Utils.findRequiredViewAsType(source, R.id.tv_customer_education_degree, "field 'tvCustomerEducationDegree'", TextView.class);
    target.tvCustomerOccupation = Utils.findRequiredViewAsType(source, R.id.tv_customer_occupation, "field 'tvCustomerOccupation'", TextView.class);
    target.tvCustomerIncome = Utils.findRequiredViewAsType(source, R.id.tv_customer_income, "field 'tvCustomerIncome'", TextView.class);
    target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    target.tvCustomerNation = Utils.findRequiredViewAsType(source, R.id.tv_customer_nation, "field 'tvCustomerNation'", TextView.class);
    // Found untyped first because the listeners below are attached to the plain View. The
    // description lists every member that depends on this id, so one missing view reports all of
    // them.
    view = Utils.findRequiredView(source, R.id.et_customer_name_edit, "field 'etCustomerNameEdit', method 'setTextChanged', and method 'setOnTouch'");
    // castView fails with a message naming the field if the view is not a LimitEditTextDel. The
    // listeners below still go through the untyped reference.
    target.etCustomerNameEdit = Utils.castView(view, R.id.et_customer_name_edit, "field 'etCustomerNameEdit'", LimitEditTextDel.class);
    // Stored here rather than read back from the activity, so unbind reaches this view even if the
    // activity field has been reassigned.
    view2131230892 = view;
    // Only onTextChanged forwards anything. Its arguments carry no view, so setTextChanged gets
    // the same signature from all sixteen watched views. For example, typing one character at the
    // end of "ab" calls it with s "abc", start 2, before 0 and count 1.
    view2131230892TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      // Left empty, so nothing reaches the activity before an edit is applied.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Left empty; the activity hears about edits only through onTextChanged.
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230892TextWatcher);
    // Returns whatever setOnTouch returns. Android runs an OnTouchListener before the view's own
    // touch handling, so returning true consumes the event. The view then does not move the
    // cursor, take focus or perform a click for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The View passed here is the touched view, so setOnTouch, unlike setTextChanged, can tell
        // its sources apart.
        return target.setOnTouch(v, event);
      }
    });
    // Sex editor gets three listeners: a click listener, a text watcher and a touch listener.
    view = Utils.findRequiredView(source, R.id.tv_customer_sex_edit, "field 'tvCustomerSexEdit', method 'onClick', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerSexEdit = Utils.castView(view, R.id.tv_customer_sex_edit, "field 'tvCustomerSexEdit'", LineSpaceExtraCompatTextView.class);
    view2131231793 = view;
    // DebouncingOnClickListener drops taps that follow a click too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same watcher shape as the name editor, but a separate instance, because each view's watcher
    // must be removable on its own.
    view2131231793TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231793TextWatcher);
    // This view has both a click listener and a touch listener. The click that the view performs
    // when the finger lifts only happens if setOnTouch returns false for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Plain image field with no listener.
    target.ivPhoneLevel = Utils.findRequiredViewAsType(source, R.id.iv_phone_level, "field 'ivPhoneLevel'", ImageView.class);
    // Phone editor gets focus, text and touch listeners.
    view = Utils.findRequiredView(source, R.id.et_customer_phone_edit, "field 'etCustomerPhoneEdit', method 'onFocusChange', method 'setTextChanged', and method 'setOnTouch'");
    target.etCustomerPhoneEdit = Utils.castView(view, R.id.et_customer_phone_edit, "field 'etCustomerPhoneEdit'", EditTextWithDel.class);
    view2131230896 = view;
    // Passes the view and its new focus state. Only the phone editor and the document-number
    // editor get a focus listener.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Separate watcher instance for the phone editor, stored so unbind can remove exactly this
    // one.
    view2131230896TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230896TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Plain image field with no listener.
    target.ivIcardLevel = Utils.findRequiredViewAsType(source, R.id.iv_icard_level, "field 'ivIcardLevel'", ImageView.class);
    // Document-number editor is wired the same way as the phone editor: focus, text and touch.
    view = Utils.findRequiredView(source, R.id.et_customer_doucument_number_edit, "field 'etCustomerDoucumentNumberEdit', method 'onFocusChange', method 'setTextChanged', and method 'setOnTouch'");
    target.etCustomerDoucumentNumberEdit = Utils.castView(view, R.id.et_customer_doucument_number_edit, "field 'etCustomerDoucumentNumberEdit'", EditTextWithDel.class);
    view2131230889 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view2131230889TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230889TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // The notified-body editor gets only a text watcher and a touch listener, with no click or
    // focus listener.
    view = Utils.findRequiredView(source, R.id.et_customer_notified_body, "field 'etCustomerNotifiedBody', method 'setTextChanged', and method 'setOnTouch'");
    target.etCustomerNotifiedBody = Utils.castView(view, R.id.et_customer_notified_body, "field 'etCustomerNotifiedBody'", EditTextWithDel.class);
    view2131230893 = view;
    view2131230893TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230893TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // The remark editor is bound as a field only, so its edits never reach setTextChanged.
    target.etCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_customer_remark, "field 'etCustomerRemark'", EditTextWithDel.class);
    // The radio buttons and their group get no listener here; they are only stored on the
    // activity.
    target.rbHave = Utils.findRequiredViewAsType(source, R.id.rb_have, "field 'rbHave'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    // The ID-choice view gets a click listener, a text watcher and a touch listener.
    view = Utils.findRequiredView(source, R.id.tv_icard_choose_edit, "field 'tvIcardChooseEdit', method 'onClick', method 'setTextChanged', and method 'setOnTouch'");
    target.tvIcardChooseEdit = Utils.castView(view, R.id.tv_icard_choose_edit, "field 'tvIcardChooseEdit'", LineSpaceExtraCompatTextView.class);
    view2131231925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231925TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231925TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // The domicile-address text gets a text watcher and a touch listener but no click listener.
    // Taps are instead handled by the separate ll_customer_domicile_adress_edit view, which gets
    // onClick further down.
    view = Utils.findRequiredView(source, R.id.tv_customer_domicile_adress_edit, "field 'tvCustomerDomicileAdressEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerDomicileAdressEdit = Utils.castView(view, R.id.tv_customer_domicile_adress_edit, "field 'tvCustomerDomicileAdressEdit'", LineSpaceExtraCompatTextView.class);
    view2131231752 = view;
    view2131231752TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231752TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Plain image field with no listener.
    target.ivAddressLevel = Utils.findRequiredViewAsType(source, R.id.iv_address_level, "field 'ivAddressLevel'", ImageView.class);
    // The present-address text follows the same pattern, and ll_customer_present_land_adress_edit
    // handles its clicks further down.
    view = Utils.findRequiredView(source, R.id.tv_customer_present_land_adress_edit, "field 'tvCustomerPresentLandAdressEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerPresentLandAdressEdit = Utils.castView(view, R.id.tv_customer_present_land_adress_edit, "field 'tvCustomerPresentLandAdressEdit'", LineSpaceExtraCompatTextView.class);
    view2131231788 = view;
    view2131231788TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231788TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Each of the level images bound between here and the service editor is a plain field with no
    // listener.
    target.ivCustomerEducationDegreeLevel = Utils.findRequiredViewAsType(source, R.id.iv_customer_education_degree_level, "field 'ivCustomerEducationDegreeLevel'", ImageView.class);
    // The education editor, and the occupation, income, marital-status and service editors after
    // it, get only text and touch listeners. Each has its own matching ll_..._edit view below that
    // carries onClick.
    view = Utils.findRequiredView(source, R.id.tv_customer_education_degree_edit, "field 'tvCustomerEducationDegreeEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerEducationDegreeEdit = Utils.castView(view, R.id.tv_customer_education_degree_edit, "field 'tvCustomerEducationDegreeEdit'", LineSpaceExtraCompatTextView.class);
    view2131231757 = view;
    view2131231757TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231757TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    target.ivOccupationLevel = Utils.findRequiredViewAsType(source, R.id.iv_occupation_level, "field 'ivOccupationLevel'", ImageView.class);
    // Occupation editor, wired like the education editor.
    view = Utils.findRequiredView(source, R.id.tv_customer_occupation_edit, "field 'tvCustomerOccupationEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerOccupationEdit = Utils.castView(view, R.id.tv_customer_occupation_edit, "field 'tvCustomerOccupationEdit'", LineSpaceExtraCompatTextView.class);
    view2131231781 = view;
    view2131231781TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231781TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    target.ivIncomeLevel = Utils.findRequiredViewAsType(source, R.id.iv_income_level, "field 'ivIncomeLevel'", ImageView.class);
    // Income editor, wired like the education editor.
    view = Utils.findRequiredView(source, R.id.tv_customer_income_edit, "field 'tvCustomerIncomeEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerIncomeEdit = Utils.castView(view, R.id.tv_customer_income_edit, "field 'tvCustomerIncomeEdit'", LineSpaceExtraCompatTextView.class);
    view2131231762 = view;
    view2131231762TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231762TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    target.ivMaritalStatusLevel = Utils.findRequiredViewAsType(source, R.id.iv_marital_status_level, "field 'ivMaritalStatusLevel'", ImageView.class);
    // Marital-status editor, wired like the education editor.
    view = Utils.findRequiredView(source, R.id.tv_customer_marital_status_edit, "field 'tvCustomerMaritalStatusEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerMaritalStatusEdit = Utils.castView(view, R.id.tv_customer_marital_status_edit, "field 'tvCustomerMaritalStatusEdit'", LineSpaceExtraCompatTextView.class);
    view2131231769 = view;
    view2131231769TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231769TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    target.ivSetrviceLevel = Utils.findRequiredViewAsType(source, R.id.iv_setrvice_level, "field 'ivSetrviceLevel'", ImageView.class);
    // Service editor, wired like the education editor.
    view = Utils.findRequiredView(source, R.id.tv_customer_service_edit, "field 'tvCustomerServiceEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerServiceEdit = Utils.castView(view, R.id.tv_customer_service_edit, "field 'tvCustomerServiceEdit'", LineSpaceExtraCompatTextView.class);
    view2131231791 = view;
    view2131231791TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231791TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Personal-specialty editor gets text and touch listeners with no click listener;
    // ivPersonalSpecialtyEdit, bound later, gets no listener either.
    view = Utils.findRequiredView(source, R.id.et_customer_personal_specialty_edit, "field 'etCustomerPersonalSpecialtyEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.etCustomerPersonalSpecialtyEdit = Utils.castView(view, R.id.et_customer_personal_specialty_edit, "field 'etCustomerPersonalSpecialtyEdit'", EditTextWithDel.class);
    view2131230894 = view;
    view2131230894TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230894TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // The nation editor's clicks come from ll_nation_edit below.
    view = Utils.findRequiredView(source, R.id.tv_customer_nation_edit, "field 'tvCustomerNationEdit', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerNationEdit = Utils.castView(view, R.id.tv_customer_nation_edit, "field 'tvCustomerNationEdit'", LineSpaceExtraCompatTextView.class);
    view2131231776 = view;
    view2131231776TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231776TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    // Layout containers and labels from here on are stored as fields only.
    target.llBasicInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_basic_info_edit, "field 'llBasicInfoEdit'", LinearLayout.class);
    target.tvCustomerMarital = Utils.findRequiredViewAsType(source, R.id.tv_customer_marital, "field 'tvCustomerMarital'", TextView.class);
    target.llBasicInfoShow = Utils.findRequiredViewAsType(source, R.id.ll_basic_info_show, "field 'llBasicInfoShow'", LinearLayout.class);
    // The tvRight view gets a click listener only.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131232091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llCustomerIcardEndTime = Utils.findRequiredViewAsType(source, R.id.ll_customer_icard_end_time, "field 'llCustomerIcardEndTime'", LinearLayout.class);
    // The view fields bound with findRequiredView skip the cast because they take a plain View.
    target.vCustomerIcardEndTime = Utils.findRequiredView(source, R.id.v_customer_icard_end_time, "field 'vCustomerIcardEndTime'");
    target.llIcardChooseEdit = Utils.findRequiredViewAsType(source, R.id.ll_icard_choose_edit, "field 'llIcardChooseEdit'", LinearLayout.class);
    target.vIcardChooseEdit = Utils.findRequiredView(source, R.id.v_icard_choose_edit, "field 'vIcardChooseEdit'");
    target.tvTagService = Utils.findRequiredViewAsType(source, R.id.tv_tag_service, "field 'tvTagService'", TextView.class);
    target.ivPersonalSpecialtyEdit = Utils.findRequiredViewAsType(source, R.id.iv_personal_specialty_edit, "field 'ivPersonalSpecialtyEdit'", ImageView.class);
    target.tvShowToast = Utils.findRequiredViewAsType(source, R.id.tv_show_toast, "field 'tvShowToast'", TextView.class);
    // ID-card view gets a click listener, a text watcher and a touch listener; it is the last of
    // the sixteen watched views.
    view = Utils.findRequiredView(source, R.id.tv_customer_idcard, "field 'tvCustomerIdcard', method 'onClick', method 'setTextChanged', and method 'setOnTouch'");
    target.tvCustomerIdcard = Utils.castView(view, R.id.tv_customer_idcard, "field 'tvCustomerIdcard'", LineSpaceExtraCompatTextView.class);
    view2131231760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231760TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231760TextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
    target.tvCustomerDoucumentType = Utils.findRequiredViewAsType(source, R.id.tv_customer_doucument_type, "field 'tvCustomerDoucumentType'", TextView.class);
    // The two list views are only stored; nothing here sets their adapters or item listeners.
    target.lvContactNumber = Utils.findRequiredViewAsType(source, R.id.lv_contact_number, "field 'lvContactNumber'", ListViewNoScroll.class);
    target.lvAddContactNumber = Utils.findRequiredViewAsType(source, R.id.lv_add_contact_number, "field 'lvAddContactNumber'", MyRecyclerView.class);
    target.tvTagEdit = Utils.findRequiredViewAsType(source, R.id.tv_tag_edit, "field 'tvTagEdit'", LineSpaceExtraCompatTextView.class);
    // Click-only views follow. They get no activity field, so the field in this object is the only
    // reference unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_customer_domicile_adress_edit, "method 'onClick'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Present-address click view, paired with the present-address text above.
    view = Utils.findRequiredView(source, R.id.ll_customer_present_land_adress_edit, "method 'onClick'");
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Education click view, paired with the education editor above.
    view = Utils.findRequiredView(source, R.id.ll_education_degree_edit, "method 'onClick'");
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Occupation click view, paired with the occupation editor above.
    view = Utils.findRequiredView(source, R.id.ll_occupation_edit, "method 'onClick'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Service click view, paired with the service editor above.
    view = Utils.findRequiredView(source, R.id.ll_service_edit, "method 'onClick'");
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Income click view, paired with the income editor above.
    view = Utils.findRequiredView(source, R.id.ll_income_edit, "method 'onClick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Marital-status click view, paired with the marital-status editor above.
    view = Utils.findRequiredView(source, R.id.ll_marital_status_edit, "method 'onClick'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tag click view. Of the tag views, only tvTagEdit is stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_tag_edit, "method 'onClick'");
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nation click view, paired with the nation editor above.
    view = Utils.findRequiredView(source, R.id.ll_nation_edit, "method 'onClick'");
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Add-contact view gets click and touch listeners but no field, so setOnTouch returning true
    // here would stop its onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_contact_nmuber, "method 'onClick' and method 'setOnTouch'");
    view2131231618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last listener attached. Because each earlier lookup is required, reaching this
    // point means every view was found.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.setOnTouch(v, event);
      }
    });
  }

  /**
   * Detaches in a fixed order. The activity fields are cleared first; then, for each kept view,
   * its listeners are removed before the reference is dropped.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity stays reachable after this object's field is set to null
    // on the next lines.
    BasicInfoNonXmActivity target = this.target;
    // A second call sees null and throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later call fails the check above rather than repeating
    // this method.
    this.target = null;

    // Activity fields are set to null in the order they were bound. The views still hold their
    // listeners until the steps below.
    target.svBasicNonxm = null;
    target.tvCustomerName = null;
    target.tvCustomerSex = null;
    target.tvCustomerContactNumber = null;
    target.tvCustomerDoucumentNumber = null;
    target.tvCustomerNotifiedBody = null;
    target.tvCustomerIcardTime = null;
    target.tvCustomerIcardEndTime = null;
    target.tvCustomerPersonalSpecialty = null;
    target.tvCustomerDomicileAdress = null;
    target.tvCustomerPresentLandAdress = null;
    target.tvCustomerRemark = null;
    target.tvCustomerEducationDegree = null;
    target.tvCustomerOccupation = null;
    target.tvCustomerIncome = null;
    target.tvCustomerService = null;
    target.tvCustomerNation = null;
    target.etCustomerNameEdit = null;
    target.tvCustomerSexEdit = null;
    target.ivPhoneLevel = null;
    target.etCustomerPhoneEdit = null;
    target.ivIcardLevel = null;
    target.etCustomerDoucumentNumberEdit = null;
    target.etCustomerNotifiedBody = null;
    target.etCustomerRemark = null;
    target.rbHave = null;
    target.rbNo = null;
    target.rgTime = null;
    target.tvIcardChooseEdit = null;
    target.tvCustomerDomicileAdressEdit = null;
    target.ivAddressLevel = null;
    target.tvCustomerPresentLandAdressEdit = null;
    target.ivCustomerEducationDegreeLevel = null;
    target.tvCustomerEducationDegreeEdit = null;
    target.ivOccupationLevel = null;
    target.tvCustomerOccupationEdit = null;
    target.ivIncomeLevel = null;
    target.tvCustomerIncomeEdit = null;
    target.ivMaritalStatusLevel = null;
    target.tvCustomerMaritalStatusEdit = null;
    target.ivSetrviceLevel = null;
    target.tvCustomerServiceEdit = null;
    target.etCustomerPersonalSpecialtyEdit = null;
    target.tvCustomerNationEdit = null;
    target.llBasicInfoEdit = null;
    target.tvCustomerMarital = null;
    target.llBasicInfoShow = null;
    target.tvRight = null;
    target.tvTitleName = null;
    target.llCustomerIcardEndTime = null;
    target.vCustomerIcardEndTime = null;
    target.llIcardChooseEdit = null;
    target.vIcardChooseEdit = null;
    target.tvTagService = null;
    target.ivPersonalSpecialtyEdit = null;
    target.tvShowToast = null;
    target.tvCustomerIdcard = null;
    target.tvCustomerDoucumentType = null;
    target.lvContactNumber = null;
    target.lvAddContactNumber = null;
    target.tvTagEdit = null;

    ((TextView) view2131230892).removeTextChangedListener(view2131230892TextWatcher);
    // The watcher is removed above using the stored instance. Its field is cleared only
    // afterwards, because once it is null the instance can no longer be removed.
    view2131230892TextWatcher = null;
    // Setting the listener to null replaces it. The anonymous listeners capture the activity, so
    // leaving them attached would keep the activity reachable from the views.
    view2131230892.setOnTouchListener(null);
    view2131230892 = null;
    // For views that had a click listener, that listener is removed first, followed by the watcher
    // and the touch listener, matching how the view was wired.
    view2131231793.setOnClickListener(null);
    ((TextView) view2131231793).removeTextChangedListener(view2131231793TextWatcher);
    view2131231793TextWatcher = null;
    view2131231793.setOnTouchListener(null);
    view2131231793 = null;
    // Focus listener removal appears only for the two editors that had one.
    view2131230896.setOnFocusChangeListener(null);
    ((TextView) view2131230896).removeTextChangedListener(view2131230896TextWatcher);
    view2131230896TextWatcher = null;
    view2131230896.setOnTouchListener(null);
    view2131230896 = null;
    view2131230889.setOnFocusChangeListener(null);
    ((TextView) view2131230889).removeTextChangedListener(view2131230889TextWatcher);
    view2131230889TextWatcher = null;
    view2131230889.setOnTouchListener(null);
    view2131230889 = null;
    ((TextView) view2131230893).removeTextChangedListener(view2131230893TextWatcher);
    view2131230893TextWatcher = null;
    view2131230893.setOnTouchListener(null);
    view2131230893 = null;
    view2131231925.setOnClickListener(null);
    ((TextView) view2131231925).removeTextChangedListener(view2131231925TextWatcher);
    view2131231925TextWatcher = null;
    view2131231925.setOnTouchListener(null);
    view2131231925 = null;
    ((TextView) view2131231752).removeTextChangedListener(view2131231752TextWatcher);
    view2131231752TextWatcher = null;
    view2131231752.setOnTouchListener(null);
    view2131231752 = null;
    ((TextView) view2131231788).removeTextChangedListener(view2131231788TextWatcher);
    view2131231788TextWatcher = null;
    view2131231788.setOnTouchListener(null);
    view2131231788 = null;
    ((TextView) view2131231757).removeTextChangedListener(view2131231757TextWatcher);
    view2131231757TextWatcher = null;
    view2131231757.setOnTouchListener(null);
    view2131231757 = null;
    ((TextView) view2131231781).removeTextChangedListener(view2131231781TextWatcher);
    view2131231781TextWatcher = null;
    view2131231781.setOnTouchListener(null);
    view2131231781 = null;
    ((TextView) view2131231762).removeTextChangedListener(view2131231762TextWatcher);
    view2131231762TextWatcher = null;
    view2131231762.setOnTouchListener(null);
    view2131231762 = null;
    ((TextView) view2131231769).removeTextChangedListener(view2131231769TextWatcher);
    view2131231769TextWatcher = null;
    view2131231769.setOnTouchListener(null);
    view2131231769 = null;
    ((TextView) view2131231791).removeTextChangedListener(view2131231791TextWatcher);
    view2131231791TextWatcher = null;
    view2131231791.setOnTouchListener(null);
    view2131231791 = null;
    ((TextView) view2131230894).removeTextChangedListener(view2131230894TextWatcher);
    view2131230894TextWatcher = null;
    view2131230894.setOnTouchListener(null);
    view2131230894 = null;
    ((TextView) view2131231776).removeTextChangedListener(view2131231776TextWatcher);
    view2131231776TextWatcher = null;
    view2131231776.setOnTouchListener(null);
    view2131231776 = null;
    // tvRight had only a click listener, so only that listener is removed.
    view2131232091.setOnClickListener(null);
    view2131232091 = null;
    // The ID-card view is detached from all three of its listeners.
    view2131231760.setOnClickListener(null);
    ((TextView) view2131231760).removeTextChangedListener(view2131231760TextWatcher);
    view2131231760TextWatcher = null;
    view2131231760.setOnTouchListener(null);
    view2131231760 = null;
    // The click-only views need one detach call each before their references are dropped.
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    // Add-contact is the one view that needs both its click listener and its touch listener
    // removed.
    view2131231618.setOnClickListener(null);
    view2131231618.setOnTouchListener(null);
    // This is the last reference held by this object, so after this line it points to no view and
    // no activity.
    view2131231618 = null;
  }
}
