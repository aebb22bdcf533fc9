/*
 * Shows a date-and-time wheel in a dialog. The wheel starts at the given time, or at the current
 * time when none is given. Each wheel change reaches onSelected, which keeps the formatted string
 * in choiceTime. When the confirm button is pressed, onClick falls back to the starting time if
 * the wheel never moved. If chooseFuture is false, it rejects a choice that
 * MaDateUtil.getOffectMinutes reports as a positive offset from now. Otherwise it writes the
 * string to the optional TextView and passes it to the optional listener. Every click on either
 * button closes the dialog.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.VisitTimeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期+时间选择弹窗，选中的 yyyy-MM-dd HH:mm 写入 tvTime 并回调
 */
public class PickerTimeActivityDialog extends Dialog implements VisitTimeView.onSelectedChangeListener, View.OnClickListener {
    Activity activity;
    String dataTime;
    /**
     * Null until the wheel reports a selection. onClick then substitutes dataTime.
     */
    String choiceTime;
    boolean chooseFuture;
    TextView tvTime;
    /**
     * Uses the same pattern as dataTime and the current-time string, so all three compare alike in
     * getOffectMinutes and can be written to tvTime directly.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    PickerDataOnClickListener pickerDataOnClickListener;

    /** @param chooseFuture false 时不能选择将来的时间 */
    public PickerTimeActivityDialog(Activity activity, String dataTime, boolean chooseFuture, TextView tvTime) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
        // 时间为空时默认为当前时间
        this.dataTime = StringUtils.isEmpty(dataTime) ? MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm") : dataTime;
        this.chooseFuture = chooseFuture;
        this.tvTime = tvTime;
        // The content view is built in the constructor, so the listener is still null at this
        // point and can only be attached later through setPickerDataOnClickListener.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.date_visit_pick_dialog, null);
        VisitTimeView datePickerStart = view.findViewById(R.id.datePickerStart);
        datePickerStart.setViewType(2);
        try {
            // If dataTime does not match the pattern, the parse exception is only printed, and the
            // wheel keeps whatever time it had before.
            datePickerStart.setTimeMillis(MaDateUtil.dateToStamp(dataTime, "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerStart.setOnSelectedChangeListener(this);
        view.findViewById(R.id.txv_cancel).setOnClickListener(this);
        view.findViewById(R.id.txv_sure).setOnClickListener(this);
        setContentView(view);
        // Fixes the picker width at 310 dp converted to pixels and lets its height wrap its
        // content. This runs after setContentView has attached the view.
        view.findViewById(R.id.ll_picker).setLayoutParams(new FrameLayout.LayoutParams(
                MaDensityUtils.dp2px(activity, 310), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View view) {
        // Any click other than txv_sure, in practice cancel, goes straight to dismiss without a
        // callback.
        if (view.getId() == R.id.txv_sure) {
            // 未滚动选择时使用初始时间
            if (StringUtils.isEmpty(choiceTime)) {
                choiceTime = dataTime;
            }
            // With chooseFuture false, a positive offset between the choice and the current minute
            // counts as a future time and is refused with a toast.
            if (!chooseFuture && MaDateUtil.getOffectMinutes(choiceTime, MaDateUtil.getCurrentDate("yyyy-MM-dd HH:mm")) > 0) {
                Toast.makeText(activity, R.string.order_can_not_select_future, Toast.LENGTH_SHORT).show();
            } else {
                // tvTime and the listener are both optional, and each is used only when non-null.
                if (tvTime != null) {
                    tvTime.setText(choiceTime);
                }
                if (pickerDataOnClickListener != null) {
                    pickerDataOnClickListener.Onclick(choiceTime);
                }
            }
        }
        // Runs after every path, including the refused one, so a rejected future time closes the
        // dialog without updating anything.
        dismiss();
    }

    @Override
    public void onSelected(VisitTimeView view, long timeMillis) {
        // Converts the wheel's millisecond value to the minute-precision string that is later
        // shown and returned.
        choiceTime = sdfDate.format(timeMillis);
    }

    public void setPickerDataOnClickListener(PickerDataOnClickListener pickerDataOnClickListener) {
        this.pickerDataOnClickListener = pickerDataOnClickListener;
    }

    /**
     * Receives the same string that was written to tvTime.
     */
    public interface PickerDataOnClickListener {
        void Onclick(String choiceTime);
    }
}
