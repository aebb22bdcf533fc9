/*
 * Binds search results of two unrelated bean types through one untyped CommonAdapter, picking the
 * fields by each item's runtime type. Card package items fill three rows, and equipment list items
 * fill two rows with different view ids.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.EquipmentCardBean;
import com.telvafen.servicepersonal.bean.EquipmentResult;

import java.util.List;

public class SearchAdapter extends CommonAdapter {

    public SearchAdapter(Context context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // Items of any other type leave the row's views unchanged.
        if(item instanceof EquipmentCardBean.EntityBean){
            EquipmentCardBean.EntityBean bean = (EquipmentCardBean.EntityBean) item;
            helper.setText(R.id.row_1,bean.getCardPackageName());
            // Seller and type are joined with a slash, such as "A/B".
            helper.setText(R.id.row_2,bean.getCardPackageSeller()+"/"+bean.getCardPackageType());
            // TextUtils.isEmpty treats null and "" alike, so a missing end time shows "无".
            String cardEndTime = TextUtils.isEmpty(bean.getCardEndTime())? "无":bean.getCardEndTime();
            helper.setText(R.id.row_3,cardEndTime);
        }else if(item instanceof EquipmentResult.ListBean){
            EquipmentResult.ListBean bean = (EquipmentResult.ListBean) item;
            helper.setText(R.id.row1,bean.getCategoryName());
            helper.setText(R.id.row2,bean.getModelName());
        }


    }
}
