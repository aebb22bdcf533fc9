/*
 * Connects NotVisitFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and attaches listeners that forward checkbox clicks to
 * onClick and list item clicks to onItemClick. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class NotVisitFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind is detected.
     */
    private NotVisitFragment target;

    /**
     * The two views that received listeners, kept so unbind can remove them again.
     */
    private View view2131230817;
    private View view2131231342;

    public NotVisitFragment_ViewBinding(final NotVisitFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // every bound view must exist in the layout.
        target.grayLayout = Utils.findRequiredView(source, R.id.gray_layout, "field 'grayLayout'");
        view = Utils.findRequiredView(source, R.id.cb_customer_type, "field 'cbCustomerType' and method " +
                "'onClick'");
        target.cbCustomerType = Utils.castView(view, R.id.cb_customer_type, "field 'cbCustomerType'", CheckBox
                .class);
        view2131230817 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, then calls
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field " +
                "'tvSearchResult'", TextView.class);
        target.rlCustomerType = Utils.findRequiredViewAsType(source, R.id.rl_customer_type, "field " +
                "'rlCustomerType'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout
                .class);
        view = Utils.findRequiredView(source, R.id.lv_visited, "field 'lvVisited' and method 'onItemClick'");
        target.lvVisited = Utils.castView(view, R.id.lv_visited, "field 'lvVisited'", AutoListView.class);
        view2131231342 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the raw adapter position is forwarded; onItemClick itself offsets it by
                // one.
                target.onItemClick(p2);
            }
        });
        target.tvSearchNum = Utils.findRequiredViewAsType(source, R.id.tv_search_num, "field 'tvSearchNum'",
                TextView.class);
        target.rlVisit = Utils.findRequiredViewAsType(source, R.id.rl_visit, "field 'rlVisit'", RelativeLayout
                .class);
    }

    @Override
    public void unbind() {
        NotVisitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call throws above before any field is touched.
        this.target = null;

        target.grayLayout = null;
        target.cbCustomerType = null;
        target.tvSearchResult = null;
        target.rlCustomerType = null;
        target.llNoData = null;
        target.lvVisited = null;
        target.tvSearchNum = null;
        target.rlVisit = null;

        // Removing both listeners stops these views from calling into the fragment after
        // unbinding.
        view2131230817.setOnClickListener(null);
        view2131230817 = null;
        ((AdapterView<?>) view2131231342).setOnItemClickListener(null);
        view2131231342 = null;
    }
}
