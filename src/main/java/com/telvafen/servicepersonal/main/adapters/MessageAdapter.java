/*
 * Fills one message-type row per item through the base CommonAdapter. Each row gets a title,
 * content, send time, an icon loaded from a URL by Universal Image Loader, and an unread badge. A
 * divider separates rows and is hidden under the last one.
 */
package com.telvafen.servicepersonal.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.MessageType;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

import java.util.List;

public class MessageAdapter extends CommonAdapter<MessageType.ListBean> {
    public MessageAdapter(Context context, List<MessageType.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, MessageType.ListBean item, int position) {
        helper.setText(R.id.tv_message_type, item.getTitle());
        helper.setText(R.id.tv_message_content, item.getMessageContent());
        helper.setText(R.id.tv_message_time, item.getSendTime());
        // The library loads the image from getFullIconUrl into this row's view asynchronously.
        ImageView iv = helper.getView(R.id.iv_message_type);
        ImageLoader.getInstance().displayImage(item.getFullIconUrl(), iv);
        TextView tvTotalNumber = helper.getView(R.id.tv_total_number);
        // The badge width comes from the count, not the text: above 9 (e.g. 12 or 150) gives 22
        // dp, while 0 to 9 keeps 18 dp. Sizing therefore does not depend on the text set below.
        setTotalNumberTextView(tvTotalNumber, item.getNotReadSize() > 9);
        if (item.getNotReadSize() > 0) {
            tvTotalNumber.setVisibility(View.VISIBLE);
        } else {
            tvTotalNumber.setVisibility(View.GONE);
        }
        // More than two characters shows "···", e.g. 150, while 99 still shows "99".
        tvTotalNumber.setText(String.valueOf(item.getNotReadSize()).length() > 2 ? "···" : String.valueOf(item.getNotReadSize()));
        // getCount is the row total from the base adapter, so only the final row loses its
        // divider; the else branch restores it on reused rows.
        if (position == getCount() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }

    // 设置Text的宽高
    private void setTotalNumberTextView(TextView tvTotalNumber, boolean which) {
        ViewGroup.LayoutParams layoutParams = tvTotalNumber.getLayoutParams();
        if (which) {
            layoutParams.width = MaDensityUtils.dp2px(mContext, 22f);
            layoutParams.height = MaDensityUtils.dp2px(mContext, 18f);
        } else {
            layoutParams.width = MaDensityUtils.dp2px(mContext, 18f);
            layoutParams.height = MaDensityUtils.dp2px(mContext, 18f);
        }
        tvTotalNumber.setLayoutParams(layoutParams);
    }
}
