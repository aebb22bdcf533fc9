/*
 * Binds service types as checkable rows and converts between their check flags and delimited
 * strings. getCheckableItemsId and getCheckableItemsName read the checked items out in list order.
 * setCheckItems writes the flags from a comma-separated id string, resetCheck clears them, and
 * convert shows each item's flag.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.ServicesTypeItem;

import java.util.List;

public class ServicesTypeAdapter2 extends CommonAdapter<ServicesTypeItem> {
    List<ServicesTypeItem> mDatas;
    CheckBox cbItem;

    public ServicesTypeAdapter2(Context context, List<ServicesTypeItem> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, ServicesTypeItem item, final int position) {
        cbItem = (CheckBox) helper.getView(R.id.cb_item);
        cbItem.setText(item.getName());
        cbItem.setFocusable(false);
        // The checkbox takes its state from the item's own flag, so the flags in mDatas are the
        // only record of the selection.
        cbItem.setChecked(mDatas.get(position).isCheck());
    }

    public String getCheckableItemsId() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                ids.append(mDatas.get(i).getCategoryId());
                ids.append(",");
            }
        }
        if (ids.toString().isEmpty()) {
            return "";
        }
        // Drops the trailing comma: with categories 3 and 7 checked the result is "3,7", and with
        // none it is an empty string.
        return ids.substring(0, ids.length() - 1);
    }

    public String getCheckableItemsName() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isCheck()) {
                names.append(mDatas.get(i).getName());
                names.append(";");
            }
        }
        if (names.toString().isEmpty()) {
            return "";
        }
        // Uses the same scheme as the ids but joins with ";", so checked names "A" and "B" give
        // "A;B".
        return names.substring(0, names.length() - 1);
    }

    public void setCheckItems(String ids) {
        for (int j = 0; j < mDatas.size(); j++) {
            mDatas.get(j).setCheck(false);
        }
        // Every flag is cleared first, but notifyDataSetChanged runs only inside this branch, so a
        // null or empty string clears the flags without refreshing the list.
        if (ids != null && !ids.isEmpty()) {
            String[] str = ids.split(",");
            for (int i = 0; i < str.length; i++) {
                for (int j = 0; j < mDatas.size(); j++) {
                    // Compares each token with the category id as text; tokens are not trimmed, so
                    // in "3, 7" the token " 7" matches nothing, and every item sharing a matching
                    // id gets checked.
                    if (str[i].equals("" + mDatas.get(j).getCategoryId())) {
                        mDatas.get(j).setCheck(true);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void resetCheck() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }

    private OnFocusChangeListener onFocusChangeListener;

    public void OnFocusChangeListener(OnFocusChangeListener onFocusChangeListener){
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public interface OnFocusChangeListener{
        void onFocusChange(View v, int position, boolean hasFocus);
    }

}
