/*
 * Shows past medical history entries read-only, with 1-based titles, and draws a divider under
 * every row except the last.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;

import java.util.List;

public class PastMedicalShowAdapter extends CommonAdapter<String> {

    public PastMedicalShowAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item, int position) {
        helper.setText(R.id.tv_title_edit, mContext.getString(R.string.health_info_past_medical_edit, position + 1));
        helper.setText(R.id.tv_text, item);
        View vLine = helper.getView(R.id.v_lines);
        // With three items, lastIndex is 2, so only position 2 hides its divider; a single item
        // hides it at position 0.
        int lastIndex = mDatas.size()-1;
        if (lastIndex == position) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
