/*
 * Binds each family-member item into a list row with a numbered title, a divider and a role/name
 * line. Three flags set through setters change how rows are drawn. Each setter calls
 * notifyDataSetChanged, so every visible row is rebound through convert with the new value.
 */
package com.telvafen.servicepersonal.nonxiamenregion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.NonXmFamilyList;

import java.util.List;

public class FamilyMemberNonXmAdapter extends CommonAdapter<NonXmFamilyList.Item> {
    private boolean changeColor;
    private boolean isShow;
    /**
     * Starts true, so the compound drawables on the member line keep their layout values until
     * isDeathCheck(false) is called.
     */
    private boolean isDeath = true;

    public FamilyMemberNonXmAdapter(Context context, List<NonXmFamilyList.Item> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, NonXmFamilyList.Item item, int position) {
        // The title is the member label followed by the 1-based row number, so position 0 reads as
        // member 1.
        helper.setText(R.id.tv_family_title, mContext.getString(R.string.family_info_member) + (position + 1));
        if (changeColor) { //判断背景的颜色
            helper.setTextColor(R.id.tv_family_title, mContext.getResources().getColor(R.color.color_content_515559));
            helper.getView(R.id.line_view).setVisibility(View.VISIBLE);

        } else {
            helper.setTextColor(R.id.tv_family_title, mContext.getResources().getColor(R.color.color_adb4bc));
            // In the light-colour mode only the last row hides its divider; in the dark mode every
            // row shows one.
            if (mDatas.size() - 1== position) { //分割线
                helper.getView(R.id.line_view).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.line_view).setVisibility(View.VISIBLE);
            }

        }
        TextView tvFamilyMember = helper.getView(R.id.tv_family_member);

        // When both exist, role and name are joined with two spaces; a null role shows the name
        // alone, and a null name shows the role alone.
        String displayText = item.getRole();
        if (displayText == null) {
            displayText = item.getName();
        } else {
            if (item.getName() == null) {
                displayText = item.getRole();
            } else {
                displayText = item.getRole() + "  " + item.getName();
            }
        }
        tvFamilyMember.setText(displayText);
        if (!isDeath) {
            tvFamilyMember.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


    }

    /**
     * Stores the check flag, which getShowCheck reads back, and rebinds the rows.
     */
    public void setShowCheck(boolean showCheck) {
        isShow = showCheck;
        notifyDataSetChanged();

    }


    public boolean getShowCheck() {
        return isShow;
    }

    public boolean isChangeColor() {
        return changeColor;
    }

    public void setChangeColor(boolean changeColor) {
        this.changeColor = changeColor;
        notifyDataSetChanged();
    }


    public void isDeathCheck(boolean death) {
        isDeath = death;
        notifyDataSetChanged();
    }
}
