/*
 * Binds each scan record to a row of item_scan_record, filling in the customer name, the location
 * address and a shortened creation time. The last row hides its bottom line. The adapter keeps its
 * own reference to the list passed in, which ScanRecordActivity supplies as mDatas, so the count
 * and the items follow that list.
 */
package com.zbar.lib;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.ScanRecordEntity;
import com.telvafen.servicepersonal.utils.StringUtils;

import java.util.List;

public class ScanRecordAdapter extends CommonAdapter<ScanRecordEntity.ScanDetialEntity> {
    private List<ScanRecordEntity.ScanDetialEntity> mData;
    private Context mContext;


    public ScanRecordAdapter(Context context, List<ScanRecordEntity.ScanDetialEntity> data, int layoutId) {
        super(context, data, layoutId);

        this.mContext = context;
        this.mData = data;
    }


    @Override
    public void convert(ViewHolder helper, ScanRecordEntity.ScanDetialEntity sdItem, int position) {
        helper.setText(R.id.tv_scan_name, sdItem.getCustomerInfo().getName());
        helper.setText(R.id.tv_scan_address, sdItem.getLocationAddress());
        if (!StringUtils.isEmpty(sdItem.getCreateTime())) {
            // Keeps characters 5 through 15, so a time written as yyyy-MM-dd HH:mm:ss shows as
            // MM-dd HH:mm; the string needs at least 16 characters. An empty or null time leaves
            // the view untouched.
            helper.setText(R.id.tv_scan_time, sdItem.getCreateTime().substring(5, 16));
        }
        if (position == mData.size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public ScanRecordEntity.ScanDetialEntity getItem(int position) {
        // Returns null for a missing list or a position at or past the end, instead of throwing.
        if (null == mData || position >= getCount()) {
            return null;
        } else {
            return mData.get(position);
        }
    }
}
