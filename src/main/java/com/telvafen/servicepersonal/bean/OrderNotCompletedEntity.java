/*
 * Holds two groups of orders, unfinshList and finshList, each with its own count. The element
 * types UnfinshList and FinshList carry the same order fields and use this file's own Status and
 * PayType classes, and FinshList adds fininshOrderTime. Each count is a plain int set on its own,
 * so nothing in the class keeps it equal to the size of its list. All nested types are non-static
 * inner classes, so building one needs an enclosing OrderNotCompletedEntity.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * Adds two lists and two counts to what Result holds.
 */
public class OrderNotCompletedEntity extends Result {
    /**
     * Kept by reference: getUnfinshList returns the same object it was given, and null if none was
     * set, never an empty list.
     */
    private List<UnfinshList> unfinshList;
    /**
     * Set independently of unfinshList; for example, a list of 3 entries can sit beside an
     * unfinshCount of 0 when only setUnfinshList was called, since an int field starts at 0.
     */
    private int unfinshCount;
    private List<FinshList> finshList;
    /**
     * Same rule as unfinshCount: it holds whatever setFinshCount last stored, or 0.
     */
    private int finshCount;

    public List<FinshList> getFinshList() {
        return finshList;
    }

    public void setFinshList(List<FinshList> finshList) {
        this.finshList = finshList;
    }

    public void setFinshCount(int finshCount){
        this.finshCount = finshCount;
    }
    public int getFinshCount(){
        return finshCount;
    }

    public void setUnfinshList(List<UnfinshList> unfinshList){
        this.unfinshList = unfinshList;
    }
    public List<UnfinshList> getUnfinshList(){
        return unfinshList;
    }
    public void setUnfinshCount(int unfinshCount){
        this.unfinshCount = unfinshCount;
    }
    public int getUnfinshCount(){
        return unfinshCount;
    }
    /**
     * Each instance holds the fields of one order; the List in the class name does not make it a
     * collection.
     */
    public class UnfinshList{
        private String orderNumber;
        private int Id;
        private String createTime;
        private String serveTime;
        /**
         * money and serveCount are doubles and read 0.0 when never set; serveId and serveOptionId
         * read 0.
         */
        private double money;
        private String address;
        private String mobilePhone;
        private String remark;
        /**
         * Status and PayType here are this file's inner classes, distinct from the same-named
         * types in OrderDetailsEntity and OrderListEntity.
         */
        private Status status;
        private PayType payType;
        private double serveCount;
        private int serveId;
        private String serveName;
        private int serveOptionId;
        private String serveOptionName;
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
     * Element type of finshList, with the same order fields as UnfinshList plus fininshOrderTime;
     * the two classes share no supertype, so code handling both has to treat them separately.
     */
    public class FinshList{
        private String orderNumber;
        private int Id;
        private String createTime;
        private String serveTime;
        private double money;
        private String address;
        private String mobilePhone;
        private String remark;
        private Status status;
        private PayType payType;
        private double serveCount;
        private int serveId;
        private String serveName;
        private int serveOptionId;
        private String serveOptionName;
        /**
         * Time kept as an unparsed string; UnfinshList has no such field.
         */
        private String fininshOrderTime;

        public String getFininshOrderTime() {
            return fininshOrderTime;
        }

        /**
         * The bean property is fininshOrderTime, taken from the getter and setter names; the
         * parameter name plays no part in it.
         */
        public void setFininshOrderTime(String finishOrderTime) {
            this.fininshOrderTime = finishOrderTime;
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
     * Used by both UnfinshList and FinshList, so both groups of orders share one Status type
     * within this file.
     */
    public class Status{

        private int Id;
        private String code;
        private String name;
        /**
         * An int, separate from the String orderNumber on each order.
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
     * Used by both UnfinshList and FinshList; a null payType on an order means no object was set,
     * so callers must check before calling getName or getCode.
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
        /**
         * setId and getId map the Id field to the bean property id, the same pattern as every
         * other nested class in these files.
         */
        public void setId(int Id){
            this.Id = Id;
        }
        public int getId(){
            return Id;
        }

    }
}
