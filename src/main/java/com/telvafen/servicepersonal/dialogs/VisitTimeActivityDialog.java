/*
 * Shows a date-and-time picker dialog and, when the user confirms, writes the chosen time into a
 * given TextView and passes it to an optional listener. The constructor fixes the start time,
 * using the current time if none is given, and builds the view. VisitTimeView reports each change
 * through onSelected, which stores it in choiceTime. The confirm button checks that value against
 * the current time. Times are always kept as text in the "yyyy-MM-dd HH:mm" pattern.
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
import com.telvafen.servicepersonal.widgets.VisitTimeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 活动时间 的弹窗
 */
public class VisitTimeActivityDialog extends Dialog implements VisitTimeView.onSelectedChangeListener {

    @BindView(R.id.ll_picker)
    LinearLayout llPicker;
    /**
     * Last time reported by the picker, formatted by sdfDate; it stays null until the user moves
     * the picker.
     */
    String choiceTime;
    /**
     * Start time for the picker; after the constructor it is never empty.
     */
    String dataTime;
    Activity activity;
    TextView tvTime;
    private Toast toast = null;
    SimpleDateFormat sdfDate;
    PickerDataOnClickListener pickerDataOnClickListener;

    /**
     * @param dataTime ：请求的时间格式必须是以下格式："yyyy-MM-dd HH:mm"
     */
    public VisitTimeActivityDialog(Activity activity, String dataTime, TextView tv_time) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        // Null or empty input falls back to the current time, so the picker and the confirm
        // fallback both have a value to use.
        if (StringUtils.isEmpty(dataTime))
            this.dataTime = MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm");
        else
            this.dataTime = dataTime;
        this.tvTime = tv_time;
        initView();
    }

    public void initView() {
        View dialogWindow = LayoutInflater.from(activity).inflate(R.layout.date_visit_pick_dialog, null);
        sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        VisitTimeView datePickerStart = (VisitTimeView) dialogWindow.findViewById(R.id.datePickerStart);
        datePickerStart.setViewType(2);
        try {
            // If dataTime does not match the pattern, the ParseException is only printed and the
            // picker's time is not set.
            datePickerStart.setTimeMillis(MaDateUtil.dateToStamp(dataTime,"yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerStart.setOnSelectedChangeListener(this);
        // Binding must come before the next lines because llPicker is null until ButterKnife fills
        // it from dialogWindow; this also wires the @OnClick handler.
        ButterKnife.bind(this,dialogWindow);
        this.setContentView(dialogWindow);
        // Fixes the picker width at 310 dp, converted to pixels for this screen density, and lets
        // the height wrap its content.
        llPicker.setLayoutParams(new FrameLayout.LayoutParams(MaDensityUtils.dp2px(activity,310), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @OnClick({R.id.txv_cancel, R.id.txv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_cancel:
                dismiss();
                break;
            case R.id.txv_sure:
                // If the user confirms without moving the picker, the start time is used as the
                // choice.
                if (StringUtils.isEmpty(choiceTime)) {
                    choiceTime = dataTime;
                }
                // A positive result from getOffectMinutes shows the toast and skips both the
                // TextView update and the listener.
                if (MaDateUtil.getOffectMinutes(choiceTime, MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm")) > 0) {
                    showToast(R.string.order_can_not_select_future);
                } else {
                    tvTime.setText(choiceTime);
                    if (pickerDataOnClickListener != null) {
                        pickerDataOnClickListener.Onclick(choiceTime);
                    }
                }
                // The dialog closes whether or not the time was accepted.
                dismiss();
                break;
        }
    }

    /**
     * 选中日期改变
     */
    @Override
    public void onSelected(VisitTimeView view, long timeMillis) {
        // The same pattern as dataTime, so choiceTime can be compared and shown in the same form.
        String data = sdfDate.format(timeMillis);
        choiceTime = data;
    }

    /**
     * 显示Toast信息
     */
    public void showToast(int strId) {
        // A single Toast is reused, so repeated rejections replace its text instead of queuing new
        // toasts.
        if (null == toast) {
            toast = Toast.makeText(activity, strId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(activity.getString(strId));
        }
        toast.show();
    }

    /**
     * 接口回调
     */
    public void setPickerDataOnClickListener(PickerDataOnClickListener pickerDataOnClickListener) {
        this.pickerDataOnClickListener = pickerDataOnClickListener;
    }

    /**
     * Called with the confirmed time string, and only when that time passed the check in onClick.
     */
    public interface PickerDataOnClickListener {
        void Onclick(String time);
    }

}
