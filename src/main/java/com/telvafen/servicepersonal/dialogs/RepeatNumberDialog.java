/*
 * Shows a dialog listing the entries that share one mobile phone number, with a header naming the
 * number and how many entries use it, and opens the customer information screen for the entry
 * tapped. The caller passes the entries to the constructor, sets the number and count through the
 * setters, then calls showRepeatNumberDialog. That method's show() runs onCreate, which finds the
 * views, sizes the list and builds the header. repeatNumberInfo separately posts the number to the
 * server and reports failures through the hosting BaseActivity. The cancelAble flag, fixed at
 * construction, decides whether outside touches and the back key may close the dialog.
 */
package com.telvafen.servicepersonal.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.RepeatPhoneEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.customer.CustomerInformationActivity;
import com.telvafen.servicepersonal.customer.adapter.RepeatNumberAdapter;
import com.telvafen.servicepersonal.utils.ActivityUtils;
import com.telvafen.servicepersonal.utils.MaDensityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RepeatNumberDialog extends Dialog {

    private Context context;
    /**
     * Decides whether touches and the back key reach the default Dialog handling; the constructor
     * always overwrites this default.
     */
    private Boolean cancelAble = true;
    private ListView mListView;
    private TextView tv_cancel;
    private TextView tv_sure;
    private RepeatNumberAdapter mRepeatNumberAdapter;
    /**
     * Entries shown in the list. Its size also fixes the list height in onCreate, and positions in
     * it map item clicks to customer ids.
     */
    private List<RepeatPhoneEntity.ListBean> HospitalInfo=new ArrayList<>();
    private LinearLayout lyrame;
    private TextView haoma;
    /**
     * Read in onCreate and repeatNumberInfo. It must be set before the first show() for the header
     * to appear, since onCreate runs only once.
     */
    private String phoneNumber;
    /**
     * Count text inserted after the number in the header; it is read only when phoneNumber is set.
     */
    private String strSum;

    public RepeatNumberDialog(Context context, Boolean cancelAble,List<RepeatPhoneEntity.ListBean> HospitalInfo) {
        super(context, R.style.comm_load_dialog);
        this.context = context;
        this.cancelAble = cancelAble;
        this.HospitalInfo = HospitalInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_number);
        int width = context.getResources().getDisplayMetrics().widthPixels;

        lyrame = (LinearLayout) findViewById(R.id.ll_dialog_repeat_number);
        haoma = (TextView) findViewById(R.id.phoneNumber);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        mListView = (ListView) findViewById(R.id.lv_repeat_number);

        lyrame.setGravity(Gravity.CENTER);

        ViewGroup.LayoutParams layoutParams=mListView.getLayoutParams();
        // Caps the list at 122dp once there are more than two entries so that it scrolls.
        // Otherwise it grows 48dp per entry: two entries give 96dp and none give 0.
        if(HospitalInfo.size()>2){
            layoutParams.height= MaDensityUtils.dp2px(context,122);
        }else {
            layoutParams.height= MaDensityUtils.dp2px(context, 48)*HospitalInfo.size();
        }

        mListView.setLayoutParams(layoutParams);
        mRepeatNumberAdapter = new RepeatNumberAdapter(context, HospitalInfo, R.layout.dialog_repeat_number_item);
        mListView.setAdapter(mRepeatNumberAdapter);

        // The header is built only when setPhoneNumber was called before this onCreate; otherwise
        // the layout's own text stays.
        if(phoneNumber!=null){
            SpannableString spannable = new SpannableString(phoneNumber+"已有"+strSum+"位老人使用，请选择一位老人完善信息");
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF5447"));
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FEBA4D"));
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Spannable这里的范围是索引范围即含头不含尾
            // The count span starts after the number plus the two characters of 已有 and ends after
            // strSum. For example, number "123" and count "3" put bold red over indices 0–3 and
            // bold orange over 5–6.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), (phoneNumber+"已有").length(), (phoneNumber+"已有"+strSum).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(span1, 0, phoneNumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(span2, (phoneNumber+"已有").length(), (phoneNumber+"已有"+strSum).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            haoma.setText(spannable);
        }



        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the tapped entry's id, as a string, to ActivityUtils.overlay to open
                    // CustomerInformationActivity. The position indexes HospitalInfo directly,
                    // matching the order the adapter was given.
                    ActivityUtils.overlay(context,CustomerInformationActivity.class,HospitalInfo.get(position).getId()+"",true);
            }
        });
    }


    /**
     * 获取用户列表
     */
    public void repeatNumberInfo() {
        ((BaseActivity) context).showProgress();
        // Requires the dialog's context to be a BaseActivity, which shows a progress indicator
        // here and hides it in both callbacks. A null token is sent as an empty string.
        OkHttpUtils
                .post()
                .url(new Method().GET_REPEATPHONE)
                .tag(this)
                .addParams("token", BaseApplication.token != null ? BaseApplication.token : "")
                .addParams("mobilePhone", phoneNumber)
                .build()
                .execute(new Callback<RepeatPhoneEntity>() {

                    @Override
                    public RepeatPhoneEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string and mapped by Gson onto
                        // RepeatPhoneEntity.
                        String resultStr = response.body().string();
                        Gson gson = new Gson();
                        RepeatPhoneEntity data = gson.fromJson(resultStr, RepeatPhoneEntity.class);
                        return data;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError", e.toString() + "");
                        ((BaseActivity) context).closeProgress();
                    }

                    @Override
                    public void onResponse(RepeatPhoneEntity response, int id) {
                        ((BaseActivity) context).closeProgress();
                        // Only a failed result gives feedback, a toast with the server message; a
                        // successful one changes nothing in the dialog.
                        if (!response.isSuccess()) {
                            ((BaseActivity) context).showToast(response.getMessage());
                        }
                    }
                });
    }


    /**
     * 显示Dialog
     *
     * @param clickListener
     */
    public void showRepeatNumberDialog(View.OnClickListener clickListener) {
        // show() must come first, because the first show runs onCreate, which finds tv_cancel and
        // tv_sure; before it they are null. Both buttons share one listener, which can tell them
        // apart by view id.
        show();
        tv_cancel.setOnClickListener(clickListener);
        tv_sure.setOnClickListener(clickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the dialog is not cancelable, returning false skips Dialog's own touch handling,
        // which is where a touch outside the window would cancel it.
        if (!cancelAble) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is blocked when not cancelable; other keys still get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelAble) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getStrSum() {
        return strSum;
    }

    public void setStrSum(String strSum) {
        this.strSum = strSum;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


}
