/*
 * Date and time picker made of five WheelView columns: year, month, day, hour and minute, all
 * driven by one shared Calendar. refresh writes the Calendar into the columns. A user scroll runs
 * onWheelSelected, which reads the columns back into the Calendar, rebuilds the columns when the
 * month length changes, and reports the time in milliseconds to the listener. The mUpdating flag
 * stops refresh's own selections from being reported back as user changes.
 */
package com.telvafen.servicepersonal.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年/月/日/时/分滚轮时间选择器。类型 1 为日期（isVisible 为 false 时不显示日），类型 2 再加时、分。
 */
public class PickTimeView extends LinearLayout {

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }

    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    /**
     * Columns are indexed 0 to 4 in the same order as UNITS, and the code relies on that order
     * everywhere.
     */
    private final WheelView[] mWheels = new WheelView[5];
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * mDays is the number of days the day column was last built with. onWheelSelected compares
     * against it to decide whether the columns need rebuilding.
     */
    private int mBeginYear = 1900, mEndYear = mCalendar.get(Calendar.YEAR) + 20, mDays;
    private onSelectedChangeListener mListener;
    /**
     * True only while refresh is running. setSelectedIndex fires the wheel listener, and without
     * this flag refresh would trigger onWheelSelected again while it rebuilds.
     */
    private boolean mUpdating;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            mWheels[i] = new WheelView(context);
            mWheels[i].setOnSelectedListener((c, index) -> onWheelSelected());
            addView(mWheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The constructor defaults to type 1 with the day column shown, so only year, month and
        // day are visible.
        setViewType(1, true);
        refresh();
    }

    public void setViewType(int type, boolean isVisible) {
        // This only changes visibility. Hidden wheels keep their selected index, and
        // onWheelSelected still reads them into the time it reports.
        mWheels[2].setVisibility(isVisible ? VISIBLE : GONE);
        mWheels[3].setVisibility(type == 2 ? VISIBLE : GONE);
        mWheels[4].setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public void setTimeMillis(long timeMillis) {
        mCalendar.setTimeInMillis(timeMillis);
        refresh();
    }

    public void setBeginYearAndEndYear(int beginYear, int endYear) {
        mBeginYear = beginYear;
        mEndYear = endYear;
        refresh();
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }

    /** 按 mCalendar 重建各列并选中 */
    private void refresh() {
        // Clamps the Calendar's year into the allowed range. For example, year 2050 with mEndYear
        // 2045 becomes 2045.
        mCalendar.set(Calendar.YEAR, Math.max(mBeginYear, Math.min(mEndYear, mCalendar.get(Calendar.YEAR))));
        int[] from = {mBeginYear, 1, 1, 0, 0};
        mDays = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[] to = {mEndYear, 12, mDays, 23, 59};
        int[] value = {mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH), mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE)};
        mUpdating = true;
        for (int i = 0; i < 5; i++) {
            // Each column gets to minus from plus 1 items. For example, years 2000 to 2030 give 31
            // items, and months always give 12. The "%02d" pads single digits, so month 3 shows as
            // "03" followed by its unit.
            WheelItem[] items = new WheelItem[to[i] - from[i] + 1];
            for (int j = 0; j < items.length; j++) {
                items[j] = new WheelItem(String.format(Locale.CHINA, "%02d%s", from[i] + j, UNITS[i]));
            }
            mWheels[i].setItems(items);
            // The index is the value's offset from the column's first value. For example, month 3
            // becomes index 2 and minute 0 becomes index 0. setItems has just reset the selection
            // to 0, so any non-zero index fires the listener that mUpdating suppresses.
            mWheels[i].setSelectedIndex(value[i] - from[i]);
        }
        mUpdating = false;
    }

    private void onWheelSelected() {
        if (mUpdating) {
            return;
        }
        // The day is read before the Calendar is reset, because the next line temporarily sets the
        // day to 1.
        int day = mWheels[2].getSelectedIndex() + 1;
        // Day 1 is used so a change such as Jan 31 to February does not roll over into March
        // before the real month length is known. The month index needs no adjustment because it is
        // 0-based, like Calendar.MONTH. This set leaves seconds and milliseconds unchanged from
        // earlier values.
        mCalendar.set(mBeginYear + mWheels[0].getSelectedIndex(), mWheels[1].getSelectedIndex(), 1,
                mWheels[3].getSelectedIndex(), mWheels[4].getSelectedIndex());
        int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the chosen day within the new month. For example, day 31 with February selected in
        // a non-leap year becomes 28.
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, maxDay));
        if (maxDay != mDays) {
            // 月份变了，日的列跟着变
            refresh();
        }
        // refresh reselects the columns with mUpdating set, so the listener fires once here for
        // each user change.
        if (mListener != null) {
            mListener.onSelected(this, mCalendar.getTimeInMillis());
        }
    }
}
