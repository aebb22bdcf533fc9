/*
 * Backs an editable list of visitor names in a RecyclerView and keeps the shared string list in
 * step with what is typed. Each row's text watcher writes edits back into the list at the row's
 * bound position. It then recounts the blank entries into the static emptyNumber and rewrites the
 * save label as the filled count plus activity.getCount(). The delete icon slides open the row's
 * swipe menu, and that menu's delete text removes the entry, adjusts emptyNumber and redraws every
 * row.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.telvafen.servicepersonal.visits.AddVisitOutsideActivity;
import com.telvafen.servicepersonal.widgets.CstSwipeDelMenuViewGroup;
import com.telvafen.servicepersonal.widgets.LimitEditTextTwoDel;

import java.util.List;

/**
 * 外来人员填写页面 RecycleView Adapter
 *
 */
public class AddOutsidePeopleAdapter extends RecyclerView.Adapter<AddOutsidePeopleAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, so edits and removals made here change the caller's
     * list object.
     */
    protected List<String> mDatas;
    protected AddVisitOutsideActivity activity;
    /**
     * Static count of blank entries, shared by every instance of this adapter. The watcher resets
     * it after each edit, and it drops by one when a blank row is deleted.
     */
    public static int emptyNumber;
    /**
     * Label whose text is rewritten with the number of filled entries after edits and deletions.
     */
    private TextView tvRight;

    public AddOutsidePeopleAdapter(AddVisitOutsideActivity activity, List<String> mDatas, TextView tvRight) {
        this.activity = activity;
        this.mDatas = mDatas;
        this.tvRight = tvRight;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_outside_people, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Removing before adding stops a recycled holder from carrying its watcher twice, which
        // would run each edit's bookkeeping twice.
        holder.etText.removeTextChangedListener(holder.mTextWatcher);
        holder.etText.addTextChangedListener(holder.mTextWatcher);
        holder.ivDelete.setOnClickListener(new myOnClickListener(holder));
        // The watcher's position is set before setText below, because setText calls the watcher,
        // which writes into mDatas at its stored position.
        holder.updatePosition(position);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: three entries, one of them blank, emptyNumber 1 and activity count 2.
                // Deleting the blank row gives emptyNumber 0 and size 2, so the label becomes
                // "保存(4)".
                if (StringUtils.isEmpty(mDatas.get(position))) {
                    emptyNumber--;
                }
                mDatas.remove(position);
                // With no filled entries and an activity count of zero, the label shows the bare
                // text without a number.
                if ((mDatas.size() - emptyNumber) + activity.getCount() < 1) {
                    tvRight.setText("保存");
                } else {
                    tvRight.setText("保存(" + ((mDatas.size() - emptyNumber) + activity.getCount()) + ")");
                }
                // A full refresh rebinds every row, so each row's listeners take positions from
                // the shortened list.
                notifyDataSetChanged();
            }
        });
        holder.etText.setText(mDatas.get(position));
        holder.etText.setTag(position);
    }

    /**
     * 回调接口
     */
    public interface EditClickListener {
        void editClick();

        void showDialog(int num);
    }


    /**
     * The holder pairs the row views with one watcher that lives as long as the holder, so
     * recycled rows reuse it instead of creating new ones.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CstSwipeDelMenuViewGroup cstSwip;
        LimitEditTextTwoDel etText;
        TextView tvDelete;
        ImageView ivDelete;
        MyTextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_outside_people_delete);
            cstSwip = (CstSwipeDelMenuViewGroup) itemView.findViewById(R.id.cst_swipe);
            etText = (LimitEditTextTwoDel) itemView.findViewById(R.id.et_outside_people_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            mTextWatcher = new MyTextWatcher();
        }

        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    /**
     * EditTxt TextWatcher
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * Index into mDatas that this watcher writes to; it is reset on each bind.
         */
        private int mPosition;

        public void updatePosition(int position) {
            mPosition = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // After storing the edit, blank entries are counted across the whole list with
            // MaStringUtil.jsonIsEmpty. Example: ["A", "", "B"] with activity count 1 gives 2 + 1,
            // so the label reads "保存(3)".
            int emptycount = 0;
            if (s.length() > 0) {
                mDatas.set(mPosition, s.toString());
            } else {
                mDatas.set(mPosition, "");
            }
            for (int i = 0; i < mDatas.size(); i++) {
                if (MaStringUtil.jsonIsEmpty(mDatas.get(i))) {
                    emptycount++;
                }
            }
            Log.e("chj", "emptycount:" + emptycount);
            tvRight.setEnabled(true);
            if ((mDatas.size() - emptycount) + activity.getCount() < 1) {
                tvRight.setText("保存");
            } else {
                tvRight.setText("保存(" + ((mDatas.size() - emptycount) + activity.getCount()) + ")");
            }
            emptyNumber = emptycount;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the final text once more after the edit has settled.
            mDatas.set(mPosition, s.toString());
        }
    }

    /**
     * Opens the row's swipe menu. If a different row's menu is held in the static
     * CstSwipeDelMenuViewGroup.mViewCache, that menu is closed and the cache cleared first.
     */
    public class myOnClickListener implements View.OnClickListener {
        ViewHolder mViewHolder;

        public myOnClickListener(ViewHolder mViewHolder) {
            this.mViewHolder = mViewHolder;
        }

        @Override
        public void onClick(View view) {
            if (CstSwipeDelMenuViewGroup.mViewCache != null) {
                if (mViewHolder.cstSwip != CstSwipeDelMenuViewGroup.mViewCache) {
                    CstSwipeDelMenuViewGroup.mViewCache.smoothClose();
                    CstSwipeDelMenuViewGroup.mViewCache = null;
                }
            }
            mViewHolder.cstSwip.smoothExpand();
        }
    }

    /**
     * 判断EditText内容是否可以垂直滚动
     */
    private boolean canVerticalScroll(EditText p_editView) {
        //滚动的距离
        int l_offset = p_editView.getScrollY();
        // 控件内容的总高度
        int l_range = p_editView.getLayout().getHeight();
        //控件实际显示的高度
        int l_extent = p_editView.getHeight() - p_editView.getCompoundPaddingTop()
                - p_editView.getCompoundPaddingBottom();
        // The scroll range is the content height minus the visible height. Example: 300 px of
        // content in a 200 px box gives l_bar 100, so the result is true whenever the offset is
        // above 0 or below 99. A range of 0 means the content fits exactly and returns false.
        int l_bar = l_range - l_extent;
        if (l_bar == 0) {
            return false;
        } else {
            return l_offset > 0 || l_offset < l_bar - 1;
        }
    }
}
