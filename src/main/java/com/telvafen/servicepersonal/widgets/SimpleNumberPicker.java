/*
 * Shows a number-picker dialog with a title, a default value and a min/max range, and passes the
 * chosen number to a listener given up front. make stores the listener and FragmentManager; show
 * then puts the values into arguments and displays a new NumberPickerDialog under the tag
 * "fragNumberPicker". Each show call builds a fresh dialog, so one helper can be reused for
 * several pickers.
 */
package com.telvafen.servicepersonal.widgets;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * <br>
 * Description: 数字选择器
 * <br> <br>
 */
public class SimpleNumberPicker
{

    /**
     * Attached to every dialog that show creates.
     */
    private NumberPickerDialog.OnNumberSetListener mOnNumberSetListener;
    private FragmentManager mFragmentManager;

    private SimpleNumberPicker(final NumberPickerDialog.OnNumberSetListener onNumberSetListener,
            FragmentManager fm)
    {
        FragmentTransaction mFragmentTransaction=fm.beginTransaction();
        // Looks up a dialog already added under the same tag that show uses.
        Fragment mDateTimeDialogFrag= fm.findFragmentByTag("fragNumberPicker");
        if (mDateTimeDialogFrag != null)
        {
            mFragmentTransaction.remove(mDateTimeDialogFrag);
        }
        mFragmentTransaction.addToBackStack(null);
        this.mOnNumberSetListener= onNumberSetListener;
        this.mFragmentManager = fm;
    }

    public static SimpleNumberPicker make(NumberPickerDialog.OnNumberSetListener onNumberSetListener,
            FragmentManager fm)
    {
        return new SimpleNumberPicker(onNumberSetListener,fm);
    }

    public void show(String title,int def, int min, int max)
    {
        Bundle bundle = new Bundle();
        // Values go in as fragment arguments, which the framework keeps when the dialog fragment
        // is recreated, so the range and title are kept too.
        bundle.putInt("extras:number_picker_def", def);
        bundle.putInt("extras:number_picker_min", min);
        bundle.putInt("extras:number_picker_max", max);
        bundle.putString("extras:number_picker_title", title);
        final NumberPickerDialog mDateTimePicker=new NumberPickerDialog();
        mDateTimePicker.setOnNumberSetListener(mOnNumberSetListener);
        mDateTimePicker.setArguments(bundle);
        // The tag matches the one the constructor searches for.
        mDateTimePicker.show(mFragmentManager,"fragNumberPicker");
    }
}
