/*
 * Edits a list of extra contact phone numbers in place, one text field per row, and casts its
 * context to BasicInfoActivity for input, dialogs and flags. Each holder owns a text watcher that
 * is told the row's position on every bind and writes typed text straight back into the matching
 * entry, reporting real changes through editClick. When a field loses focus, the number is checked
 * for format. If the customer id is empty and the number is not in repeatPhone, it is also sent to
 * the activity for a duplicate check. selectIndex remembers the last touched row so a rebind can
 * give it focus again.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.BasicInfoEntity;
import com.telvafen.servicepersonal.customer.BasicInfoActivity;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.CstSwipeDelMenuViewGroup;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.util.List;

/**
 * 其他联系电话适配器
 */
public class OtherPhoneAdapter extends RecyclerView.Adapter<OtherPhoneAdapter.ViewHolder> {


    protected Context mContext;
    protected List<BasicInfoEntity.OtherPhoneList> mDatas;
    /**
     * While true, focus-loss checks are skipped; touching any field sets it back to false.
     */
    public boolean isDelect;
    /**
     * Row whose field was last touched; -1 means none. onBindViewHolder reopens the keyboard only
     * on this row.
     */
    public int selectIndex = -1;
    private EditClickListener editClickListener;
    /**
     * Set to true on focus loss for a number outside repeatPhone while the customer id is empty;
     * this adapter never sets it to false.
     */
    public boolean isRepeatPhone;
    private List<String> repeatPhone;

