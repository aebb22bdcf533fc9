/*
 * Wires a CompletedFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches listeners. Those listeners forward item clicks,
 * checkbox changes, search-field focus changes and clicks to the fragment's handler methods. Views
 * that carry a listener are also kept in this object's own fields, so unbind can detach those
 * listeners after the fragment's references are cleared. Construct once per inflated view and call
 * unbind once; a second unbind throws.
 */
package com.telvafen.servicepersonal.rescue.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class CompletedFragment_ViewBinding implements Unbinder {
    private CompletedFragment target;
    /**
     * Each of these holds a view that a listener was attached to. unbind uses them to remove the
     * listener, including the two click-only views that have no field in the fragment.
     */
    private View lvCompletedView;
    private View cbFilterView;
    private View etwSearchContentView;
    private View tvCompleteTimeStartView;
    private View tvCompleteTimeEndView;
    private View tvCleanUpView;
    private View tvConfirmFilterView;

    /**
     * source is the root of the inflated layout. Utils.findRequiredView throws
     * IllegalStateException if an id is missing, and the description string names the field and
     * method in that message, so a layout lacking any of these ids fails here rather than later.
     */
    public CompletedFragment_ViewBinding(final CompletedFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_completed, "field 'lvCompleted' and method 'onItemClick'");
        target.lvCompleted = Utils.castView(view, R.id.lv_completed, "field 'lvCompleted'", AutoListView.class);
        lvCompletedView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is forwarded, counted the way the ListView reports it,
                // including any header rows; the view and row id are dropped.
                target.onItemClick(p2);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llFilterCondition = Utils.findRequiredViewAsType(source, R.id.ll_filter_condition, "field 'llFilterCondition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_filter, "field 'cbFilter' and method 'onCheckedChanged'");
        target.cbFilter = Utils.castView(view, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
        cbFilterView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.etw_search_content, "field 'etwSearchContent' and method 'onFocusChange'");
        target.etwSearchContent = Utils.castView(view, R.id.etw_search_content, "field 'etwSearchContent'", EditTextWithDel.class);
        etwSearchContentView = view;
        // setOnFocusChangeListener exists on every View, so unlike the list and the checkbox no
        // cast is needed here.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_time_start, "field 'tvCompleteTimeStart' and method 'onClick'");
        target.tvCompleteTimeStart = Utils.castView(view, R.id.tv_complete_time_start, "field 'tvCompleteTimeStart'", TextView.class);
        tvCompleteTimeStartView = view;
        // The debouncing listener ignores a click that arrives before the previous click has been
        // released, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The start-time, end-time, clean-up and confirm views all reach this same
                // onClick, so the passed view is what tells them apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete_time_end, "field 'tvCompleteTimeEnd' and method 'onClick'");
        target.tvCompleteTimeEnd = Utils.castView(view, R.id.tv_complete_time_end, "field 'tvCompleteTimeEnd'", TextView.class);
        tvCompleteTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFilterResult = Utils.findRequiredViewAsType(source, R.id.tv_filter_result, "field 'tvFilterResult'", TextView.class);
        target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_search_content, "field 'llSearchContent'", LinearLayout.class);
        // vDivider is kept as a plain View, so no cast is done.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.llFilterResult = Utils.findRequiredViewAsType(source, R.id.ll_filter_result, "field 'llFilterResult'", LinearLayout.class);
        // Bound for clicks only: the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_clean_up, "method 'onClick'");
        tvCleanUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_filter, "method 'onClick'");
        tvConfirmFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompletedFragment target = this.target;
        // Reading and nulling target first makes a repeated unbind fail at once instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the old view hierarchy be collected once
        // the fragment's view is destroyed.
        target.lvCompleted = null;
        target.llNoData = null;
        target.llFilter = null;
        target.llFilterCondition = null;
        target.cbFilter = null;
        target.etwSearchContent = null;
        target.tvCompleteTimeStart = null;
        target.tvCompleteTimeEnd = null;
        target.tvFilterResult = null;
        target.llSearchContent = null;
        target.vDivider = null;
        target.llFilterResult = null;

        ((AdapterView<?>) lvCompletedView).setOnItemClickListener(null);
        lvCompletedView = null;
        ((CompoundButton) cbFilterView).setOnCheckedChangeListener(null);
        cbFilterView = null;
        etwSearchContentView.setOnFocusChangeListener(null);
        etwSearchContentView = null;
        tvCompleteTimeStartView.setOnClickListener(null);
        tvCompleteTimeStartView = null;
        tvCompleteTimeEndView.setOnClickListener(null);
        tvCompleteTimeEndView = null;
        tvCleanUpView.setOnClickListener(null);
        tvCleanUpView = null;
        tvConfirmFilterView.setOnClickListener(null);
        tvConfirmFilterView = null;
    }
}
