/*
 * Binds one weekly measurement per row through CommonAdapter.convert, filling the update date,
 * blood pressure value, heart rate and result name. The result text is neutral when the name
 * contains "正常" and otherwise takes the error colour. Alternating rows get grey or white drawables
 * that also carry a pressed state, because HealthWeekFragment opens a detail page when a row is
 * tapped.
 */
package com.telvafen.servicepersonal.healthdata.adapters;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.HealthDataWeek;

import java.util.List;

/**
 * 说明：周度数据适配器
 */
public class HealthDataWeekAdapter extends CommonAdapter<HealthDataWeek.WeekDateListBean> {


    public HealthDataWeekAdapter(Context context, List<HealthDataWeek.WeekDateListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, HealthDataWeek.WeekDateListBean item, int position) {
        helper.setText(R.id.tv_time, item.getUpdateDate());
        helper.setText(R.id.tv_blood_pressure, item.getBloodValue());
        helper.setText(R.id.tv_heart_rate, String.valueOf(item.getHeartRate()));

        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        tvState.setText(item.getResultName());

        // Same substring rule as the monthly adapter; a null result name throws
        // NullPointerException.
        if (item.getResultName().contains("正常")) {
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_content_515559));
        } else {
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_error_ff5447));
        }

        LinearLayout llItem = (LinearLayout) helper.getView(R.id.ll_item);
        // Uses state-list drawables rather than plain colours, so the stripe pattern stays and a
        // tapped row still shows its pressed look.
        if (position % 2 == 0) {
            llItem.setBackgroundResource(R.drawable.select_down_gray_no_stroke_press);
        } else {
            llItem.setBackgroundResource(R.drawable.select_down_white_no_stroke_press);
        }
    }
}
