/*
 * Fills one detection-record row with the update date and the result name, and colours the result
 * by whether the name contains the literal 正常.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CustomerDetailEntity;

import java.util.List;

/**
 * 我的客户--检测记录
 */
public class CustomerHealthDataAdapter extends CommonAdapter<CustomerDetailEntity.HealthList> {
    public CustomerHealthDataAdapter(Context context, List<CustomerDetailEntity.HealthList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, CustomerDetailEntity.HealthList item, int position) {
        helper.setText(R.id.tv_time, item.getUpdateDate());
        TextView state = (TextView) helper.getView(R.id.tv_state);
        state.setText(item.getResultName());
        // Both branches set a colour, so a reused row view never keeps the previous row's colour.
        // getResultName must not be null here, because contains is called on it.
        if (!item.getResultName().contains("正常")){
            state.setTextColor(mContext.getResources().getColor(R.color.color_error_ff5447));
        }else {
            state.setTextColor(mContext.getResources().getColor(R.color.color_app_bar_232425));
        }
    }

}
