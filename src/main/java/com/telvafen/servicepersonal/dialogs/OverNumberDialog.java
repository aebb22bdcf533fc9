/*
 * Asks for a corrected order quantity in an input dialog prefilled with content, titled as an
 * over-quantity notice and with an empty error line. Confirm does no checking itself: it passes
 * the raw text and the error TextView to the listener, which can validate and write a message
 * there, and the dialog stays open. Tapping the title dismisses it. onTextChanged keeps the text
 * to one decimal, and onFocusChange restyles the field when called with it.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

public class OverNumberDialog extends Dialog {

    @BindView(R.id.edit_number)
    EditTextWithDel editNumber;
    @BindView(R.id.tv_sure)
    LinearLayout btnLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.input_sure_dialog)
    LinearLayout inputDialog;

    /**
     * Must be non-null by the time iniContent runs, since its length places the cursor at the end
     * of the prefilled text.
     */
    String content="";
    private OnClickDialogListener onClickDialogListener;
    public OverNumberDialog(Context context,String content){
        super(context, R.style.CommonDialog);
        this.content=content;
        iniContent(context);
    }
    private void iniContent(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View countView = inflater.inflate(R.layout.dialog_edit_number,null);
        // Binding comes before the text setup because the @BindView fields are null until then.
        ButterKnife.bind(this,countView);
        tvTitle.setText("订单超出数量");
        tvErrorMsg.setText("");
        editNumber.setText(content);
        editNumber.setSelection(content.length());
        setContentView(countView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context, 335), ViewGroup.LayoutParams.WRAP_CONTENT);
        inputDialog.setLayoutParams(params);
    }
    @OnClick({R.id.tv_title, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                dismiss();
                break;
            case R.id.btn_sure:
                // The listener is called without a null check, so it must be set before confirm is
                // tapped.
                onClickDialogListener.onEditNumber(editNumber.getText().toString(), tvErrorMsg);
                break;
        }
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if(v instanceof EditTextWithDel){
            ((EditTextWithDel)v).onFocusChange(v,hasFocus);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested on every focus change, including loss of focus.
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        switch (v.getId()) {
            case R.id.edit_number:
                editNumber.onFocusChange(v,hasFocus);
                // Only gaining focus changes the background; losing focus leaves the entered style
                // in place.
                if(hasFocus){
                    editNumber.setBackgroundResource(R.drawable.shape_edit_entered);
                    editNumber.setPadding(MaDensityUtils.dp2px(getContext(),15),0,MaDensityUtils.dp2px(getContext(),15),0);

                }
                break;
        }
    }
    /**
     * Keeps one decimal place, so "3.25" becomes "3.2". A lone "." becomes "0.", and a leading
     * zero not followed by a dot is cut to "0", so "07" becomes "0".
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 2);
                editNumber.setText(s);
                editNumber.setSelection(s.length());
            }
        }

        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editNumber.setText(s);
            editNumber.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editNumber.setText(s.subSequence(0, 1));
                editNumber.setSelection(1);
                return;
            }
        }
    }

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    /**
     * Receives the typed text and the dialog's error line, so the caller can show a validation
     * message inside the dialog.
     */
    public interface OnClickDialogListener {
        public void onEditNumber(String str, TextView tvErrorMsg);
    }
}
