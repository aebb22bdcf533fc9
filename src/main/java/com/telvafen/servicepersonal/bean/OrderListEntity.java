/*
 * Holds a list of orders in summary form: each element is the inner class OrderDetailsEntity
 * declared here, which carries order fields, its own Status and PayType objects and a
 * cancelReason. Inside this file the name OrderDetailsEntity means that inner class, not the
 * top-level class of the same name in this package, so the list cannot hold the other type. Every
 * method only stores or returns one field; unset fields read as null, 0 or 0.0.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * Adds a single list to what Result holds.
 */
public class OrderListEntity extends Result {
    /**
     * Kept by reference: getList returns the same instance setList received, and null if none was
     * set.
     */
    private List<OrderDetailsEntity> list;

    public void setList(List<OrderDetailsEntity> list){
        this.list = list;
    }
    public List<OrderDetailsEntity> getList(){
        return list;
    }
    /**
     * Shadows the package's top-level OrderDetailsEntity within OrderListEntity; code outside must
     * write OrderListEntity.OrderDetailsEntity to reach this one, and each instance needs an
     * enclosing OrderListEntity.
     */
    public class OrderDetailsEntity{
        private String contactMan;
        private int Id;
        private String orderNumber;
        private String createTime;
        private String serveTime;
        /**
         * money and serveCount are doubles, reading 0.0 when unset; serveId and serveOptionId read
         * 0.
         */
        private double money;
        private String address;
        private String mobilePhone;
        private String remark;
        /**
         * Typed with the Status and PayType declared in this file, which are separate from the
         * same-named classes elsewhere in the package.
         */
        private Status status;
        private PayType payType;
        private double serveCount;
        private String serviceTelephone;
        private int serveId;
        private String serveName;
        private int serveOptionId;
        private String serveOptionName;
        /**
         * Stored as plain text; nothing here ties it to the value of status.
         */
        private String cancelReason;

        public String getContactMan() {
            return contactMan;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public void setOrderNumber(String orderNumber){
                this.orderNumber = orderNumber;
            }
            public String getOrderNumber(){
                return orderNumber;
            }
            public void setCreateTime(String createTime){
                this.createTime = createTime;
            }
            public String getCreateTime(){
                return createTime;
            }
            public void setServeTime(String serveTime){
                this.serveTime = serveTime;
            }
            public String getServeTime(){
                return serveTime;
            }
            public void setMoney(double money){
                this.money = money;
            }
            public double getMoney(){
                return money;
            }
            public void setAddress(String address){
                this.address = address;
            }
            public String getAddress(){
                return address;
            }
            public void setMobilePhone(String mobilePhone){
                this.mobilePhone = mobilePhone;
            }
            public String getMobilePhone(){
                return mobilePhone;
            }
            public void setRemark(String remark){
                this.remark = remark;
            }
            public String getRemark(){
                return remark;
            }

            public void setStatus(Status status){
                this.status = status;
            }
            public Status getStatus(){
                return status;
            }

            public void setPayType(PayType payType){
                this.payType = payType;
            }
            public PayType getPayType(){
                return payType;
            }
            public void setServeCount(double serveCount){
                this.serveCount = serveCount;
            }
            public double getServeCount(){
                return serveCount;
            }
            public void setServiceTelephone(String serviceTelephone){
                this.serviceTelephone = serviceTelephone;
            }
            public String getServiceTelephone(){
                return serviceTelephone;
            }
            public void setServeId(int serveId){
                this.serveId = serveId;
            }
            public int getServeId(){
                return serveId;
            }
            public void setServeOptionId(int serveOptionId){
                this.serveOptionId = serveOptionId;
            }
            public int getServeOptionId(){
                return serveOptionId;
            }
            public void setServeName(String serveName){
                this.serveName = serveName;
            }
            public String getServeName(){
                return serveName;
            }
            public void setServeOptionName(String serveOptionName){
                this.serveOptionName = serveOptionName;
            }
            public String getServeOptionName(){
                return serveOptionName;
            }
        public void setId(int Id){
            this.Id = Id;
        }
        public int getId(){
            return Id;
        }


    }

    /**
     * Same five fields as the other Status classes in the package but a different type, so objects
     * cannot be shared between an OrderListEntity and an OrderDetailsEntity without copying the
     * fields.
     */
    public class Status{

        private int Id;
        private String code;
        private String name;
        /**
         * An int, unrelated to the String orderNumber on the order itself.
         */
        private int orderNumber;
        private String remark;

        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return name;
        }
        public void setCode(String code){
            this.code = code;
        }
        public String getCode(){
            return code;
        }
        public void setOrderNumber(int orderNumber){
            this.orderNumber = orderNumber;
        }
        public int getOrderNumber(){
            return orderNumber;
        }
        public void setRemark(String remark){
            this.remark = remark;
        }
        public String getRemark(){
            return remark;
        }
        public void setId(int Id){
            this.Id = Id;
        }
        public int getId(){
            return Id;
        }
    }


    /**
     * Read through OrderDetailsEntity.getPayType; null there means no PayType object was set, so
     * calling getName or getCode on it would throw NullPointerException.
     */
    public class PayType{

            private int Id;
            private String code;
            private String name;
            private int orderNumber;
            private String remark;

            public void setName(String name){
                this.name = name;
            }
            public String getName(){
                return name;
            }
            public void setCode(String code){
                this.code = code;
            }
            public String getCode(){
                return code;
            }
            public void setOrderNumber(int orderNumber){
                this.orderNumber = orderNumber;
            }
            public int getOrderNumber(){
                return orderNumber;
            }
            public void setRemark(String remark){
                this.remark = remark;
            }
            public String getRemark(){
                return remark;
            }
            public void setId(int Id){
                this.Id = Id;
            }
            public int getId(){
                return Id;
            }


    }


}
