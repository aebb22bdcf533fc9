/*
 * Shows the same date wheel for a fragment, and isVisible decides what confirm does. When
 * isVisible is true, the chosen day is written into tvTime. Otherwise the fragment is treated as
 * an OrderFragment: its calendar moves to the day and its presenter is asked to post the
 * receive-order request for it. choiceTime is filled by onSelected as the wheel changes and falls
 * back to dataTime. The fragment must be attached, since its activity supplies the dialog's
 * context and inflater.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.main.fragment.OrderFragment;
import com.telvafen.servicepersonal.utils.MaDateUtil;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.widgets.PickTimeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PickerDialog extends Dialog implements PickTimeView.onSelectedChangeListener{
    Fragment fragment;
    SimpleDateFormat sdfDate;
    String choiceTime;

    @BindView(R.id.ll_picker)
    LinearLayout llPicker;

    String dataTime;
    boolean isVisible;
    TextView tvTime;

    public PickerDialog(Fragment fragment, String dataTime, boolean isVisible,TextView tvTime) {
        super(fragment.getActivity(), R.style.CommonDialog);
        this.fragment = fragment;
        // Stored as given, with no fallback to today; an unparsable value is only logged when the
        // picker is loaded.
        this.dataTime=dataTime;
        this.isVisible=isVisible;
        this.tvTime=tvTime;
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        //PickTimeView
        // 开始
        PickTimeView datePickerStart = view.findViewById(R.id.datePickerStart);
        // isVisible both configures the picker and decides which confirm branch runs.
        datePickerStart.setViewType(1,isVisible);
        try {
            datePickerStart.setTimeMillis(MaDateUtil.dateToStamp(dataTime,"yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerStart.setOnSelectedChangeListener(this);
        ButterKnife.bind(this, view);


        setContentView(view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MaDensityUtils.dp2px(fragment.getActivity(), 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        llPicker.setLayoutParams(params);
    }

    @OnClick({R.id.txv_cancel, R.id.txv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_cancel:
                dismiss();
                break;
            case R.id.txv_sure:
                // If the wheel never changed, confirm uses the starting date.
                if (StringUtils.isEmpty(choiceTime)){
                    choiceTime=dataTime;
                }
                // With isVisible false, the fragment must be an OrderFragment, or the cast fails.
                if (isVisible){
                    tvTime.setText(choiceTime);
                }else {
                    ((OrderFragment)fragment).ncalendar_order.setDate(choiceTime);
                    ((OrderFragment)fragment).mPresenter.postReceiveOrder(choiceTime);
                }

                dismiss();
                break;
        }
    }

    @Override
    public void onSelected(PickTimeView view, long timeMillis) {
        // The long is formatted as epoch milliseconds into a yyyy-MM-dd string.
        choiceTime = sdfDate.format(timeMillis);
    }
}