    public OtherPhoneAdapter(Context context, List<BasicInfoEntity.OtherPhoneList>
            mDatas, List<String> repeatPhone, EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
        this.repeatPhone = repeatPhone;
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so ids shift when rows are removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public OtherPhoneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_phone_edit,
                parent, false);
        return new OtherPhoneAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //4.更新
        holder.etText.removeTextChangedListener(holder.mTextWatcher);
        // The watcher was removed just above and is added back, so a recycled holder carries it
        // exactly once. Its position is updated next, before setText below fires it.
        holder.etText.addTextChangedListener(holder.mTextWatcher);
        holder.ivDelete.setOnClickListener(new myOnClickListener(holder));
        //5.数据的绑定
        holder.updatePosition(position);

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.showDialog(position);
            }
        });

        // Numbering starts at two, so the first extra number is labeled with 2.
        holder.title.setText(mContext.getString(R.string.basic_info_contact_number)  + MaStringUtil.formatInteger(position + 2));

        // setText runs the watcher with the row's own text, so no editClick follows. A null number
        // comes back as an empty field and is then stored as "".
        holder.etText.setText(mDatas.get(position).getOtherPhone());
        // The tag lets the focus listener confirm the field still belongs to this position.
        holder.etText.setTag(position);
        holder.etText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                selectIndex = position;
                ((BasicInfoActivity) mContext).setOnClick(false);
                ((BaseActivity)mContext).openInput(holder.etText);
                isDelect = false;
                // Returning false leaves the touch to the field itself, so it still takes focus
                // and places the cursor.
                return false;
            }
        });

        holder.etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ((EditTextWithDel) view).onFocusChange(view, hasFocus);
                // Checks run only when focus is lost, no delete is in progress and the field's tag
                // still equals the bound position.
                if (!isDelect && !hasFocus && holder.etText.getTag().equals(position)) {
                    if (!repeatPhone.contains(mDatas.get(position).getOtherPhone())&&MaStringUtil.isEmpty(((BasicInfoActivity) mContext).getCustomerId()))
                    {
                        isRepeatPhone = true;
                    }
                    // These early returns come after isRepeatPhone has been set, so the flag
                    // changes even when validation is skipped.
                    if (((BasicInfoActivity) mContext).isOnClick())
                    {
                        return;
                    }
                    if (((BasicInfoActivity) mContext).isBack())
                    {
                        return;
                    }
                    // A non-empty, badly formed number keeps the user in the field with the cursor
                    // at its end. A valid new number for a customer with no id is sent for the
                    // lookup with the argument 2 and its position, behind a loading dialog. An
                    // empty number triggers nothing.
                    if (!MaStringUtil.isEmpty(mDatas.get(position).getOtherPhone()) && !MaStringUtil.isMobileOrPhone(mDatas.get(position).getOtherPhone())) {
                        ((BaseActivity)mContext).showToast(R.string.phone_number_error);
                        ((BaseActivity)mContext).openInput(holder.etText);
                        holder.etText.setSelection(mDatas.get(position).getOtherPhone().length());
                    }else if (!MaStringUtil.isEmpty(mDatas.get(position).getOtherPhone()) && !repeatPhone.contains(mDatas.get(position).getOtherPhone())&&MaStringUtil.isEmpty(((BasicInfoActivity) mContext).getCustomerId()))
                    {
                        ((BasicInfoActivity) mContext).loadingDialog.show();
                        ((BasicInfoActivity) mContext).repeatNumberInfo(mDatas.get(position).getOtherPhone(),2,position);
                    }
                }

            }
        });
        // Rebinding restores focus and puts the cursor at the end only on the last touched row;
        // every other row drops focus.
        if (position == selectIndex) {
            ((BaseActivity)mContext).openInput(holder.etText);
            holder.etText.setSelection(mDatas.get(position).getOtherPhone().length());
        } else {
            holder.etText.clearFocus();
        }
    }

    /**
     * Reports whether the field's text can still scroll vertically, using content height minus
     * visible height. With 300 and 200 the difference is 100, so at scrollY 0 the test 0 < 99
     * returns true. Content shorter than the view, with a difference of -50, gives false at
     * scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText
                .getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView ivDelete;
        EditTextWithDel etText;
        CstSwipeDelMenuViewGroup cstSwip;
        TextView tvDelete;
        LinearLayout ll_edit;

        /**
         * One watcher per holder, kept for the holder's life so it can be removed and re-added on
         * each bind.
         */
        MyTextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_other_contact_number_edit);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_other_contact_number_delete);
            cstSwip = (CstSwipeDelMenuViewGroup) itemView.findViewById(R.id.cst_swipe);
            etText = (EditTextWithDel) itemView.findViewById(R.id.et_other_contact_number_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ll_edit = (LinearLayout)itemView.findViewById(R.id.ll_edit);
            mTextWatcher = new MyTextWatcher();
        }

        /**
         * 2.将唯一的标志-position,信息传递到 TextWatch 中
         *
         * @param position
         */
        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    /**
     * 编辑及删除的回调接口
     */
    public interface EditClickListener {
        void editClick();
        void showDialog(int position);
    }

    /**
     * 监听输入框文本改变，并将其保存到对应位置的数据中
     */
    public class MyTextWatcher implements TextWatcher {
        private int mPosition;

        /**
         * 2.更新 position.以便于其知道现在是哪一个
         *
         * @param position
         */
        public void updatePosition(int position) {
            // Every later edit in this holder's field is written to this index in mDatas.
            mPosition = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * @param s 改变之后，展示在editText上的整个序列
         */
        @Override
        public void afterTextChanged(Editable s) {
            //4.简单的更新数据
            if (mDatas.get(mPosition).getOtherPhone() != null){
                // editClick fires only when a stored non-null number changes; the entry is
                // overwritten on every change either way.
                if (!s.toString().equals(mDatas.get(mPosition).getOtherPhone())){
                    editClickListener.editClick();
                }
            }
            mDatas.get(mPosition).setOtherPhone(s.toString());
         }
    }

    public class myOnClickListener implements View.OnClickListener
    {
        ViewHolder mViewHolder ;
        public myOnClickListener(ViewHolder viewHolder)
        {
            mViewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // If the shared static cache holds a different row's menu, that menu is closed and the
            // cache cleared before this row's menu expands.
            if(CstSwipeDelMenuViewGroup.mViewCache!=null
                    &&CstSwipeDelMenuViewGroup.mViewCache!=mViewHolder.cstSwip) {
                CstSwipeDelMenuViewGroup.mViewCache.smoothClose();
                CstSwipeDelMenuViewGroup.mViewCache=null;
            }
            mViewHolder.cstSwip.smoothExpand();
        }
    }
}
