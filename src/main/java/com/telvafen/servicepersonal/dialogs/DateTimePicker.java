package com.telvafen.servicepersonal.dialogs;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期+时间选择控件
 */
public class DateTimePicker extends FrameLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnDateTimeChangedListener listener;

    public DateTimePicker(Context context, long date) {
        super(context);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        notifyChanged();
                    }
                });
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                notifyChanged();
            }
        });
        root.addView(datePicker);
        root.addView(timePicker);
        addView(root);
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onDateTimeChanged(this, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDateTimeChangedListener {
        /** month 从0开始 */
        void onDateTimeChanged(DateTimePicker view, int year, int month, int day, int hour, int minute);
    }
}
