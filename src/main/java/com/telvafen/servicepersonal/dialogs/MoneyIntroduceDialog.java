package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.widgets.ClickImageView;

/**
 * 金额说明弹窗
 */
public class MoneyIntroduceDialog extends Dialog {
    ClickImageView ivClose;
    LinearLayout llDialog;

    public MoneyIntroduceDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_money_introduce);
        // 绑定 ivClose、llDialog 和关闭按钮的点击
        ButterKnife.bind(this);
        llDialog.setLayoutParams(new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context, 290), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void onClick(View view) {
        dismiss();
    }
}
