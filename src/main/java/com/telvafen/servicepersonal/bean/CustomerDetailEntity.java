/*
 * Customer detail response. It holds the customer, two address maps and four record groups:
 * visits, health, care and orders. Each group is a list paired with its own count field. Visits
 * reuse VisitRecord.Record, and CareInfoList is also reused by CareListEntity for paged care
 * records. Every class here has getters only, so nothing outside parsing changes the data.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户详情：客户信息、地址及拜访、健康、关怀、服务记录
 */
public class CustomerDetailEntity extends Result {
    private Customer customer;
    /**
     * Domicile and current addresses are two separate objects, each typed by its own entity class.
     */
    private DomicileMapEntity domicileMap;
    private CurrentMapEntity currentMap;
    /**
     * Each count is read apart from its list, so an empty list can sit beside a nonzero count.
     */
    private int visitRecordCount;
    private List<VisitRecord.Record> visitRecordList;
    private int healthCount;
    private List<HealthList> healthList;
    private int careInfoCount;
    private List<CareInfoList> careInfoList;
    private int orderSize;
    private List<OrderList> orderList;

    public Customer getCustomer() {
        return customer;
    }

    public DomicileMapEntity getDomicileMap() {
        return domicileMap;
    }

    public CurrentMapEntity getCurrentMap() {
        return currentMap;
    }

    public int getVisitRecordCount() {
        return visitRecordCount;
    }

    public List<VisitRecord.Record> getVisitRecordList() {
        return visitRecordList;
    }

    public int getHealthCount() {
        return healthCount;
    }

    public List<HealthList> getHealthList() {
        return healthList;
    }

    public int getCareInfoCount() {
        return careInfoCount;
    }

    public List<CareInfoList> getCareInfoList() {
        return careInfoList;
    }

    public int getOrderSize() {
        return orderSize;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }

    /**
     * Age is held as a string, and the collection flag as a boolean read through getCollection.
     */
    public static class Customer {
        private String name;
        private String sex;
        private String age;
        private String mobile;
        /**
         * A primitive boolean, so it is false when never set.
         */
        private boolean collection;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean getCollection() {
            return collection;
        }
    }

    /**
     * A health entry carries only an update date and a result name.
     */
    public static class HealthList {
        private String updateDate;
        private String resultName;

        public String getUpdateDate() {
            return updateDate;
        }

        public String getResultName() {
            return resultName;
        }
    }

    // 非静态内部类：CareInfoDetailActivity 用 new CustomerDetailEntity().new CareInfoList() 创建
    public class CareInfoList implements Serializable {
        /**
         * isConnect and isEmptyNumber hold strings rather than booleans, so any check on them
         * compares text.
         */
        private String name;
        private String createTime;
        private String isConnect;
        private String isEmptyNumber;
        private String careContent;
        private String careComment;
        private String belongProjectType;
        private String belongProjectName;

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsConnect() {
            return isConnect;
        }

        public String getIsEmptyNumber() {
            return isEmptyNumber;
        }

        public String getCareContent() {
            return careContent;
        }

        public String getCareComment() {
            return careComment;
        }

        public String getBelongProjectType() {
            return belongProjectType;
        }

        public String getBelongProjectName() {
            return belongProjectName;
        }
    }

    /**
     * Separate from CalendarSearchEntity.OrderList. Here status is a plain string, and the order
     * carries both operatorSellerName and sellerName.
     */
    public static class OrderList {
        private String orderNumber;
        private String orderType;
        private String operatorSellerName;
        private String sellerName;
        private String serveTime;
        private String serveName;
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
