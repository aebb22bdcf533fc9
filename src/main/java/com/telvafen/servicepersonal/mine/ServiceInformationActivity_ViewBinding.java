/*
 * Looks up the content, service-scope and address views of ServiceInformationActivity by id,
 * stores them in its fields, and clears them on unbind. The constructors must run after the layout
 * is set, and unbind may run only once.
 */
package com.telvafen.servicepersonal.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.LineSpaceExtraCompatTextView;
import com.telvafen.servicepersonal.widgets.LineSpaceTextView;

public class ServiceInformationActivity_ViewBinding implements Unbinder {
    private ServiceInformationActivity target;

    public ServiceInformationActivity_ViewBinding(ServiceInformationActivity target) {
        // The decor view is the search root, so the lookup covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceInformationActivity_ViewBinding(ServiceInformationActivity target, View source) {
        this.target = target;

        target.tvUserServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_user_service_content, "field 'tvUserServiceContent'", LineSpaceExtraCompatTextView.class);
        // Unlike the other two, this view is looked up as a LineSpaceTextView, and a view of
        // another type under that id makes the lookup throw.
        target.tvUserServiceScope = Utils.findRequiredViewAsType(source, R.id.tv_user_service_scope, "field 'tvUserServiceScope'", LineSpaceTextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", LineSpaceExtraCompatTextView.class);
    }

    @Override
    public void unbind() {
        ServiceInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw instead of clearing the fields
        // twice.
        this.target = null;

        target.tvUserServiceContent = null;
        target.tvUserServiceScope = null;
        target.tvUserAddress = null;
    }
}
