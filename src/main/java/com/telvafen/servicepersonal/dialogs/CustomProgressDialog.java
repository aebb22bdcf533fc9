package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

/**
 * 请求中进度弹窗
 */
public class CustomProgressDialog extends Dialog {
    private TextView tvMessage;

    private CustomProgressDialog(Context context) {
        super(context, R.style.comm_load_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int p = MaDensityUtils.dp2px(context, 20);
        root.setPadding(p, p, p, p);
        root.setMinimumWidth(MaDensityUtils.dp2px(context, 120));
        root.setBackground(AlertDialog.roundRect(context, Color.parseColor("#B3000000")));
        root.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, MaDensityUtils.dp2px(context, 10), 0, 0);
        tvMessage.setText("加载中...");
        root.addView(tvMessage);
        setContentView(root);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    /** 更新提示文字 */
    @Override
    public void setTitle(CharSequence title) {
        tvMessage.setText(title);
    }
}
