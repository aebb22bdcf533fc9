/*
 * Connects HealthDataMonthActivity to its layout. The constructors look up the list, the
 * empty-state layout and the title row by id and store them in the activity's fields, and unbind
 * clears them again.
 */
package com.telvafen.servicepersonal.healthdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.AutoListView;

public class HealthDataMonthActivity_ViewBinding implements Unbinder {
    private HealthDataMonthActivity target;

    public HealthDataMonthActivity_ViewBinding(HealthDataMonthActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public HealthDataMonthActivity_ViewBinding(HealthDataMonthActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.lvMonth = Utils.findRequiredViewAsType(source, R.id.lv_month, "field 'lvMonth'", AutoListView.class);
        target.rlNotData = Utils.findRequiredViewAsType(source, R.id.rl_not_data, "field 'rlNotData'", RelativeLayout.class);
        target.llHealthDataTitle = Utils.findRequiredViewAsType(source, R.id.ll_health_data_title, "field 'llHealthDataTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HealthDataMonthActivity target = this.target;
        // A second unbind throws. Clearing target first means this binding no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMonth = null;
        target.rlNotData = null;
        target.llHealthDataTitle = null;
    }
}
