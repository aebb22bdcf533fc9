/*
 * Lets the user pick a daily amount from 1 to 10 and reports it through OnNumberSetListener.
 * initView inflates the layout, binds views, seeds the picker and the result field from the string
 * passed in, and sizes the panel. Scrolling the picker updates result through onValueChange; the
 * sure button passes result to the listener and dismisses, while close only dismisses.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 每日用量数字选择弹窗
 */
public class NumberPickerDialog extends Dialog implements NumberPicker.OnValueChangeListener {

    // 定义回调事件，用于dialog与Activity通信
    private OnNumberSetListener mOnNumberSetListener;
    @BindView(R.id.rl_dialog)
    LinearLayout rlDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starting value as text; only initView reads it.
     */
    String number = "";
    private int result;
    private Context context;

    public NumberPickerDialog(Context context, String number) {
        super(context, R.style.CommonDialog);
        this.number = number;
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_number_picker, null);
        NumberPicker numberPicker = view.findViewById(R.id.numberPicker);
        numberPicker.setOnValueChangedListener(this);
        // rlDialog and tvTitle stay null until this bind, so it must come before they are used
        // below.
        ButterKnife.bind(this, view);

        numberPicker.setMaxValue(10); //最大值
        numberPicker.setMinValue(1); //最小值
        // A value that MaStringUtil.jsonIsEmpty judges empty starts at 1; otherwise the string is
        // parsed, e.g. "4" sets result and the picker to 4, and a non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        if (MaStringUtil.jsonIsEmpty(number)) {
            result = Integer.valueOf(1);
            numberPicker.setValue(1);
        } else {
            result = Integer.valueOf(number);
            numberPicker.setValue(Integer.valueOf(number)); //默认值
        }

        tvTitle.setText("每日用量");

        // 自定义的布局文件
        setContentView(view);
        rlDialog.setLayoutParams(new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context, 310), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @OnClick({R.id.btn_close, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_sure:
                // A missing listener is allowed, and the dialog still closes.
                if (mOnNumberSetListener != null) {
                    mOnNumberSetListener.numberSet(result);
                }
                dismiss();
                break;
        }
    }

    // 暴露一个方法给外界使用，去设置dialog里的按钮事件
    public void setOnNumberSetListener(OnNumberSetListener onNumberSetListener) {
        this.mOnNumberSetListener = onNumberSetListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        result = newVal;
    }


    // 提供一个接口
    public interface OnNumberSetListener {
        void numberSet(int number);
    }
}
