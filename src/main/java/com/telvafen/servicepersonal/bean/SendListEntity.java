/*
 * Holds a list of SendList records plus an acceptCount, on top of whatever Result carries, as a
 * plain serializable data holder with no logic of its own. Each SendList embeds one Status and one
 * PayType object, and those two share the same five fields (Id, name, code, orderNumber, remark).
 * All three nested types are inner classes rather than static ones, so each instance is tied to an
 * enclosing SendListEntity and has to be created through one, as entity.new SendList().
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested types also implement Serializable, which is needed for the entries of list and their
 * Status and PayType objects to be written when this entity is serialized.
 */
public class SendListEntity extends Result implements Serializable {
    /**
     * Stays null until setList is called; getList hands back the stored reference itself, so
     * changes made through it alter this entity's list.
     */
    private List<SendList> list;
    /**
     * Defaults to 0 when never set; it is a separate count and nothing here derives it from the
     * size of list.
     */
    private int acceptCount;


    public int getAcceptCount() {
        return acceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        this.acceptCount = acceptCount;
    }

    public void setList(List<SendList> list) {
        this.list = list;
    }
    public List<SendList> getList() {
        return list;
    }

    /**
     * Because SendList is an inner class, serializing one on its own also writes its hidden
     * reference to the enclosing SendListEntity, and with it that entity's list.
     */
    public class  SendList implements Serializable{
        private int Id;
        /**
         * orderNumber is a String here, while Status and PayType have an int field of the same
         * name, so the values are not interchangeable.
         */
        private String orderNumber;
        /**
         * createTime, serveTime and sendOrderTime are kept as raw strings; no parsing or format
         * check happens in this class.
         */
        private String createTime;
        private String serveTime;
        /**
         * money and serveCount are doubles, so fractional amounts and counts are stored as given,
         * without rounding.
         */
        private double  money;
        private String address;
        private String mobilePhone;
        private String remark;
        /**
         * status and payType stay null until their setters are called, so a chained read such as
         * getStatus().getName() throws NullPointerException on a record where they were never set.
         */
        private Status  status;
        private PayType payType;
        private double serveCount;
        /**
         * serveId and serveOptionId are ints kept beside the strings serveName and
         * serveOptionName; nothing here checks that an id matches its name.
         */
        private int serveId;
        private String serveName;
        private int serveOptionId;
        private String serveOptionName;
        private String discount;
        private String sendOrderTime;

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
        public String getOrderNumber() {
            return orderNumber;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }
        public String getServeTime() {
            return serveTime;
        }

        public void setMoney(double money) {
            this.money = money;
        }
        public double getMoney() {
            return money;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getAddress() {
            return address;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getRemark() {
            return remark;
        }

        public void setStatus(Status status) {
            this.status = status;
        }
        public Status getStatus() {
            return status;
        }

        public void setPayType(PayType payType) {
            this.payType = payType;
        }
        public PayType getPayType() {
            return payType;
        }

        public void setServeCount(double serveCount) {
            this.serveCount = serveCount;
        }
        public double getServeCount() {
            return serveCount;
        }

        public void setServeId(int serveId) {
            this.serveId = serveId;
        }
        public int getServeId() {
            return serveId;
        }

        public void setServeOptionId(int serveOptionId) {
            this.serveOptionId = serveOptionId;
        }
        public int getServeOptionId() {
            return serveOptionId;
        }

        public void setServeName(String serveName) {
            this.serveName = serveName;
        }
        public String getServeName() {
            return serveName;
        }

        public void setServeOptionName(String serveOptionName) {
            this.serveOptionName = serveOptionName;
        }
        public String getServeOptionName() {
            return serveOptionName;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
        public String getDiscount() {
            return discount;
        }

        public void setSendOrderTime(String sendOrderTime) {
            this.sendOrderTime = sendOrderTime;
        }
        public String getSendOrderTime() {
            return sendOrderTime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
        public int getId() {
            return Id;
        }

    }

    /**
     * Status and PayType have identical fields and accessors but are distinct types, so a value of
     * one cannot be assigned to a field of the other.
     */
    public class Status  implements Serializable{
        private int Id;
        private String name;
        private String code;
        private int orderNumber;
        private String remark;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }
        public String getCode() {
            return code;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
        public int getOrderNumber() {
            return orderNumber;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getRemark() {
            return remark;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
        public int getId() {
            return Id;
        }

    }

    /**
     * Same structure as Status, and like it an instance needs an enclosing SendListEntity to be
     * constructed.
     */
    public class PayType  implements Serializable{
        private int Id;
        private String name;
        private String code;
        private int orderNumber;
        private String remark;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }
        public String getCode() {
            return code;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
        public int getOrderNumber() {
            return orderNumber;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        public String getRemark() {
            return remark;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
        public int getId() {
            return Id;
        }

    }
}
