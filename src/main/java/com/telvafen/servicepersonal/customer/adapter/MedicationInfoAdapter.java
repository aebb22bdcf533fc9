/*
 * Shows recent medications as numbered rows with the medication name. The edit flag, set through
 * setEdit, changes the title colour and keeps the last divider visible; setEdit also redraws the
 * list.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.MedicationInfo;

import java.util.List;

/**
 * 基本信息--最近用药
 */
public class MedicationInfoAdapter extends CommonAdapter<MedicationInfo> {

    private boolean edit;

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public MedicationInfoAdapter(Context context, List<MedicationInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }


    @Override
    public void convert(ViewHolder helper, MedicationInfo item, int position) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // The number is 1-based and is appended to the title string; for example, position 0 shows
        // suffix 1.
        tvTitle.setText(mContext.getString(R.string.health_info_recent_medication) + (position + 1));
        tvContent.setText(item.getMedicationName());
        // Both branches set a colour, so reused views never keep another row's title colour.
        if (edit){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_content_515559));
        }else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_input_adb4bc));
        }
        View vLine = helper.getView(R.id.v_lines);
        //添加Item之间分割线
        if (((mDatas.size() - 1) == position) && (!edit)) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }

}
