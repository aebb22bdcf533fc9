/*
 * Edits a list of past medical history strings in place, one editable row each. Each row's text
 * watcher replaces the list entry at an index refreshed on every bind. Tapping a row's delete
 * label passes its position to the less-image listener, then rebinds all rows. The listener is
 * called without a null check, so it must be set through the setter before any delete tap.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.widgets.CstSwipeDelMenuViewGroup;
import com.telvafen.servicepersonal.widgets.EditTextWithDel;

import java.util.List;

public class PastMedicalAdapter extends RecyclerView.Adapter<PastMedicalAdapter.ViewHolder> {

    protected Context mContext;
    protected List<String> mDatas;
    /**
     * Receives the bound position when a row's delete label is tapped.
     */
    private OnLessImageClickListener lessImageClickListener;
    public interface OnLessImageClickListener{
        void onLessImageClick(int position);
    }

    public OnLessImageClickListener getLessImageClickListener() {
        return lessImageClickListener;
    }

    public void setLessImageClickListener(OnLessImageClickListener lessImageClickListener) {
        this.lessImageClickListener = lessImageClickListener;
    }

    public PastMedicalAdapter(Context context,  List<String> mDatas) {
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
                R.layout.item_health, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.etText.setHint(R.string.health_info_past_medical_history_input);
        holder.ivDelete.setOnClickListener(new myOnClickListener(holder));
        // One watcher instance is reused per holder, so removing it before adding keeps a recycled
        // row from writing twice per edit.
        holder.etText.removeTextChangedListener(holder.mTextWatcher);
        holder.etText.addTextChangedListener(holder.mTextWatcher);
        // Updated before setText, because setText fires afterTextChanged and would otherwise write
        // this row's text into the previous row's entry.
        holder.updatePosition(position);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the listener handles the position, notifyDataSetChanged rebinds every row,
                // so titles and watcher indexes match the list's current contents.
                lessImageClickListener.onLessImageClick(position);
                notifyDataSetChanged();
            }
        });
        // Titles are 1-based: position 0 is formatted with 1.
        holder.title.setText(mContext.getString(R.string.health_info_past_medical_edit, position + 1));
        holder.etText.setText(mDatas.get(position));
        holder.etText.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView ivDelete;
        CstSwipeDelMenuViewGroup cstSwip;
        EditTextWithDel etText;
        TextView tvDelete;
        MyTextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_edit);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            cstSwip = itemView.findViewById(R.id.cst_swipe);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            etText = itemView.findViewById(R.id.et_text_edit);
            mTextWatcher = new MyTextWatcher();
        }

        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    class MyTextWatcher implements TextWatcher {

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
            // Replaces the entry rather than inserting, so the list length never changes here; the
            // setText during bind writes back the same string.
            mDatas.set(mPosition,s.toString());
        }
    }

    /**
     * Closes any other open swipe row held in the static cache and clears the cache, then expands
     * this row, so only one row is open.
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
