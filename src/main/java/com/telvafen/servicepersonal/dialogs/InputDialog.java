/*
 * Builds a text-input dialog with a title, an editable field, a close icon and two buttons, and
 * hands the entered text to a TextSubmitListener when the confirm button is pressed. The Dialog
 * lives in one static field shared by every instance, so builder must run before setCancelable,
 * the button setters or show, and each of these acts on whatever dialog that field holds. Callers
 * chain builder, then optional setters, then show, which hides an empty title or empty buttons
 * before displaying.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

/**
 * 以默认dialog风格构建的对话框
 */
public class InputDialog {
    private Context context;
    private Display display;
    private EditTextWithDel mEditTextDel;
    private TextView mTvTitle;
    private Button mTvCancel, mTvSure;
    private View mClose;
    /**
     * Shared across instances; builder replaces it unless the current one is still showing for the
     * same context.
     */
    public static Dialog dialog;
    private TextSubmitListener mTextSubmitListener;

    public InputDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public InputDialog builder(String title, TextSubmitListener textSubmitListener) {
        return builder(title, "确认", "", "请输入内容", textSubmitListener);
    }

    public InputDialog builder(String title, String sureBtnStr, String DefaultValue, TextSubmitListener textSubmitListener) {
        return builder(title, sureBtnStr, DefaultValue, "20字以内数字或字母", textSubmitListener);
    }

    /**
     * Fills the freshly inflated view's title, field text, hint and confirm label, and wires the
     * confirm button to pass the field text to textSubmitListener and then dismiss.
     */
    public InputDialog builder(String title, String sureBtnStr, String DefaultValue, String hint, TextSubmitListener textSubmitListener) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.work_no_input_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.input_dialog);

        mTextSubmitListener = textSubmitListener;

        mClose = view.findViewById(R.id.iv_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        mEditTextDel = view.findViewById(R.id.input_edit);
        mEditTextDel.setText(DefaultValue);
        mEditTextDel.setHint(hint);
        mTvCancel = view.findViewById(R.id.btn_no);
        mTvSure = view.findViewById(R.id.btn_yes);

        // Passing null leaves only the submit listener and the dismiss on the confirm button.
        setPositiveButton(sureBtnStr, null);

        // 同一上下文的对话框正在显示时沿用原对话框
        if (dialog == null || !dialog.isShowing() || ((ContextWrapper)dialog.getContext()).getBaseContext() != context) {
            dialog = new Dialog(context, R.style.CommonDialog);

            dialog.setContentView(view);
            // 调整dialog背景大小
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (display.getWidth() * 0.75), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    /**
     * Requires a dialog from builder, since it acts on the static field directly.
     */
    public InputDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public InputDialog setPositiveButton(final View.OnClickListener listener) {
        // Runs the caller's listener first, then reports the current field text, then dismisses,
        // so both callbacks run while the dialog is still open.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (mTextSubmitListener != null) {
                    mTextSubmitListener.onTextSubmit(mEditTextDel.getText().toString());
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public InputDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mTvSure.setText(text);
        return setPositiveButton(listener);
    }


    public InputDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mTvCancel.setText(text);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // An empty title becomes INVISIBLE and keeps its space, while empty buttons below become
        // GONE and give up theirs.
        if (!TextUtils.isEmpty(mTvTitle.getText())) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.INVISIBLE);
        }
        // The cancel button shows only once it has non-empty text, for example after
        // setNegativeButton with a label.
        mTvCancel.setVisibility(TextUtils.isEmpty(mTvCancel.getText()) ? View.GONE : View.VISIBLE);
        mTvSure.setVisibility(TextUtils.isEmpty(mTvSure.getText()) ? View.GONE : View.VISIBLE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public interface TextSubmitListener {
        void onTextSubmit(String text);
    }
}
