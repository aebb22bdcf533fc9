/*
 * Carries a list of messages and a total count. Each message has an id, send time, content, read
 * flag and deletion marker, plus payload slots for a service order, a rescue task that reuses
 * Rescue.ListBean, and a saturation task. The read flag is the only message field with a setter,
 * so it can be flipped after loading.
 */
package com.telvafen.servicepersonal.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 消息列表（订单、救助、任务消息）
 */
public class MessageList extends Result {
    /**
     * Stored separately and not computed from list, so it can differ from list.size().
     */
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long Id;
        private String sendTime;
        private String content;
        private boolean read;
        private int orderDelete;
        private ServeOrderBean serveOrder;
        /**
         * Shares Rescue.ListBean, so any field added there also appears in this payload.
         */
        private Rescue.ListBean emergencyTask;
        private SaturationTaskBean saturationTask;

        public long getId() {
            return Id;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getContent() {
            return content;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        /**
         * An int marker rather than a boolean; it is 0 when never assigned.
         */
        public int getOrderDelete() {
            return orderDelete;
        }

        public ServeOrderBean getServeOrder() {
            return serveOrder;
        }

        public Rescue.ListBean getEmergencyTask() {
            return emergencyTask;
        }

        public SaturationTaskBean getSaturationTask() {
            return saturationTask;
        }
    }

    public static class ServeOrderBean {
        private String orderNumber;
        private StatusBean status;

        public String getOrderNumber() {
            return orderNumber;
        }

        public StatusBean getStatus() {
            return status;
        }
    }

    public static class StatusBean {
        // 接口字段为 code
        @SerializedName("code")
        private String codeX;

        /**
         * Gson fills codeX from the JSON key named in the annotation above, so renaming the field
         * leaves the mapping intact, but editing the annotation value changes which key is read.
         */
        public String getCodeX() {
            return codeX;
        }
    }

    public static class SaturationTaskBean {
        /**
         * An int here, while ListBean.Id above is a long.
         */
        private int Id;

        public int getId() {
            return Id;
        }
    }
}
