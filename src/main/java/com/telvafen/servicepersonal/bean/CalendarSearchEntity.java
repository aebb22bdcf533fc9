/*
 * Response for the work-order calendar and its search. It carries orders, emergency records and
 * visits in separate lists, plus a searchSize count. Every class here has getters only. Order
 * status is a nested code-and-name object, while emergency status is a plain string.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 工单日历/搜索结果：订单、救助、拜访三个列表
 */
public class CalendarSearchEntity extends Result {
    private List<OrderList> orderList;
    private List<emergencyList> emergencyList;
    /**
     * Visits reuse VisitRecord.Record rather than a class of their own.
     */
    private List<VisitRecord.Record> visitList;
    /**
     * A separate count; nothing here ties it to the lengths of the three lists.
     */
    private int searchSize;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public List<emergencyList> getEmergencyList() {
        return emergencyList;
    }

    public List<VisitRecord.Record> getVisitList() {
        return visitList;
    }

    public int getSearchSize() {
        return searchSize;
    }

    public static class OrderList {
        private String orderNumber;
        private String serveTime;
        private String serveName;
        private String serveOptionName;
        /**
         * Stored as a double, so fractional quantities are kept.
         */
        private double serveCount;
        private String mobilePhone;
        private Status status;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getServeTime() {
            return serveTime;
        }

        public String getServeName() {
            return serveName;
        }

        public String getServeOptionName() {
            return serveOptionName;
        }

        public double getServeCount() {
            return serveCount;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public Status getStatus() {
            return status;
        }
    }

    public static class Status {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class emergencyList {
        private int Id;
        private String createTime;
        private String address;
        private String content;
        /**
         * A plain string here, unlike OrderList, whose status is a Status object.
         */
        private String status;

        public int getId() {
            return Id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }
    }
}
