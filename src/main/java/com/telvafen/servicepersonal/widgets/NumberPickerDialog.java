/*
 * A DialogFragment that lets the user pick an integer with a NumberPicker under a title. onAttach
 * reads the default, min, max and title from the fragment arguments, so the fragment must be
 * created with all four keys before it is attached. onCreateDialog then builds an AlertDialog
 * around the inflated view. Each scroll of the picker stores the value in result. The sure button
 * reports result to OnNumberSetListener and dismisses; the close button only dismisses.
 */
package com.telvafen.servicepersonal.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;

public class NumberPickerDialog extends DialogFragment {

    private OnNumberSetListener mOnNumberSetListener;

    public interface OnNumberSetListener {
        void numberSet(int number);
    }

    private Context mContext;
    AlertDialog mDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // Each key must be present with the right type: the casts are unboxed into int fields.
        def = (Integer) getArguments().get("extras:number_picker_def");
        min = (Integer) getArguments().get("extras:number_picker_min");
        max = (Integer) getArguments().get("extras:number_picker_max");
        title = (String) getArguments().get("extras:number_picker_title");
        // result starts at def, so pressing sure without scrolling reports the default value.
        result = def;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        mDialog = dialog.create();
        // The view is inflated without a parent because the AlertDialog hosts it through setView.
        mDialog.setView(createDateTimeView(mDialog.getLayoutInflater()));
        return mDialog;
    }

    private NumberPicker mNumPicker;

    private View createDateTimeView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_number_picker, null);
        mNumPicker = (NumberPicker) view.findViewById(R.id.numberPicker);
        mNumPicker.setMinValue(min);
        mNumPicker.setMaxValue(max);
        mNumPicker.setValue(def);
        mNumPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                result = newVal;
            }
        });
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes only by scrolling or tapping.
        mNumPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        Button sure = (Button) view.findViewById(R.id.btn_sure);
        Button close = (Button) view.findViewById(R.id.btn_close);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNumberSetListener != null) {
                    // result holds the last value from the change listener, or def if the picker
                    // never moved.
                    mOnNumberSetListener.numberSet(result);
                }
                mDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        return view;
    }

    private int result;
    String title;
    public static final String TAG_FRAG_NUMBER_PICKER = "fragNumberPicker";

    int def;//设置参数value
    int max;//设置参数最大值
    int min;//设置参数最小最小值

    public void setOnNumberSetListener(OnNumberSetListener onNumberSetListener) {
        mOnNumberSetListener = onNumberSetListener;
    }

    /**
     * Has no effect until onCreateDialog has built the picker; before that the call is silently
     * ignored.
     */
    public void setNumberPicker(int pickerValue) {
        if (mNumPicker != null) {
            mNumPicker.setValue(pickerValue);
        }
    }
}
