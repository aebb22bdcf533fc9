/*
 * Lists message categories; each ListBean holds an icon URL, an unread count, a title, the latest
 * content and a send time. Only getSendTime does any work: it turns the stored timestamp into a
 * relative label measured against the current clock and leaves the field itself untouched.
 */
package com.telvafen.servicepersonal.bean;

import android.text.TextUtils;

import com.telvafen.servicepersonal.utils.MaDateUtil;

import java.text.ParseException;
import java.util.List;

public class MessageType extends Result {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, unlike the inner classes in the other beans, so it can be created without a
     * MessageType instance.
     */
    public static class ListBean {
        /**
         * notReadSize : 6
         * title : 系统消息
         * messageContent : 服务平台服务工单操作提醒:
         待处理工单数量：0 单
         当日预约，未取消工单，距预约时间小于24小时，请关注！请尽快处理！
         * sendTime : xxxx-xx-xx xx:xx
         */

        private String fullIconUrl;
        private int notReadSize;
        private String title;
        private String messageContent;
        private String sendTime;

        public String getFullIconUrl() {
            return fullIconUrl;
        }

        public void setFullIconUrl(String fullIconUrl) {
            this.fullIconUrl = fullIconUrl;
        }

        public int getNotReadSize() {
            return notReadSize;
        }

        public void setNotReadSize(int notReadSize) {
            this.notReadSize = notReadSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        /**
         * Recomputed on every call, so the same bean can show different labels over time.
         */
        public String getSendTime() {
            int time =0;
            try {
                // Parses with seconds in the pattern and keeps the absolute offset, which the
                // thresholds below treat as minutes, so a time 30 minutes ahead gets the same
                // label as one 30 minutes behind.
                time = Math.abs(MaDateUtil.getOffectMinutes(MaDateUtil.dateToStamp(sendTime,"yyyy-MM-dd HH:mm:ss"),System.currentTimeMillis()));
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the raw stored text is returned unchanged.
                return sendTime;
            }
            if (time<=1){
                return "现在";
            }else if (time < 60){
                return time+"分钟前";
            }else if (time < 60*24){
                // Integer division truncates: 135 minutes gives 135/60 = 2, shown as "2小时前".
                return time/60+"小时前";
            }else if (!TextUtils.isEmpty(sendTime)){
                // At 1440 minutes or more, the stored text is passed to
                // MaDateUtil.getStringByFormat with the minute-precision pattern yyyy-MM-dd HH:mm.
                return MaDateUtil.getStringByFormat(sendTime,"yyyy-MM-dd HH:mm");
            }else {
                return sendTime;
            }
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
