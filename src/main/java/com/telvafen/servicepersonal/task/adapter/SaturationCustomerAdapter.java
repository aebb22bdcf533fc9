/*
 * Binds each customer in a task's saturation list into one list row: name, a marker for aliveFlag
 * 0, a sex icon, age, community and village, ID card, remark, phone numbers and a percentage.
 * QuickAdapter holds the list and calls convert with one Customer at a time, and each field falls
 * back to "-" (or an empty village) when StringUtils.isEmpty reports its value empty.
 */
package com.telvafen.servicepersonal.task.adapter;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.adapters.quickadapter.BaseAdapterHelper;
import com.telvafen.servicepersonal.adapters.quickadapter.QuickAdapter;
import com.telvafen.servicepersonal.bean.CustomerListEntity;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

/**
 * 任务饱和度老人列表adapter
 */
public class SaturationCustomerAdapter extends QuickAdapter<CustomerListEntity.Customer> {


    public SaturationCustomerAdapter(Context context, int layoutResId, List<CustomerListEntity.Customer> data) {
        super(context, layoutResId, data);
    }

    /**
     * Every branch below sets its view in both cases, so a view bound earlier for another customer
     * keeps no stale text, icon or visibility.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, CustomerListEntity.Customer item) {
        helper.setText(R.id.tv_customer_name,item.getName());
        // aliveFlag 0 shows the im_die marker, and any other value hides it with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (item.getAliveFlag() == 0){
            helper.getView(R.id.im_die).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.im_die).setVisibility(View.INVISIBLE);
        }
        // The sex is compared against the localized customer_man string, and any other value,
        // including null, gets the female icon.
        if (context.getString(R.string.customer_man).equals(item.getSex())){
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
        }else {
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
        }
        // An age of "72" is shown as "72岁".
        if (!StringUtils.isEmpty(item.getAge())){
            helper.setText(R.id.tv_age,item.getAge() + "岁");
        }else {
            helper.setText(R.id.tv_age,"-");
        }
        // Dashes appear only when both parts are empty; if just one is set, each is passed through
        // as it is.
        if (StringUtils.isEmpty(item.getCurrentCommunity()) && StringUtils.isEmpty(item.getCurrentVillage())){
            helper.setText(R.id.tv_customer_community, "-");
            helper.setText(R.id.tv_customer_village, "");
        }else {
            helper.setText(R.id.tv_customer_community,item.getCurrentCommunity());
            helper.setText(R.id.tv_customer_village,item.getCurrentVillage());
        }
        // A null idCard is checked first, since string concatenation would turn it into "null";
        // null and an empty string both reach the "-" branch.
        if (item.getIdCard() != null && !StringUtils.isEmpty(""+item.getIdCard())){
            helper.setText(R.id.tv_idCard,""+item.getIdCard());
        }else {
            helper.setText(R.id.tv_idCard, "-");
        }
        if (!StringUtils.isEmpty(item.getRemark())){
            helper.setText(R.id.tv_remark, item.getRemark());
        }else {
            helper.setText(R.id.tv_remark, "-");
        }
        if (!StringUtils.isEmpty(item.getMobilePhone())){
            // ASCII commas become full-width commas, so "a,b" shows as "a，b".
            if (item.getMobilePhone().contains(",")){
                helper.setText(R.id.tv_customer_phone,
                        item.getMobilePhone().replace(",", "，"));
            }else {
                helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
            }
        }else{
            helper.setText(R.id.tv_customer_phone, "-");
        }
        // A percent value "x" is shown as "(x)".
        if (!StringUtils.isEmpty(item.getPercent())){
            helper.setText(R.id.tv_customer_percent,"(" + item.getPercent()+")");
        }else{
            helper.setText(R.id.tv_customer_percent, "-");
        }
    }
}
