/*
 * Shows a date wheel over an activity and writes the chosen day as a yyyy-MM-dd string. The
 * constructor picks the starting date, and initView loads it into the PickTimeView. Each wheel
 * change calls onSelected, which stores the formatted day in choiceTime. Confirm falls back to the
 * starting date if nothing was picked, can refuse dates ahead of today, then updates tvTime,
 * notifies an optional listener and closes. Cancel only closes.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.PickTimeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PickerActivityDialog extends Dialog implements PickTimeView.onSelectedChangeListener {
    Activity activity;
    /**
     * Kept as a field so setBeginYearAndEndYear can reach the picker after construction.
     */
    PickTimeView datePickerStart;
    SimpleDateFormat sdfDate;
    /**
     * Null until the wheel reports a change; confirm then uses dataTime instead.
     */
    String choiceTime;
    PickerDataOnClickListener pickerDataOnClickListener;
    @BindView(R.id.ll_picker)
    LinearLayout llPicker;
    String dataTime;
    boolean isVisible;
    /**
     * When false, confirm rejects a date whose day difference from today is positive.
     */
    boolean chooseFuture;
    TextView tvTime;
    private Toast toast = null;

    public PickerActivityDialog(Activity activity, String dataTime, boolean isVisible, boolean chooseFuture, TextView tvTime) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        // An empty date falls back to today's date in the same yyyy-MM-dd pattern the picker
        // parses.
        this.dataTime = StringUtils.isEmpty(dataTime) ? MaDateUtil.getCurrentDate("yyyy-MM-dd") : dataTime;
        this.isVisible = isVisible;
        this.chooseFuture = chooseFuture;
        this.tvTime = tvTime;
        initView();
    }

    /**
     * initView sets the picker during construction, so this applies the year range to the picker
     * already shown.
     */
    public void setBeginYearAndEndYear(int beginYear, int endYear) {
        if (datePickerStart != null) {
            datePickerStart.setBeginYearAndEndYear(beginYear, endYear);
        }
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        //PickTimeView
        // 开始
        datePickerStart = view.findViewById(R.id.datePickerStart);
        datePickerStart.setViewType(1, isVisible);
        try {
            // An unparsable date is only logged, and the picker keeps whatever time it had.
            datePickerStart.setTimeMillis(MaDateUtil.dateToStamp(dataTime, "yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Registering this dialog routes wheel changes to onSelected.
        datePickerStart.setOnSelectedChangeListener(this);
        // ButterKnife binds llPicker here; the picker itself is found by id before binding.
        ButterKnife.bind(this, view);


        setContentView(view);
        // Sets the dialog body to 290dp wide with content height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MaDensityUtils.dp2px(activity, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        llPicker.setLayoutParams(params);
    }

    @OnClick({R.id.txv_cancel, R.id.txv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_cancel:
                dismiss();
                break;
            case R.id.txv_sure:
                if (StringUtils.isEmpty(choiceTime)) {
                    choiceTime = dataTime;
                }
                if (!chooseFuture) {
                    // A positive day difference between today and choiceTime shows a toast and
                    // leaves tvTime and the listener untouched.
                    if (StringUtils.calDateDifferentDay(MaDateUtil.getCurrentDate("yyyy-MM-dd"), choiceTime) > 0) {
                        showToast(R.string.order_can_not_select_future);
                    } else {
                        tvTime.setText(choiceTime);
                        if (pickerDataOnClickListener != null) {
                            pickerDataOnClickListener.Onclick(choiceTime);
                        }
                    }

                } else {
                    tvTime.setText(choiceTime);
                    if (pickerDataOnClickListener != null) {
                        pickerDataOnClickListener.Onclick(choiceTime);
                    }
                }

                // The dialog closes after confirm even when the date was refused.
                dismiss();
                break;
        }
    }

    @Override
    public void onSelected(PickTimeView view, long timeMillis) {
        // SimpleDateFormat accepts the long as a Number of epoch milliseconds and returns a
        // yyyy-MM-dd string.
        choiceTime = sdfDate.format(timeMillis);
    }

    /**
     * One Toast is reused, so repeated refusals update the same toast's text instead of creating
     * new toasts.
     */
    public void showToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(activity, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(activity.getString(resId));
        }
        toast.show();
    }

    public void setPickerDataOnClickListener(PickerDataOnClickListener pickerDataOnClickListener) {
        this.pickerDataOnClickListener = pickerDataOnClickListener;
    }

    public interface PickerDataOnClickListener {
        public void Onclick(String choiceTime);
    }
}
