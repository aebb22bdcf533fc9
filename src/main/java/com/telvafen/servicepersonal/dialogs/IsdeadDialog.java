/*
 * Shows a dialog listing one notice for each affected area whose boolean flag is passed in as
 * true, numbered in the order the notices are added. The constructor stores the four flags and
 * calls initView, which binds views through ButterKnife, builds the notice list and adds one
 * inflated row per notice. Clicks on close and sure reach onClick through the generated binding,
 * and sure forwards to the listener registered with setOnClickDialogListener.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记老人去世前的提示弹窗，列出受影响的业务
 */
public class IsdeadDialog extends Dialog {
    LinearLayout llDialog;
    LinearLayout llItem;
    List<String> list = new ArrayList<>();
    // 定义回调事件，用于dialog与Activity通信
    private OnClickDialogListener onClickDialogListener;
    Context context;
    private boolean subsidyCustomerFlag;
    private boolean servePacketCustomerFlag;
    private boolean serveOrderFlag;
    private boolean equipmentFlag;

    public IsdeadDialog(Context context, boolean subsidyCustomerFlag, boolean servePacketCustomerFlag, boolean serveOrderFlag, boolean equipmentFlag) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.subsidyCustomerFlag = subsidyCustomerFlag;
        this.servePacketCustomerFlag = servePacketCustomerFlag;
        this.serveOrderFlag = serveOrderFlag;
        this.equipmentFlag = equipmentFlag;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_isdead, null);
        // Binding with the inflated view fills llDialog and llItem here; they must be set before
        // the row loop and the width change below use them.
        ButterKnife.bind(this, view);
        setContentView(view);

        String messSub = "补贴：该老人在补贴内的权限将变为“停止使用”；";
        String messPac = "服务包：该老人在服务包内的权限将变为“停止使用”";
        String messOrd = "订单：若该老人有未结案的订单，请通知客服进行处理；";
        String messEqu = "设备：若老人有绑定设备或设备卡，请根据具体情况选择是否回收；";

        // Order is fixed: subsidy, service packet, order, equipment; a false flag skips its line,
        // so all four false gives an empty list and no rows.
        if (subsidyCustomerFlag) list.add(messSub);
        if (servePacketCustomerFlag) list.add(messPac);
        if (serveOrderFlag) list.add(messOrd);
        if (equipmentFlag) list.add(messEqu);

        llItem.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View viewItem = LayoutInflater.from(context).inflate(R.layout.dialog_isdead_layout, null);
            TextView tvTip = viewItem.findViewById(R.id.tv_tip);
            if (i == 0) {
                tvTip.setText("\u2461" + list.get(i));
            } else if (i == 1) {
                tvTip.setText("\u2462" + list.get(i));
            } else if (i == 2) {
                tvTip.setText("\u2463" + list.get(i));
            } else if (i == 3) {
                tvTip.setText("\u2464" + list.get(i));
            }
            llItem.addView(viewItem);
        }

        llDialog.setLayoutParams(new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            // Only calls the listener and leaves dismissal to it; setOnClickDialogListener is
            // expected to have been called first.
            case R.id.btn_sure:
                onClickDialogListener.onClickCombit();
                break;
        }
    }

    // 暴露一个方法给外界使用，去设置dialog里的按钮事件
    public void setOnClickDialogListener(OnClickDialogListener onClickDialogItemListener) {
        this.onClickDialogListener = onClickDialogItemListener;
    }

    // 提供一个接口
    public interface OnClickDialogListener {
        void onClickCombit();
    }
}
