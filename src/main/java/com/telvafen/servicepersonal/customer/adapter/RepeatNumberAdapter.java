/*
 * Lists people found for a repeated phone number, showing name, percentage, sex icon, community
 * and remark, with placeholder text when fields are empty.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.RepeatPhoneEntity;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

public class RepeatNumberAdapter extends CommonAdapter<RepeatPhoneEntity.ListBean> {

    public RepeatNumberAdapter(Context context, List<RepeatPhoneEntity.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, RepeatPhoneEntity.ListBean item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        // The percentage is wrapped in parentheses as given; a null value shows as "(null)".
        helper.setText(R.id.tv_percent, "(" + item.getPercent() + ")");
        // Only an exact match on the male marker picks the male icon; any other value, including
        // null, gets the female icon.
        if ("男".equals(item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.icon_sex_male);
        } else {
            helper.setImageResource(R.id.iv_sex, R.mipmap.icon_sex_female);
        }
        // An empty or null community shows a fixed placeholder instead, and the remark below
        // follows the same rule.
        if(StringUtils.isEmpty(item.getCurrentCommunity())){
            helper.setText(R.id.address,"无社区");
        }else {
            helper.setText(R.id.address,item.getCurrentCommunity());
        }
        if(StringUtils.isEmpty(item.getRemark())){
            helper.setText(R.id.remark,"无备注");
        }else {
            helper.setText(R.id.remark,item.getRemark());
        }
        View vLine = helper.getView(R.id.line);
        // The divider is hidden only on the last row.
        if(mDatas.size()-1 == position){
            vLine.setVisibility(View.GONE);
        }else{
            vLine.setVisibility(View.VISIBLE);
        }

    }
}
