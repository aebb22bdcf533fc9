/*
 * An AlertDialog wrapping a DateTimePicker that reports the chosen moment as epoch milliseconds.
 * The picker's change callback copies year, month, day, hour and minute into a Calendar with
 * seconds zeroed. The positive button passes that Calendar's time to the OnDateTimeSetListener,
 * and the negative button only closes. show lightens the background dim.
 */
package com.telvafen.servicepersonal.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.telvafen.servicepersonal.R;

import java.util.Calendar;

/**
 *          选择时间对话框
 */
public class DateTimePickerDialog extends android.app.AlertDialog implements DialogInterface.OnClickListener {
	// 时间显示对话框
	private DateTimePicker mDateTimePicker;
	// 回调接口
	private OnDateTimeSetListener mOnDateTimeSetListener;
	// 数据变量
	private Calendar mDate = Calendar.getInstance();

	public DateTimePickerDialog(Context context, long date) {
		super(context);
		mDateTimePicker = new DateTimePicker(context, date);
		setView(mDateTimePicker);
		mDateTimePicker.setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
			public void onDateTimeChanged(DateTimePicker view, int year, int month, int day, int hour, int minute) {
				// The picker's values are copied into the Calendar fields without any change, so
				// they must already be in Calendar's units.
				mDate.set(Calendar.YEAR, year);
				mDate.set(Calendar.MONTH, month);
				mDate.set(Calendar.DAY_OF_MONTH, day);
				mDate.set(Calendar.HOUR_OF_DAY, hour);
				mDate.set(Calendar.MINUTE, minute);
				mDate.set(Calendar.SECOND, 0);
				updateTitle(mDate.getTimeInMillis());
			}
		});

		setButton(context.getString(R.string.set), this);
		// With a null listener the negative button only dismisses the dialog.
		setButton2(context.getString(R.string.cancel), (OnClickListener) null);
		// The Calendar starts at the given date, so pressing the positive button without any
		// change returns that same time.
		mDate.setTimeInMillis(date);
		updateTitle(mDate.getTimeInMillis());
	}

	private void updateTitle(long date) {
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
		mOnDateTimeSetListener = callBack;
	}

	public interface OnDateTimeSetListener {
		void OnDateTimeSet(android.app.AlertDialog dialog, long date);
	}

	public void onClick(DialogInterface arg0, int arg1) {
		// No listener means the positive button just closes the dialog.
		if (mOnDateTimeSetListener != null) {
			mOnDateTimeSetListener.OnDateTimeSet(DateTimePickerDialog.this, mDate.getTimeInMillis());
		}
	}

	public void show() {
		super.show();

		// Window attributes are changed after super.show, and a dimAmount of 0.2 gives a lighter
		// dim behind the dialog.
		WindowManager.LayoutParams wmParams = this.getWindow()
				.getAttributes();
		wmParams.dimAmount = 0.2f;
		getWindow().setAttributes(wmParams);
	}
}
