/*
 * Shows each type entry as a checkbox in a list row and keeps the entry's check flag in step with
 * the box, passing each change on to an optional focus-change listener. The checked state lives in
 * the data items (mDatas), not in the views. That lets the adapter read the state back as joined
 * code and name strings, restore it from a comma-separated code string, or clear it. The restore
 * and clear methods then redraw through notifyDataSetChanged.
 */
package com.telvafen.servicepersonal.waitforvisit.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.OldPeopleType;

import java.util.List;

public class OldPeopleTypeAdapter extends CommonAdapter<OldPeopleType.ListBean> {

    /**
     * Reused to report check changes, not focus: onFocusChange receives the checkbox and its new
     * checked state in the hasFocus argument.
     */
    View.OnFocusChangeListener onFocusChangeListener;

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public OldPeopleTypeAdapter(Context context, List<OldPeopleType.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final OldPeopleType.ListBean item, final int position) {
        CheckBox cbItem = (CheckBox) helper.getView(R.id.cb_item);
        cbItem.setText(item.getParentName());
        // Detaching the listener before setChecked matters when a row view is reused for another
        // item, because setChecked would otherwise fire the previous item's listener and write
        // this state into the wrong entry.
        cbItem.setOnCheckedChangeListener(null);
        cbItem.setChecked(item.isCheck());
        cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(buttonView, isChecked);
                }
            }
        });
    }


    /**
     * Joins the codes of checked items with commas and drops the trailing comma; checked codes 3
     * and 7 give "3,7", and no checked item gives "".
     */
    public String getCheckableItemsId() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0;i < mDatas.size();i++) {
            if (mDatas.get(i).isCheck()) {
                ids.append(mDatas.get(i).getParentCode());
                ids.append(",");
            }
        }
        if (ids.toString().isEmpty()) {
            return "";
        } else {
            return ids.substring(0,ids.length() - 1);
        }
    }

    /**
     * Same joining as the code string but with names and semicolons, so checked names A and B give
     * "A;B".
     */
    public String getCheckableItemsName() {
        StringBuilder names = new StringBuilder();
        for (int i = 0;i < mDatas.size();i++) {
            if (mDatas.get(i).isCheck()) {
                names.append(mDatas.get(i).getParentName());
                names.append(";");
            }
        }
        if (names.toString().isEmpty()) {
            return "";
        } else {
            return names.substring(0,names.length() - 1);
        }
    }


    /**
     * Clears every flag first so codes missing from ids end up unchecked; null or empty ids return
     * early without notifyDataSetChanged.
     */
    public void setCheckItems(String ids) {
        for (int j = 0;j < mDatas.size();j++) {
            mDatas.get(j).setCheck(false);
        }
        if (ids == null || ids.isEmpty()) {
            return;
        }
        String[] str = ids.split(",");
        for (int i = 0;i < str.length;i++) {
            for (int j = 0;j < mDatas.size();j++) {
                // Each split piece is compared with the code's string form, so spaces break
                // matching: "3, 7" checks code 3 but not 7.
                if (str[i].equals("" +mDatas.get(j).getParentCode())) {
                    mDatas.get(j).setCheck(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Unchecks every entry and redraws, without calling the focus-change listener.
     */
    public void resetCheck(){
        for (int i = 0;i < mDatas.size();i++) {
                mDatas.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }
}
