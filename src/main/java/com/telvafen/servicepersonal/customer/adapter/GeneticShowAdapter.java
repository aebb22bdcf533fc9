/*
 * Read-only list of genetic-history strings: each row shows a 1-based numbered title and the text,
 * with the divider hidden after the last row.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.view.View;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;

import java.util.List;

/**
 * 健康信息--遗传病史（展示）
 */
public class GeneticShowAdapter extends CommonAdapter<String> {

    public GeneticShowAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item, int position) {

        helper.setText(R.id.tv_title_edit, mContext.getString(R.string.health_info_genetic_history_edit, position + 1));
        helper.setText(R.id.tv_text,item);
        View vLine = helper.getView(R.id.v_lines);
        //添加Item之间分割线
        if ((mDatas.size() - 1) == position) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

    }

}
