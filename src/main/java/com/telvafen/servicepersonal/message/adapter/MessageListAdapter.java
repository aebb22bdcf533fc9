/*
 * Binds each message row, putting the send time in the time field and the content in the content
 * field, where read messages show their content only as greyed hint text.
 */
package com.telvafen.servicepersonal.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;
import com.telvafen.servicepersonal.bean.MessageList;

import java.util.List;

/**
 * 消息列表，适配器
 *
 */

public class MessageListAdapter extends CommonAdapter<MessageList.ListBean> {



    public MessageListAdapter(Context context, List<MessageList.ListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, MessageList.ListBean item, int position) {
        helper.setText(R.id.tv_message_time,item.getSendTime());
        TextView tvMsgContent =(TextView)helper.getView(R.id.tv_message_content);
        // A read message gets empty text with the content as hint, so it looks dimmed. The text
        // must be cleared because rows are reused, and a recycled row could still hold an unread
        // item's text.
        if(item.isRead()){
            tvMsgContent.setText("");
            tvMsgContent.setHint(item.getContent());
        }else{
            tvMsgContent.setText(item.getContent());
        }
    }

}
