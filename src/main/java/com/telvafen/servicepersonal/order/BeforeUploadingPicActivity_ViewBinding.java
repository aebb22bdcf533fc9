/*
 * Connects BeforeUploadingPicActivity's annotated fields and its text-change handler to the views
 * in its layout. The constructor looks up each required view under a source view and assigns it to
 * the activity field. It also attaches a TextWatcher that forwards only text changes to
 * onTextChanged. unbind undoes all of this once, and a second call throws.
 */
package com.telvafen.servicepersonal.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class BeforeUploadingPicActivity_ViewBinding implements Unbinder {

    private BeforeUploadingPicActivity target;
    private View etContentView;
    private TextWatcher etContentTextWatcher;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's layout can
     * be found.
     */
    public BeforeUploadingPicActivity_ViewBinding(BeforeUploadingPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeforeUploadingPicActivity_ViewBinding(final BeforeUploadingPicActivity target, View source) {
        this.target = target;

        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        View view;
        // The description string is used in the exception thrown when the view is missing, and
        // this one names both the field and the method bound to it.
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onTextChanged'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditTextWithDel.class);
        etContentView = view;
        // Only onTextChanged is forwarded; the other two callbacks do nothing.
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
        target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
        target.btn_money_sure = Utils.findRequiredViewAsType(source, R.id.btn_money_sure, "field 'btn_money_sure'", TextView.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", HorizontalScrollView.class);
        target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BeforeUploadingPicActivity target = this.target;
        // A cleared target means unbind already ran; this.target is nulled first so that a repeat
        // call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_right = null;
        target.etContent = null;
        target.etNumber = null;

        target.tvCount = null;
        target.editLine = null;
        target.btn_money_sure = null;
        target.llImage = null;
        target.llAddImage = null;

        ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
        etContentTextWatcher = null;
        etContentView = null;
    }
}
