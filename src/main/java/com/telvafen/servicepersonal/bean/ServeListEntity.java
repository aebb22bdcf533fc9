/*
 * Carries one page of service records and a record count. Each ServeEntity holds an order number,
 * order type, two seller names, serve time, serve name and status, all strings with getters only.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 服务记录分页列表
 */
public class ServeListEntity extends Result {
    private List<ServeEntity> list;
    /**
     * Stored separately from list and not computed from it, so a page's list can be shorter than
     * recordCount.
     */
    private int recordCount;

    public List<ServeEntity> getList() {
        return list;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public static class ServeEntity {
        private String orderNumber;
        private String orderType;
        private String operatorSellerName;
        private String sellerName;
        private String serveTime;
        private String serveName;
        /**
         * A plain string here, unlike MessageList.ServeOrderBean, which wraps its status code in a
         * StatusBean object.
         */
        private String status;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOperatorSellerName() {
            return operatorSellerName;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getServeTime() {
            return serveTime;
        }

        public String getServeName() {
            return serveName;
        }

        public String getStatus() {
            return status;
        }
    }
}
