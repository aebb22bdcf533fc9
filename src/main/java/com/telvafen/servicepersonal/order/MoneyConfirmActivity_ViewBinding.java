/*
 * Binds the money-confirmation screen's views to fields on MoneyConfirmActivity and wires their
 * events back to it. The constructor looks up each view by id in the given root and assigns it to
 * the activity's field. Six views get click listeners that all call target.onClick, and the
 * content edit text gets a TextWatcher that forwards onTextChanged. unbind reverses this: it nulls
 * the activity's fields, detaches every listener it attached, and refuses to run twice.
 */
package com.telvafen.servicepersonal.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class MoneyConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released, so a second unbind call throws.
     */
    private MoneyConfirmActivity target;

    /**
     * Untyped references kept only so unbind can detach the listeners attached here; the
     * activity's own typed fields are nulled separately.
     */
    private View btnMoneySureView;
    private View civMoneyHelpView;
    private View etContentView;
    /**
     * Held so unbind can remove this exact watcher instance; removeTextChangedListener matches by
     * instance, so a new watcher would not detach the old one.
     */
    private TextWatcher etContentTextWatcher;
    private View llOverMoneyView;
    private View tvOverstepCountView;
    private View llOverCountView;
    private View tvOverstepMoneyView;

    /**
     * Binds against the activity window's decor view, so every id below must be present in the
     * activity's content. Call it after the layout is set, or the required lookups fail.
     */
    public MoneyConfirmActivity_ViewBinding(MoneyConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or the view has another type, naming the
     * field in the message. The layout and these ids must stay in step.
     */
    public MoneyConfirmActivity_ViewBinding(final MoneyConfirmActivity target, View source) {
        this.target = target;

        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvAggregateAmount = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_amount, "field 'tvAggregateAmount'", TextView.class);
        target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tvAmountPaid'", TextView.class);
        // Views that also take a click keep the untyped View in a local. The listener can then be
        // set on it and the reference stored for unbind, after castView has checked the type.
        View view = Utils.findRequiredView(source, R.id.btn_money_sure, "field 'btnMoneySure' and method 'onClick'");
        target.btnMoneySure = Utils.castView(view, R.id.btn_money_sure, "field 'btnMoneySure'", TextView.class);
        btnMoneySureView = view;
        // The debouncing listener drops repeat clicks that arrive before the first is handled, so
        // a fast double tap on confirm calls onClick once. All six clickable views share the one
        // onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_money_help, "field 'civMoneyHelp' and method 'onClick'");
        target.civMoneyHelp = Utils.castView(view, R.id.civ_money_help, "field 'civMoneyHelp'", ClickImageView.class);
        civMoneyHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
        etContentView = view;
        // Only onTextChanged is forwarded, with the text, start, before and count arguments
        // unchanged; the other two callbacks do nothing.
        etContentTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etContentTextWatcher);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditTextWithDel.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvServeNumber = Utils.findRequiredViewAsType(source, R.id.tv_serve_number, "field 'tvServeNumber'", TextView.class);
        // editLine is bound as a plain View, with no type check.
        target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
        target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", HorizontalScrollView.class);
        target.tvOverstepMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_overstep_money_value, "field 'tvOverstepMoneyValue'", TextView.class);
        target.tvOverstepCountValue = Utils.findRequiredViewAsType(source, R.id.tv_overstep_count_value, "field 'tvOverstepCountValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_over_money, "field 'llOverMoney' and method 'onClick'");
        target.llOverMoney = Utils.castView(view, R.id.ll_over_money, "field 'llOverMoney'", LinearLayout.class);
        llOverMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overstep_count, "field 'tvOverstepCount' and method 'onClick'");
        target.tvOverstepCount = Utils.castView(view, R.id.tv_overstep_count, "field 'tvOverstepCount'", TextView.class);
        tvOverstepCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_over_count, "field 'llOverCount' and method 'onClick'");
        target.llOverCount = Utils.castView(view, R.id.ll_over_count, "field 'llOverCount'", LinearLayout.class);
        llOverCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overstep_money, "field 'tvOverstepMoney' and method 'onClick'");
        target.tvOverstepMoney = Utils.castView(view, R.id.tv_overstep_money, "field 'tvOverstepMoney'", TextView.class);
        tvOverstepMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call this at most once. Afterwards the activity's bound fields are null and must not be
     * used; the views themselves stay in the layout.
     */
    @Override
    public void unbind() {
        MoneyConfirmActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayState = null;
        target.tvOrderMoney = null;
        target.tvOrderCount = null;
        target.tvAggregateAmount = null;
        target.tvAmountPaid = null;
        target.btnMoneySure = null;
        target.civMoneyHelp = null;
        target.etContent = null;
        target.etNumber = null;
        target.tvCount = null;
        target.tvServeNumber = null;
        target.editLine = null;
        target.llAddImage = null;
        target.llImage = null;
        target.tvOverstepMoneyValue = null;
        target.tvOverstepCountValue = null;
        target.llOverMoney = null;
        target.tvOverstepCount = null;
        target.llOverCount = null;
        target.tvOverstepMoney = null;

        // Clearing the listeners stops the views from holding anonymous listeners that capture the
        // activity.
        btnMoneySureView.setOnClickListener(null);
        btnMoneySureView = null;
        civMoneyHelpView.setOnClickListener(null);
        civMoneyHelpView = null;
        ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
        etContentTextWatcher = null;
        etContentView = null;
        llOverMoneyView.setOnClickListener(null);
        llOverMoneyView = null;
        tvOverstepCountView.setOnClickListener(null);
        tvOverstepCountView = null;
        llOverCountView.setOnClickListener(null);
        llOverCountView = null;
        tvOverstepMoneyView.setOnClickListener(null);
        tvOverstepMoneyView = null;
    }
}
