/*
 * Binds one monthly measurement per row through CommonAdapter.convert, filling the time, blood
 * pressure, heart rate and result name. The result text uses a neutral colour when the result name
 * contains "正常" and an error colour otherwise. Row backgrounds alternate by position parity, so
 * rows read as stripes.
 */
package com.telvafen.servicepersonal.healthdata.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.HealthDataMonth;

import java.util.List;

/**
 * 说明：月度数据适配器
 */
public class HealthDataMonthAdapter extends CommonAdapter<HealthDataMonth.DataListBean> {

    public HealthDataMonthAdapter(Context context, List<HealthDataMonth.DataListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, HealthDataMonth.DataListBean item, int position) {
        helper.setText(R.id.tv_time, item.getMeasureTime());
        helper.setText(R.id.tv_blood_pressure, item.getBlood());
        // The heart rate is turned into a string first, so the helper receives display text rather
        // than a raw number.
        helper.setText(R.id.tv_heart_rate, String.valueOf(item.getHeartRate()));

        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        tvState.setText(item.getResultName());

        // A substring test: any result name containing 正常, for example 血压正常, counts as normal. A
        // null result name throws NullPointerException here.
        if (item.getResultName().contains("正常")) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_content_515559));
        } else {
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_error_ff5447));
        }

        LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item);
        // Even positions 0, 2, 4 get the tinted background and odd ones get white. Both branches
        // set a value, so a recycled row never keeps its previous stripe.
        if (position % 2 == 0) {
            llItem.setBackgroundResource(R.color.color_bg_f2f7fc);
        } else {
            llItem.setBackgroundResource(R.color.white);
        }
    }
}
