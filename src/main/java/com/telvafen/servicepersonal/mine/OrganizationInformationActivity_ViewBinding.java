/*
 * Binds the four text views of OrganizationInformationActivity to its fields and clears them
 * again. The constructor looks up each view by id under a root view and stores it in the
 * activity's package-visible fields. unbind reverses this and may be called only once per binding.
 */
package com.telvafen.servicepersonal.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;

public class OrganizationInformationActivity_ViewBinding implements Unbinder {
    private OrganizationInformationActivity target;

    /**
     * The window's decor view is the search root, so the activity's content must already be set
     * before this runs.
     */
    public OrganizationInformationActivity_ViewBinding(OrganizationInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationInformationActivity_ViewBinding(OrganizationInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // a LineSpaceExtraCompatTextView, so the layout and the field types must stay in step.
        target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", LineSpaceExtraCompatTextView.class);
        target.tvUserPositionalTitles = Utils.findRequiredViewAsType(source, R.id.tv_user_positional_titles, "field 'tvUserPositionalTitles'", LineSpaceExtraCompatTextView.class);
        target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", LineSpaceExtraCompatTextView.class);
        target.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", LineSpaceExtraCompatTextView.class);
    }

    @Override
    public void unbind() {
        OrganizationInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means that a second unbind call hits the null check
        // above and throws.
        this.target = null;

        target.tvUserPosition = null;
        target.tvUserPositionalTitles = null;
        target.tvUserDepartment = null;
        target.tvUserRole = null;
    }
}
