/*
 * Edits a list of extra contact phone numbers in place, one editable row each. Each row's text
 * watcher writes edits back into the shared list at an index refreshed on every bind. When a field
 * loses focus, its number's format is checked, and for a customer without an id the hosting screen
 * is asked to look for duplicate numbers. The context is cast to BasicInfoNonXmActivity, so this
 * adapter works only inside that screen. The selectIndex and isDelect fields are shared by all
 * rows and decide which row gets the keyboard back after a rebind, and whether focus-loss checks
 * run.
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
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.BasicInfoNonXmEntity;
import com.telvafen.servicepersonal.nonxiamenregion.BasicInfoNonXmActivity;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.widgets.CstSwipeDelMenuViewGroup;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.util.List;

public class OtherPhoneNonXmAdapter extends RecyclerView.Adapter<OtherPhoneNonXmAdapter.ViewHolder> {

    /**
     * Index of the row the user last touched; -1 means none. On rebind that row reopens the
     * keyboard with the cursor at the end, and every other row clears focus.
     */
    public int selectIndex = -1;
    /**
     * While true, the focus-loss handler returns right after forwarding the event, so no
     * validation or duplicate lookup runs; each touch on a field resets it to false.
     */
    public boolean isDelect;
    /**
     * Set to true on focus loss when the number is not in repeatPhone and the customer id is
     * empty; nothing in this adapter sets it back to false.
     */
    public boolean isRepeatPhone;
    private EditClickNonXMListener editClickListener;
    /**
     * editClick fires when a row's text differs from a non-null stored value; showDialog receives
     * the bound position when that row's delete label is tapped.
     */
    public interface EditClickNonXMListener{
        void editClick();
        void showDialog(int position);
    }
    protected Context mContext;
    protected List<BasicInfoNonXmEntity.OtherPhoneList> mDatas;
    /**
     * Numbers already known here; a number found in this list skips both the flag and the
     * duplicate lookup.
     */
    private List<String> repeatPhone;
    public OtherPhoneNonXmAdapter(Context context, List<BasicInfoNonXmEntity.OtherPhoneList> mDatas, List<String> repeatPhone,
                                  EditClickNonXMListener editClickListener) {
        this.editClickListener = editClickListener;
        this.repeatPhone = repeatPhone;
        mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_other_phone_edit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The holder reuses one watcher instance, so removing it before adding keeps a recycled
        // row from calling afterTextChanged twice per edit.
        holder.etText.removeTextChangedListener(holder.mTextWatcher);
        holder.etText.addTextChangedListener(holder.mTextWatcher);
        holder.ivDelete.setOnClickListener(new myOnClickListener(holder));
        // The watcher index must be updated before setText below, because setText fires
        // afterTextChanged and would otherwise write this row's text into the previous row's
        // entry.
        holder.updatePosition(position);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editClickListener.showDialog(position);
            }
        });
        // Labels are offset by two, so position 0 shows the contact-number label followed by
        // formatInteger(2).
        holder.title.setText(mContext.getString(R.string.basic_info_contact_number)+ MaStringUtil.formatInteger(position + 2 ));
        holder.etText.setText(mDatas.get(position).getOtherPhone());
        holder.etText.setTag(position);
        // Records the row, clears the activity's click flag and opens the keyboard; returning
        // false lets the EditText still handle the touch normally.
        holder.etText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                selectIndex = position;
                ((BasicInfoNonXmActivity) mContext).setOnClick(false);
                ((BaseActivity) mContext).openInput(holder.etText);
                isDelect = false;
                return false;
            }
        });
        holder.etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ((com.telvafen.servicepersonal.widgets.EditTextWithDel)view).onFocusChange(view,b);
                if(isDelect){
                    return;
                }

                if(!b){

                    // The tag is reset to the current position on every bind, so this check skips
                    // the work when the holder has since been bound to a different row than this
                    // closure captured.
                    if(holder.etText.getTag().equals(position)) {
                        if(!repeatPhone.contains(mDatas.get(position).getOtherPhone()) && MaStringUtil.isEmpty(((BasicInfoNonXmActivity)mContext).getCustomerId())){
                          isRepeatPhone = true;
                        }
                        // When the activity's click flag is set, format checking and lookup are
                        // skipped, although the repeat flag above may already be set.
                        if(((BasicInfoNonXmActivity)mContext).isOnClick()){
                            return;
                        }
                        // An empty number passes to the else branch. A non-empty number that fails
                        // the mobile/phone check shows a toast and keeps the keyboard on this
                        // field with the cursor at the end.
                        if (!MaStringUtil.isEmpty(mDatas.get(position).getOtherPhone()) && !MaStringUtil.isMobileOrPhone(mDatas.get(position).getOtherPhone())) {
                            ((BaseActivity)mContext).showToast(R.string.phone_number_error);
                            ((BaseActivity)mContext).openInput(holder.etText);
                            holder.etText.setSelection(mDatas.get(position).getOtherPhone().length());
                        }else{
                            // Same condition as the flag above: the lookup runs only for a number
                            // not yet in repeatPhone and a customer with no id, showing the
                            // loading dialog before the request.
                            if(!repeatPhone.contains(mDatas.get(position).getOtherPhone()) && MaStringUtil.isEmpty(((BasicInfoNonXmActivity)mContext).getCustomerId())){
                                ((BasicInfoNonXmActivity)mContext).loadingDialog.show();
                                ((BasicInfoNonXmActivity)mContext).repeatNumberInfo(mDatas.get(position).getOtherPhone(),2, position);
                            }
                        }
                    }
                }
            }
        });
        if (position == selectIndex) {
            ((BaseActivity) mContext).openInput(holder.etText);
            holder.etText.setSelection(mDatas.get(position).getOtherPhone().length());
        } else {
            holder.etText.clearFocus();
        }
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView ivDelete;
        CstSwipeDelMenuViewGroup cstSwip;
        com.telvafen.servicepersonal.widgets.EditTextWithDel etText;
        TextView tvDelete;
        MyTextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_other_contact_number_edit);
            ivDelete = itemView.findViewById(R.id.iv_other_contact_number_delete);
            cstSwip = itemView.findViewById(R.id.cst_swipe);
            etText = itemView.findViewById(R.id.et_other_contact_number_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            mTextWatcher = new MyTextWatcher();
        }

        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    public class MyTextWatcher implements TextWatcher {

        private int mPosition;

        public void updatePosition(int position) {
            mPosition = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Binding sets the stored value back into the field, so equal text raises no
            // editClick; a null stored value also raises none, but it is still replaced below.
            if(mDatas.get(mPosition).getOtherPhone() != null && !s.toString().equals(mDatas.get(mPosition).getOtherPhone())){
                editClickListener.editClick();
            }
            mDatas.get(mPosition).setOtherPhone(s.toString());
        }
    }

    /**
     * Reports whether the field can still scroll vertically. For example, 300 px of content in a
     * 200 px view gives a difference of 100, so scrollY 0 returns true because 0 < 99. A
     * difference of 0 returns false, and a negative difference returns false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //  控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //  控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //  控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Only one swipe row stays open: any other open row held in the static cache is closed and the
     * cache cleared before this row expands. Tapping an already open row just expands it again.
     */
    public class myOnClickListener implements View.OnClickListener {

        ViewHolder mViewHolder;

        public myOnClickListener(ViewHolder viewHolder) {
            mViewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            if (null != CstSwipeDelMenuViewGroup.mViewCache) {
                if (CstSwipeDelMenuViewGroup.mViewCache != mViewHolder.cstSwip) {
                    CstSwipeDelMenuViewGroup.mViewCache.smoothClose();
                    CstSwipeDelMenuViewGroup.mViewCache = null;
                }
            }
            mViewHolder.cstSwip.smoothExpand();
        }
    }
}
