/*
 * Fills each row of the waiting-visit list from one old-people record. The row shows the name, a
 * sex icon, the info completeness in parentheses, a house or phone visit-mode text, and the
 * visiting labels. Rows are bound one at a time through the inherited convert callback.
 */
package com.telvafen.servicepersonal.waitforvisit.adapters;

import android.content.Context;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.WaitVisitCustomerEntity;

import java.util.List;

public class WaitVisitAdapter extends CommonAdapter<WaitVisitCustomerEntity.OldPeoplelist> {

    private final String TO_ADD_VISIT_TELEPHONE = "visit_mode_002";

    /**
     * Only this house-visit code is tested in convert, so any other mode value, including null,
     * shows the phone text.
     */
    private final String TO_ADD_VISIT_HOUSE = "visit_mode_001";


    @Override
    public void convert(ViewHolder helper, WaitVisitCustomerEntity.OldPeoplelist item, int position) {
        //设置姓名
        helper.setText(R.id.tv_customer_name, item.getOldPeopleName());
        //设置性别
        if (mContext.getString(R.string.customer_man).equals(item.getOldPeopleSex())) {
            // Sex is matched against the localized "man" string resource, so any other value,
            // including null, gets the female icon.
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_male);
        } else{
            helper.setImageResource(R.id.iv_customer_sex, R.mipmap.icon_sex_female);
        }
        //设置信息完整度
        helper.setText(R.id.tv_customer_percent, "(" + item.getInfoIntegrity() + ")");
        //设置走访形势
        if (TO_ADD_VISIT_HOUSE.equals(item.getVisitingMethod())) {
            helper.setText(R.id.tv_visit_type, mContext.getString(R.string.visit_type_house));
        } else {
            helper.setText(R.id.tv_visit_type, mContext.getString(R.string.visit_type_phone));
        }
        //设置走访所需的标签
        String label = item.getVisitingLabel().replace(",", "、");
        // Commas in the label list become the Chinese enumeration comma, so "a,b" is shown as
        // "a、b".
        helper.setText(R.id.tv_customer_type, label);
    }

    public WaitVisitAdapter(Context context, List<WaitVisitCustomerEntity.OldPeoplelist> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }


}
