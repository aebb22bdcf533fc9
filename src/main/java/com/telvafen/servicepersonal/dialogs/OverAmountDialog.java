/*
 * Shows a list of payment methods and an amount field, then hands the chosen pay code and the
 * entered amount to a listener. The constructor stores the activity, the list and the preset
 * amount, and initView binds the views. setIsetion builds the adapter; its row drawing and its
 * item clicks write the shared fields type, stringType and serveMoney. onClick reads those fields
 * to validate before calling the listener, so setOnClickDialogItemListener must be called before
 * confirm can be tapped. onTextChanged and onFocusChange format the amount text and restyle the
 * field when they are called with it.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.bean.AmountStateEntity;
import com.telvafen.servicepersonal.order.MoneyConfirmActivity;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;
import com.telvafen.servicepersonal.widgets.ListViewNoScroll;

import java.util.ArrayList;
import java.util.List;

public class OverAmountDialog extends Dialog{
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.lv_list)
    ListViewNoScroll lvList;
    MoneyConfirmActivity context;
    /**
     * Replaced by the caller's list in the constructor. Item clicks call setCheck on these same
     * entries, so the caller's beans carry the selection afterwards.
     */
    List<AmountStateEntity.ListBean> mList=new ArrayList<>();
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_money)
    EditTextWithDel et_money;

    private OnClickDialogItemListener onClickDialogItemListener;
    /**
     * Pay code of the selected row. It stays empty until a checked row is drawn or a row is
     * clicked, and onClick refuses to submit while it is empty.
     */
    String type="";
    String etMoney="";
    /**
     * Balance parsed from the "open" "to_order_0" row. It stays 0.0 if no such row has a money
     * value, and then any positive amount for that method fails the balance check.
     */
    double serveMoney;
    String stringType="";
    public OverAmountDialog(MoneyConfirmActivity context,List<AmountStateEntity.ListBean> list,String etMoney) {
        super(context, R.style.CommonDialog);
        this.context=context;
        this.mList=list;
        this.etMoney=etMoney;
        // initView runs last because it reads etMoney and, through setIsetion, mList, so both must
        // already be assigned.
        initView(context);
    }
    /*
*初始化界面控件
*/
    public void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.dialog_over_amount, null);
        // Binding must come before the field setup below, because et_money and the other @BindView
        // fields are null until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);

        setContentView(view);

        et_money.setText(etMoney);
        setIsetion(mList);
        // Fixes the dialog body at 335dp wide with content height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MaDensityUtils.dp2px(context, 335), ViewGroup.LayoutParams.WRAP_CONTENT);
        llDialog.setLayoutParams(params);
    }
    /*
*初始化控件
*/
    private void setIsetion(List<AmountStateEntity.ListBean> list) {
        // convert runs for every row each time the list draws. For checked rows it also overwrites
        // type and stringType, so those fields follow the last checked row drawn.
        final QuickAdapter<AmountStateEntity.ListBean> mAdapter = new QuickAdapter<AmountStateEntity.ListBean>(
                context, R.layout.item_over_amount, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, AmountStateEntity.ListBean item) {
                RadioButton tv = (RadioButton) helper.getView(R.id.tv_item);
                if (item.isCheck() == true) {
                    tv.setChecked(true);
                    type=item.getPayCode();
                    stringType=item.getType();
                    // Only a checked "open" "to_order_0" row makes the message line visible. Other
                    // checked rows leave its visibility as it was, and unchecked rows hide it.
                    if(type.equals("to_order_0")){
                        if("open".equals(stringType)){
                            helper.setVisible(R.id.tv_error_msg,true);
                        }
                    }
                } else {
                    tv.setChecked(false);
                    helper.setVisible(R.id.tv_error_msg,false);
                }
                helper.setText(R.id.tv_item_name,item.getPayName());
                // A non-empty status on an "open" row is shown as a red message. Otherwise the
                // message line shows the row's balance text in grey.
                if(!MaStringUtil.jsonIsEmpty(item.getStatus())&&"open".equals(item.getType())){
                    helper.setText(R.id.tv_error_msg,item.getStatus());
                    helper.setTextColor(R.id.tv_error_msg,context.getResources().getColor(R.color.color_error_ff5447));
                }else{
                    if(!MaStringUtil.jsonIsEmpty(item.getMoney())&&"open".equals(item.getType())&&"to_order_0".equals(item.getPayCode())){
                        // This is the only place serveMoney is set, and only from the "to_order_0"
                        // "open" row with an empty status. Double.valueOf throws NumberFormatException on
                        // non-numeric money.
                        serveMoney=Double.valueOf(item.getMoney());
                    }
                    helper.setText(R.id.tv_error_msg,"余额："+item.getMoney()+"元");
                    helper.setTextColor(R.id.tv_error_msg,context.getResources().getColor(R.color.color_input_adb4bc));
                }
            }
        };
        lvList.setAdapter(mAdapter);
        // Height is measured after setAdapter because setListViewHeightBasedOnChildren reads the
        // adapter and returns early when there is none.
        setListViewHeightBasedOnChildren(lvList);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Making the balance text focusable and requesting focus pulls focus off the
                // amount field before the keyboard is hidden.
                tvBalance.setFocusable(true);
                tvBalance.setFocusableInTouchMode(true);
                tvBalance.requestFocus();

                context.hideInput(et_money);
                // Exactly one row ends up checked. With three rows and position 1 clicked, rows 0
                // and 2 are unchecked and row 1 is checked, and its code and type become the
                // selection.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                        type=mList.get(position).getPayCode();
                        stringType=mList.get(position).getType();
                        tvBalance.setText("");
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }

                // Confirm is disabled and greyed when the chosen "to_order_0" row has a status
                // message. It is re-enabled with its normal colours for any other selection.
                if(type.equals("to_order_0")&&!MaStringUtil.jsonIsEmpty(mList.get(position).getStatus())){
                    btnSure.setEnabled(false);
                    btnSure.setTextColor(context.getResources().getColor(R.color.color_input_adb4bc));
                    btnSure.setBackgroundColor(context.getResources().getColor(R.color.color_line_e5e7ed));
                }else{
                    btnSure.setEnabled(true);
                    btnSure.setTextColor(context.getResources().getColor(R.color.white));
                    btnSure.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_4_left_right));
                }
                // Notifying the adapter redraws the rows, so convert reapplies the checked state
                // and the message lines.
                mAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Limits the amount to two decimals, or to eight characters when there is no dot; each step
     * works on the possibly shortened s from the step before. For "12.345", three digits follow
     * the dot, so it becomes "12.34". "123456789" has no dot and more than 8 characters, so it
     * loses its last digit.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")&&s.toString().length()<=9) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                et_money.setText(s);
                et_money.setSelection(s.length());
            }
        }else if (s.toString().length()>8){
            s = s.toString().subSequence(0,
                    s.length()-1);
            et_money.setText(s.toString());
            et_money.setSelection(s.length());
        }
        // A lone "." becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            et_money.setText(s);
            et_money.setSelection(2);
        }

        // With a trailing dot, the text is rewritten only if another dot remains once it is cut.
        // So "1.." becomes "1.", while "1." is left as typed.
        if (s.toString().endsWith(".")) {
            s = s.toString().subSequence(0,
                    s.length() - 1);
            if (s.toString().contains(".")) {
                et_money.setText(s.toString());
                et_money.setSelection(s.length());
            }
        }
        // A leading zero not followed by a dot is cut to "0" alone, so "05" becomes "0".
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                et_money.setText(s.subSequence(0, 1));
                et_money.setSelection(1);
                return;
            }
        }
    }

    /**
     * Forwards the focus event to the delete-capable field and asks the input method to show the
     * keyboard whether focus was gained or lost. For the amount field it swaps the background and
     * reapplies 15dp side padding, because setting a background resource can replace the view's
     * padding.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if(v instanceof EditTextWithDel){
            ((EditTextWithDel) v).onFocusChange(v,hasFocus);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        switch (v.getId()) {
            case R.id.et_money:
                et_money.onFocusChange(v,hasFocus);
                if (hasFocus) {
                    et_money.setBackgroundResource(R.drawable.shape_edit_entered);
                    et_money.setPadding(MaDensityUtils.dp2px(getContext(),15),0,MaDensityUtils.dp2px(getContext(),15),0);

                } else {
                    et_money.setBackgroundResource(R.drawable.shape_order_time);
                    et_money.setPadding(MaDensityUtils.dp2px(getContext(),15),0,MaDensityUtils.dp2px(getContext(),15),0);

                }
                break;
        }
    }

    /**
     * Tapping the title closes the dialog and calls setShow(false) on the activity.
     */
    @OnClick({R.id.tv_title, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                dismiss();
                context.setShow(false);
                break;
            case R.id.btn_sure:

                        // Checks run in order: a pay method must be chosen, then an amount must be
                        // entered. Each failure writes a message into tvBalance and keeps the
                        // dialog open.
                        if (MaStringUtil.jsonIsEmpty(type)) {
                            tvBalance.setText("请选择一种支付方式");
                            return;
                        }
                        if(et_money.getText().toString().isEmpty()){
                            tvBalance.setText("请输入金额");
                            return;
                        }
                        double etMoney=Double.valueOf(et_money.getText().toString());
                        // Only the "open" "to_order_0" method is checked against the balance. With
                        // serveMoney at 100, an entry of 100.01 gives a positive difference and is
                        // refused, while 100 passes.
                        if("open".equals(stringType)){
                            if(type.equals("to_order_0")){
                                if(etMoney-serveMoney>0){
                                    tvBalance.setText("余额不足");
                                    return;
                           }
                        }}
                        tvBalance.setText("");

                        // The listener gets the raw text, not the parsed number, and the dialog is
                        // not dismissed here.
                        onClickDialogItemListener.onClickCombit(type,et_money.getText().toString());
                break;
        }
    }

    /**
     * 设置listview的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the list keeps its current height.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh with no recycled view and measured with unspecified size, so
            // the total is the sum of the rows' natural heights.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = MaDensityUtils.dp2px(context, 161);
        // Caps the list at 161dp. For example, three 60px rows at density 3 total 180px, which is
        // under the 483px cap, so 180px is used.
        if (totalHeight >= height) {
            params.height = height;
        } else {
            params.height = totalHeight;
        }
        listView.setLayoutParams(params);
    }

    public void setOnClickDialogItemListener(OnClickDialogItemListener onClickDialogListener) {
        this.onClickDialogItemListener = onClickDialogListener;
    }

    /**
     * Receives the selected pay code and the entered amount text once confirm passes validation.
     */
    public interface OnClickDialogItemListener {
        public void onClickCombit(String payCode, String etMoney);
    }
}
