/*
 * Lists family members as numbered rows, labelled with their role and name. Two flags, set from
 * outside, choose each row's trailing icon. When isShow is on, a checked or unchecked radio
 * follows the item's isCheck; otherwise a next arrow shows. When isDeath is false, every icon is
 * removed. Each setter calls notifyDataSetChanged so the visible rows redraw with the new flag.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.FamilyList;

import java.util.List;

/**
 * 我的客户--家属人员
 */
public class FamilyMemberAdapter extends CommonAdapter<FamilyList.Item> {

    /**
     * Defaults to false, so rows show the next arrow until setShowCheck(true).
     */
    private boolean isShow;
    /**
     * Defaults to true, so icons show until isDeathCheck(false) clears them.
     */
    private boolean isDeath = true;
    public FamilyMemberAdapter(Context context, List<FamilyList.Item> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, FamilyList.Item item, int position) {

        // The title number is 1-based; for example, position 0 gets the suffix 1.
        helper.setText(R.id.tv_family_title, mContext.getString(R.string.family_info_member) + (position + 1));

        TextView tvFamilyMember = (TextView) helper.getView(R.id.tv_family_member);
        String str = item.getRole();
        // If role is null, the name alone is used (even if it is null too). If only the name is
        // null, the role is used. If both are present, the label is role, two spaces, then name.
        if (str==null){
            str = item.getName();
        }else {
            if (item.getName() == null) {
                str = item.getRole();
            } else {
                str = item.getRole() + "  " + item.getName();
            }
        }
        tvFamilyMember.setText(str);
        if (isShow){
            if (item.isCheck()){
                tvFamilyMember.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.radio_list_s), null);
            }else {
                tvFamilyMember.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.radio_n), null);
            }

        }else {
            tvFamilyMember.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_next), null);
        }

        //添加Item之间分割线
        if (position == mDatas.size() - 1) {
            helper.getView(R.id.v_family).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_family).setVisibility(View.VISIBLE);
        }
        // This runs after the icon choice above, so a false isDeath always wins.
        if (!isDeath){
            tvFamilyMember.setCompoundDrawablesWithIntrinsicBounds(null, null,null, null);
        }

    }
    public void setShowCheck(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void isDeathCheck(boolean isDeath) {
        this.isDeath = isDeath;
        notifyDataSetChanged();
    }

    public boolean getShowCheck() {
        return isShow;
    }

}
