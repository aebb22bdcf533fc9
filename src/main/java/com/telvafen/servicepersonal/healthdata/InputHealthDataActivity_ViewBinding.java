/*
 * Binds InputHealthDataActivity to its layout. The constructors find views by id, store six of
 * them in the activity's fields, and attach click listeners to the customer row, the measurement
 * row and the complete button, each forwarding to the activity's onClick. unbind reverses both
 * steps.
 */
package com.telvafen.servicepersonal.healthdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class InputHealthDataActivity_ViewBinding implements Unbinder {
    private InputHealthDataActivity target;

    /**
     * Kept so that unbind can detach the listeners; of these three views, only the customer row is
     * also stored in the activity.
     */
    private View measureView;
    private View clientView;
    private View rightView;

    public InputHealthDataActivity_ViewBinding(InputHealthDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputHealthDataActivity_ViewBinding(InputHealthDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        target.etHighPressure = Utils.findRequiredViewAsType(source, R.id.et_high_pressure, "field 'etHighPressure'", EditTextWithDel.class);
        target.etLowPressure = Utils.findRequiredViewAsType(source, R.id.et_low_pressure, "field 'etLowPressure'", EditTextWithDel.class);
        target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditTextWithDel.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_client, "field 'llClient' and method 'onClick'");
        target.llClient = Utils.castView(view, R.id.ll_client, "field 'llClient'", LinearLayout.class);
        clientView = view;
        // The debouncing listener ignores a second click that arrives before the main thread has
        // run the reset it schedules after the first. This helps keep one tap on complete from
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_measure, "method 'onClick'");
        measureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InputHealthDataActivity target = this.target;
        // A second unbind throws. Clearing target first means the binding stops referencing the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeSelect = null;
        target.etHighPressure = null;
        target.etLowPressure = null;
        target.etHeartRate = null;
        target.tvClientName = null;
        target.llClient = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        clientView.setOnClickListener(null);
        clientView = null;
        measureView.setOnClickListener(null);
        measureView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
