/*
 * Connects WaitVisitSearchActivity's view fields to the views in its layout and forwards clicks to
 * the activity, using ButterKnife helpers. Each required id is looked up and cast to its field's
 * type. The search button gets a debounced click listener that calls onClick, and the list's item
 * listener passes the clicked position to onItemClick. unbind clears the fields and both listeners
 * and can succeed only once.
 */
package com.telvafen.servicepersonal.waitforvisit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class WaitVisitSearchActivity_ViewBinding implements Unbinder {
    private WaitVisitSearchActivity target;

    /**
     * Kept so that unbind can detach the two listeners set in the constructor.
     */
    private View tvWaitvisitSearchView;
    private View lvWaitvisitSearchView;

    public WaitVisitSearchActivity_ViewBinding(WaitVisitSearchActivity target) {
        // Looks up views starting from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WaitVisitSearchActivity_ViewBinding(WaitVisitSearchActivity target, View source) {
        this.target = target;

        target.etWaitvisitSearch = Utils.findRequiredViewAsType(source, R.id.et_waitvisit_search, "field 'etWaitvisitSearch'", EditTextWithDel.class);
        target.llWaitvisitSearch = Utils.findRequiredViewAsType(source, R.id.ll_waitvisit_search, "field 'llWaitvisitSearch'", LinearLayout.class);
        View view;
        // The message names both the field and the method, and is used when the id cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.tv_waitvisit_search, "field 'tvWaitvisitSearch' and method 'onClick'");
        target.tvWaitvisitSearch = Utils.castView(view, R.id.tv_waitvisit_search, "field 'tvWaitvisitSearch'", TextView.class);
        tvWaitvisitSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitvisitResult = Utils.findRequiredViewAsType(source, R.id.tv_waitvisit_result, "field 'tvWaitvisitResult'", TextView.class);
        target.llWaitvisitResult = Utils.findRequiredViewAsType(source, R.id.ll_waitvisit_result, "field 'llWaitvisitResult'", LinearLayout.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        view = Utils.findRequiredView(source, R.id.lv_waitvisit_search, "field 'lvWaitvisitSearch' and method 'onItemClick'");
        target.lvWaitvisitSearch = Utils.castView(view, R.id.lv_waitvisit_search, "field 'lvWaitvisitSearch'", AutoListView.class);
        lvWaitvisitSearchView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the raw AdapterView position is passed; the activity shifts it by one to
                // index its list.
                target.onItemClick(p2);
            }
        });
    }

    @Override
    public void unbind() {
        WaitVisitSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWaitvisitSearch = null;
        target.llWaitvisitSearch = null;
        target.tvWaitvisitSearch = null;
        target.tvWaitvisitResult = null;
        target.llWaitvisitResult = null;
        target.vDivider = null;
        target.lvWaitvisitSearch = null;

        // Listeners are removed so the views no longer call back into the activity.
        tvWaitvisitSearchView.setOnClickListener(null);
        tvWaitvisitSearchView = null;
        ((AdapterView<?>) lvWaitvisitSearchView).setOnItemClickListener(null);
        lvWaitvisitSearchView = null;
    }
}
