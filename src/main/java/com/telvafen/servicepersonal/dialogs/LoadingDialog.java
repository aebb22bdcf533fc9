package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

/**
 * 加载中弹窗：旋转图标和提示文字
 */
public class LoadingDialog extends Dialog {
    private final ImageView ivLoading;
    private final TextView tvMessage;
    private final RotateAnimation rotate;

    public LoadingDialog(Context context, String msg, int iconRes) {
        super(context, R.style.comm_load_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int p = MaDensityUtils.dp2px(context, 20);
        root.setPadding(p, p, p, p);
        root.setMinimumWidth(MaDensityUtils.dp2px(context, 120));
        root.setBackground(AlertDialog.roundRect(context, Color.parseColor("#B3000000")));
        ivLoading = new ImageView(context);
        ivLoading.setImageResource(iconRes);
        int size = MaDensityUtils.dp2px(context, 36);
        root.addView(ivLoading, new LinearLayout.LayoutParams(size, size));
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setPadding(0, MaDensityUtils.dp2px(context, 10), 0, 0);
        tvMessage.setText(msg);
        root.addView(tvMessage);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
    }

    /** 更新提示文字 */
    @Override
    public void setTitle(CharSequence title) {
        tvMessage.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ivLoading.startAnimation(rotate);
    }

    @Override
    protected void onStop() {
        ivLoading.clearAnimation();
        super.onStop();
    }
}
