/*
 * RecyclerView adapter for editing a list of genetic-history strings. Each holder owns one
 * MyTextWatcher that writes edits back into mDatas at the position set on its latest bind.
 * ivDelete opens the row's swipe menu and closes any other menu held in
 * CstSwipeDelMenuViewGroup.mViewCache. tvDelete hands the row position to the
 * OnLessImageClickListener set by the caller, which does the actual removal, and then redraws the
 * whole list.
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

/**
 * 健康信息--遗传病史（编辑）
 */
public class GeneticAdapter extends RecyclerView.Adapter<GeneticAdapter.ViewHolder> {

    protected Context mContext;
    protected List<String> mDatas;

    public GeneticAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }


    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids shift whenever rows are removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.etText.setHint(R.string.health_info_genetic_history_input);

        holder.etText.setTag(holder.cstSwip);
        // The holder reuses the same watcher instance, so removing before adding keeps exactly one
        // watcher attached across rebinds.
        holder.etText.removeTextChangedListener(holder.mTextWatcher);
        holder.etText.addTextChangedListener(holder.mTextWatcher);
        holder.ivDelete.setOnClickListener(new myOnClickListener(holder));

        // The position is updated before setText further down. The afterTextChanged that setText
        // fires therefore writes this row's text back to its own index. Reversing the order would
        // write it into the index the holder was bound to before.
        holder.updatePosition(position);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener must be set before any delete tap. After it runs,
                // notifyDataSetChanged rebinds every row, so titles renumber and the watchers get
                // their new positions.
                lessImageClickListener.onLessImageClick(position);
                GeneticAdapter.this.notifyDataSetChanged();
            }
        });
        //设置内容
        holder.title.setText(mContext.getString(R.string.health_info_genetic_history_edit, position + 1));
        holder.etText.setText(mDatas.get(position));

        // 标记控件位置
        holder.etText.setTag(position);


    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MyTextWatcher implements TextWatcher {

        private int mPosition;

        public void updatePosition(int position) {
            mPosition = position;
        }

        public MyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits replace the entry at mPosition, so mDatas must still have that index when the
            // user types.
            mDatas.set(mPosition, s.toString());
        }
    }

    public class myOnClickListener implements View.OnClickListener {

        ViewHolder mViewHolder;

        public myOnClickListener(ViewHolder viewHolder) {
            this.mViewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {

            //判断如果当前有删除列表，如果不是当前列表，则关闭删除列表
            if ((CstSwipeDelMenuViewGroup.mViewCache != null) && (CstSwipeDelMenuViewGroup.mViewCache != mViewHolder.cstSwip)) {
                CstSwipeDelMenuViewGroup.mViewCache.smoothClose();
                CstSwipeDelMenuViewGroup.mViewCache = null;
            }

            mViewHolder.cstSwip.smoothExpand();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //子列表布局
        TextView title;
        EditTextWithDel etText;
        ImageView ivDelete;
        View vLine;
        //删除列表布局
        CstSwipeDelMenuViewGroup cstSwip;
        TextView tvDelete;
        MyTextWatcher mTextWatcher;


        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title_edit);
            etText = (EditTextWithDel) itemView.findViewById(R.id.et_text_edit);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            vLine = itemView.findViewById(R.id.v_lines);
            cstSwip = (CstSwipeDelMenuViewGroup) itemView.findViewById(R.id.cst_swipe);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            mTextWatcher = new MyTextWatcher();
        }

        public void updatePosition(int position) {
            mTextWatcher.updatePosition(position);
        }
    }

    /**
     * Null until setLessImageClickListener is called.
     */
    private OnLessImageClickListener lessImageClickListener;

    public OnLessImageClickListener getLessImageClickListener() {
        return lessImageClickListener;
    }

    public void setLessImageClickListener(OnLessImageClickListener lessImageClickListener) {
        this.lessImageClickListener = lessImageClickListener;
    }

    public interface OnLessImageClickListener {
        void onLessImageClick(int position);
    }
}
