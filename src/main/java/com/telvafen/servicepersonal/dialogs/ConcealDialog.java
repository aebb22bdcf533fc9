/*
 * A privacy-consent dialog shown from LoadingActivity. Its text gets a tappable, recoloured range
 * that opens AgreementActivity. Refusing ends the app, and agreeing is handed to the listener that
 * the caller sets. ButterKnife binds the views and both buttons to onClick through
 * ConcealDialog_ViewBinding.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.AppManager;
import com.telvafen.servicepersonal.login.AgreementActivity;
import com.telvafen.servicepersonal.login.LoadingActivity;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

public class ConcealDialog extends Dialog {
    LinearLayout llDialog;
    TextView tvConceal;
    LoadingActivity context;


    public ConcealDialog(LoadingActivity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conceal, null);
        // Binding must come before the lines below, because it fills llDialog and tvConceal.
        ButterKnife.bind(this, view);
        setContentView(view);
        // Answered only with Agree or Refuse: Back and outside taps leave it up.
        setCancelable(false);
        //设置 隐私
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The spans are placed on a copy of the text as laid out, so the text at characters 136 to
        // 140 must exist or setSpan will throw.
        style.append(tvConceal.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ActivityUtils.overlay(context,AgreementActivity.class);
            }
        };
        //设置部分文字点击事件
        style.setSpan(clickableSpan, 136, 140, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same character range is recoloured so that the tappable part stands out.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#65ACFF"));
        style.setSpan(foregroundColorSpan, 136, 140, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
        tvConceal.setMovementMethod(LinkMovementMethod.getInstance());
        tvConceal.setText(style);
        // The dialog body gets a fixed width from MaDensityUtils.dp2px(context, 260) and wraps its
        // height.
        llDialog.setLayoutParams(new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context,260), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:  //拒绝
                // The analytics agent is told before the app exits, so it can save its session
                // data.
                MobclickAgent.onKillProcess(context);
                AppManager.getAppManager().appExit();
                dismiss();
                break;
            case R.id.btn_sure:   //同意
                // Agreeing does not dismiss the dialog here; the listener decides, and it must be
                // set beforehand because it is called without a null check.
                onClickDialogListener.onClickCombit();
                break;
        }
    }


    private OnClickDialogListener onClickDialogListener;

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogItemListener) {
        this.onClickDialogListener = onClickDialogItemListener;
    }

    public interface OnClickDialogListener {
        void onClickCombit();
    }
}
