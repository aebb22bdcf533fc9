/*
 * Shows a dialog offering two kinds of visit to add, by house or by telephone, and reports the
 * choice to a listener. Views are inflated and bound in the constructor, so they exist before
 * show(). Each choice button dismisses the dialog first and then passes its mode code to the
 * listener.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;

/**
 * 回访
 */

public class VisitDialog extends Dialog {


    @BindView(R.id.rl_visit_add_dialog)
    RelativeLayout rlVisitAddDialog;

    /**
     * Must be set through setOnClickDialogItemListener before either choice button is tapped,
     * since onClick calls it without a null check.
     */
    private OnClickDialogItemListener onClickDialogItemListener;

    /**
     * Mode codes handed to the listener: the telephone choice passes visit_mode_002 and the house
     * choice passes visit_mode_001.
     */
    private final String TO_ADD_VISIT_TELEPHONE = "visit_mode_002";
    private final String TO_ADD_VISIT_HOUSE = "visit_mode_001";


    public VisitDialog(Context context) {
        super(context, R.style.CommonDialog);
        initView(context);
    }


    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_visit_add, null);
        // Binding wires the @BindView field and the @OnClick handler to this inflated view before
        // it becomes the content view.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({R.id.iv_close, R.id.tv_house_visit, R.id.tv_telephone_visit})
    public void onClick(View v) {
        // The close icon only dismisses; the other two buttons dismiss and then call the matching
        // listener method.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_house_visit:
                dismiss();
                onClickDialogItemListener.onClickHouse(TO_ADD_VISIT_HOUSE);
                break;
            case R.id.tv_telephone_visit:
                dismiss();
                onClickDialogItemListener.onClickTelephone(TO_ADD_VISIT_TELEPHONE);
                break;
        }
    }

    public interface OnClickDialogItemListener {
        void onClickTelephone(String type);

        void onClickHouse(String type);
    }

    public void setOnClickDialogItemListener(OnClickDialogItemListener onClickDialogItemListener) {
        this.onClickDialogItemListener = onClickDialogItemListener;
    }


}
