/*
 * Fills customer rows for a filtered customer list through CommonAdapter's convert callback. It
 * maps each customer field to its view, shows a sex icon and a deceased marker, and puts "-" in
 * place of empty values.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

public class FilterCustomerAdapter extends CommonAdapter<CustomerListEntity.Customer> {

    public FilterCustomerAdapter(Context context, List<CustomerListEntity.Customer> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, CustomerListEntity.Customer item, int position) {
        Log.d("FilterCustomerAdapter", item.getName() + "item.getAliveFlag= " + item.getAliveFlag());


        helper.setText(R.id.tv_customer_name, item.getName());
        // Sex is compared with the customer_man string resource; any other value, null included,
        // shows the female icon.
        if (mContext.getResources().getString(R.string.customer_man).equals(item.getSex())) {
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
        } else {
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
        }
        // An alive flag of 1 hides the im_die marker; every other value shows it.
        if (item.getAliveFlag() == 1) {
            helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(item.getAge())) {
            // Age gets a suffix, so "45" is shown as "45岁".
            helper.setText(R.id.tv_age, item.getAge() + "岁");
        } else {
            helper.setText(R.id.tv_age, "-");
        }

        // When both community and village are empty, community shows "-" and village is blanked.
        // If only one is empty, both are set as given.
        if (StringUtils.isEmpty(item.getCurrentCommunity())
                && StringUtils.isEmpty(item.getCurrentVillage())) {
            helper.setText(R.id.tv_customer_community, "-");
            helper.setText(R.id.tv_customer_village, "");
        } else {
            helper.setText(R.id.tv_customer_community, (item.getCurrentCommunity()));
            helper.setText(R.id.tv_customer_village, (item.getCurrentVillage()));
        }
        if (!StringUtils.isEmpty("" + item.getIdCard())) {
            helper.setText(R.id.tv_idCard, "" + item.getIdCard());
        } else {
            helper.setText(R.id.tv_idCard, "-");
        }

        if (!StringUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_remark, item.getRemark());
        } else {
            helper.setText(R.id.tv_remark, "-");
        }
        if (!StringUtils.isEmpty(item.getMobilePhone())) {
            // A list of phone numbers has its ASCII commas replaced by full-width ones, so
            // "123,456" becomes "123，456".
            if (item.getMobilePhone().contains(",")) {
                helper.setText(R.id.tv_customer_phone, (item.getMobilePhone().replace(",", "，")));
            } else {
                helper.setText(R.id.tv_customer_phone, (item.getMobilePhone()));
            }
        } else {
            helper.setText(R.id.tv_customer_phone, "-");
        }


        // The percent value is wrapped in parentheses, so "80%" is shown as "(80%)".
        if (!StringUtils.isEmpty(item.getPercent())) {
            helper.setText(R.id.tv_customer_percent, "("+item.getPercent()+")");
        } else {
            helper.setText(R.id.tv_customer_percent, "-");
        }

    }
}
