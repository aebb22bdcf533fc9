/*
 * Finds views under a root view, stores them in fields of an EditFamilyMemberActivity, and sends
 * their click, focus and text-change events to the activity's onClick, onFocusChange and
 * onTextChanged methods. The constructor does every lookup and attaches every listener. The
 * private view and watcher fields remember exactly what was attached, so unbind can detach it and
 * then null the activity's fields. Callers must construct once and unbind at most once; a second
 * unbind throws.
 */
package com.telvafen.servicepersonal.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class EditFamilyMemberActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; unbind treats null as the
     * sign that bindings were already cleared.
     */
    private EditFamilyMemberActivity target;

    /**
     * Each listener-carrying view is kept here so unbind can detach listeners without searching
     * the layout again.
     */
    private View tvRoleView;
    /**
     * Stored because removeTextChangedListener must receive the same watcher instance that was
     * added; a new TextWatcher would not remove this one.
     */
    private TextWatcher tvRoleTextWatcher;
    private View etNameView;
    private TextWatcher etNameTextWatcher;
    private View etPhoneView;
    /**
     * etPhone and etAge keep only a view reference, since only a focus listener was attached to
     * them.
     */
    private View etAgeView;
    private View tvWorkView;
    private View tvEmployerView;
    private View tvIncomeRangeView;
    private View tvRelationshipView;
    private View tvHomeFrequencyView;
    /**
     * Has no matching field on the target; tv_right is found only to receive a click listener.
     */
    private View tvRightView;

    /**
     * Uses the window's decor view as the search root so any id in the activity's content can be
     * found; the window must exist, so this runs after the layout is set.
     */
    public EditFamilyMemberActivity_ViewBinding(EditFamilyMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife's Utils throws if an id is absent under source or the
     * view has the wrong type, so the layout must contain every id below.
     */
    public EditFamilyMemberActivity_ViewBinding(final EditFamilyMemberActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener; it is reassigned before
        // each such view is wired.
        View view;
        // Finds and casts in one step; the quoted description is only used in the error message
        // when the lookup fails.
        target.tv12349SignIn = Utils.findRequiredViewAsType(source, R.id.tv_12349_sign_in, "field 'tv12349SignIn'", TextView.class);
        target.rbHave = Utils.findRequiredViewAsType(source, R.id.rb_have, "field 'rbHave'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.rg12349 = Utils.findRequiredViewAsType(source, R.id.rg_12349, "field 'rg12349'", RadioGroup.class);
        target.tvRoleTitle = Utils.findRequiredViewAsType(source, R.id.tv_role_title, "field 'tvRoleTitle'", TextView.class);
        // Looked up as a plain View and cast separately because the same reference is stored on
        // the target, kept in tvRoleView, and given listeners.
        view = Utils.findRequiredView(source, R.id.tv_role, "field 'tvRole', method 'onClick', and method 'onTextChanged'");
        target.tvRole = Utils.castView(view, R.id.tv_role, "field 'tvRole'", TextView.class);
        tvRoleView = view;
        // ButterKnife's DebouncingOnClickListener shares its enabled flag across instances, so a
        // second tap on any bound view before the main thread re-enables it is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only onTextChanged is forwarded, and only the text itself; start, before and count are
        // dropped, so the target's handler cannot tell from its argument which view changed.
        tvRoleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(tvRoleTextWatcher);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onFocusChange', and method 'onTextChanged'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditTextWithDel.class);
        etNameView = view;
        // The view and its new focus state are passed through unchanged; etName, etPhone and etAge
        // share this one target method, so it must branch on the view argument.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // Calls the same target.onTextChanged as the tvRole watcher, so edits in either view reach
        // one handler.
        etNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(etNameTextWatcher);
        target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        // Unlike etName, etPhone gets a focus listener but no text watcher, so typing here does
        // not reach onTextChanged.
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onFocusChange'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditTextWithDel.class);
        etPhoneView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.tvAgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_age_title, "field 'tvAgeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_age, "field 'etAge' and method 'onFocusChange'");
        target.etAge = Utils.castView(view, R.id.et_age, "field 'etAge'", EditTextWithDel.class);
        etAgeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        // tvWork, tvEmployer, tvIncomeRange, tvRelationship, tvHomeFrequency, tvRole and tv_right
        // all call the same onClick with the clicked view, which the target must use to tell them
        // apart.
        view = Utils.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
        target.tvWork = Utils.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
        tvWorkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmployerTitle = Utils.findRequiredViewAsType(source, R.id.tv_employer_title, "field 'tvEmployerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_employer, "field 'tvEmployer' and method 'onClick'");
        target.tvEmployer = Utils.castView(view, R.id.tv_employer, "field 'tvEmployer'", TextView.class);
        tvEmployerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvIncomeRangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_range_title, "field 'tvIncomeRangeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_income_range, "field 'tvIncomeRange' and method 'onClick'");
        target.tvIncomeRange = Utils.castView(view, R.id.tv_income_range, "field 'tvIncomeRange'", TextView.class);
        tvIncomeRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRelationshipTitle = Utils.findRequiredViewAsType(source, R.id.tv_relationship_title, "field 'tvRelationshipTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_relationship, "field 'tvRelationship' and method 'onClick'");
        target.tvRelationship = Utils.castView(view, R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
        tvRelationshipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHomeFrequencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_frequency_title, "field 'tvHomeFrequencyTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_home_frequency, "field 'tvHomeFrequency' and method 'onClick'");
        target.tvHomeFrequency = Utils.castView(view, R.id.tv_home_frequency, "field 'tvHomeFrequency'", TextView.class);
        tvHomeFrequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are bound to fields only; no listeners are attached, so unbind only nulls
        // their fields.
        target.tv12349Content = Utils.findRequiredViewAsType(source, R.id.tv_12349_content, "field 'tv12349Content'", TextView.class);
        target.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
        // Description names only the method because nothing is assigned to the target; the view is
        // kept solely in tvRightView.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a repeated call
        // fails at the check below rather than touching already-nulled fields.
        EditFamilyMemberActivity target = this.target;
        // A second unbind, or one after clearing, raises IllegalStateException instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any later code in the activity
        // that reads them would get null.
        target.tv12349SignIn = null;
        target.rbHave = null;
        target.rbNo = null;
        target.rg12349 = null;
        target.tvRoleTitle = null;
        target.tvRole = null;
        target.tvNameTitle = null;
        target.etName = null;
        target.tvSexTitle = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.rgSex = null;
        target.tvPhoneTitle = null;
        target.etPhone = null;
        target.tvAgeTitle = null;
        target.etAge = null;
        target.tvWorkTitle = null;
        target.tvWork = null;
        target.tvEmployerTitle = null;
        target.tvEmployer = null;
        target.tvIncomeRangeTitle = null;
        target.tvIncomeRange = null;
        target.tvRelationshipTitle = null;
        target.tvRelationship = null;
        target.tvHomeFrequencyTitle = null;
        target.tvHomeFrequency = null;
        target.tv12349Content = null;
        target.tvSexContent = null;
        target.tvTitleName = null;
        target.ivRole = null;
        target.ivName = null;

        // Listeners are detached so these views no longer call into the target; the watcher is
        // removed by the stored instance before the reference is dropped.
        tvRoleView.setOnClickListener(null);
        ((TextView) tvRoleView).removeTextChangedListener(tvRoleTextWatcher);
        tvRoleTextWatcher = null;
        tvRoleView = null;
        // etName had both a focus listener and a text watcher, so both are cleared here, mirroring
        // the constructor.
        etNameView.setOnFocusChangeListener(null);
        ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
        etNameTextWatcher = null;
        etNameView = null;
        // Only the focus listener needs clearing for etPhone and etAge, matching what the
        // constructor attached.
        etPhoneView.setOnFocusChangeListener(null);
        etPhoneView = null;
        etAgeView.setOnFocusChangeListener(null);
        etAgeView = null;
        tvWorkView.setOnClickListener(null);
        tvWorkView = null;
        tvEmployerView.setOnClickListener(null);
        tvEmployerView = null;
        tvIncomeRangeView.setOnClickListener(null);
        tvIncomeRangeView = null;
        tvRelationshipView.setOnClickListener(null);
        tvRelationshipView = null;
        tvHomeFrequencyView.setOnClickListener(null);
        tvHomeFrequencyView = null;
        // tv_right was never stored on the target, so detaching its click listener and dropping
        // tvRightView is all the cleanup it needs.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
