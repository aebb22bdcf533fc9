/*
 * Holds the data for one order as a plain bean: an Entity with the order fields and its nested
 * Status, PayType, Source and MemberBean objects, an Entity2 with two extra strings, a List of
 * CallList entries and a SorderEvaluation with a score, date and text. Every nested type is a
 * non-static inner class, so each instance is tied to an enclosing instance of the class that
 * declares it, and SourceBean sits two levels deep inside MemberBean. No method computes or checks
 * anything: each getter returns exactly what the matching setter last stored, or null, 0 or 0.0
 * until a setter runs. Whatever Result carries comes along through the inheritance.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * Adds four independent parts to what Result holds; none of them is required, and any part left
 * unset reads as null from its getter.
 */
public class OrderDetailsEntity extends Result {

    /**
     * Main order record; getEntity returns null until setEntity has been called.
     */
    private Entity entity;
    /**
     * Second, smaller record with two string values, kept apart from entity, so filling or reading
     * one never touches the other.
     */
    private Entity2 entity2;
    /**
     * Stored by reference as given: getCallList returns the same List object, so changes a caller
     * makes to it show through this bean, and a null list stays null rather than becoming empty.
     */
    private List<CallList> callList;
    /**
     * Evaluation of the order; null when none was set.
     */
    private SorderEvaluation sorderEvaluation;
    /**
     * Inner class: creating one needs an OrderDetailsEntity instance, as in outer.new Entity2(),
     * and each instance keeps a hidden reference to that outer object.
     */
    public class Entity2 {
        private String beyondOrderNumber;
        /**
         * Kept as text, not a number, so any arithmetic on it has to parse it first and handle
         * null or non-numeric values itself.
         */
        private String partMoney;
        public String getBeyondOrderNumber() {
            return beyondOrderNumber;
        }

        public void setBeyondOrderNumber(String beyondOrderNumber) {
            this.beyondOrderNumber = beyondOrderNumber;
        }

        public String getPartMoney() {
            return partMoney;
        }

        public void setPartMoney(String partMoney) {
            this.partMoney = partMoney;
        }

    }
    /**
     * Replaces any earlier evaluation; passing null clears it.
     */
    public void setSorderEvaluation(SorderEvaluation sorderEvaluation){
        this.sorderEvaluation = sorderEvaluation;
    }
    public SorderEvaluation getSorderEvaluation(){
        return this.sorderEvaluation;
    }
    /**
     * Inner class like the others; it has no link to entity beyond sharing the same enclosing
     * OrderDetailsEntity.
     */
    public class SorderEvaluation{

        /**
         * Primitive int, so an evaluation whose score was never set reports 0, which a caller
         * cannot tell apart from a real score of 0.
         */
        private int score;
        /**
         * Date kept as an unparsed string; no format is enforced here.
         */
        private String evaluateDate;
        private String content ;


        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getEvaluateDate() {
            return evaluateDate;
        }

        public void setEvaluateDate(String evaluateDate) {
            this.evaluateDate = evaluateDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
    /**
     * One entry of callList; each entry is an inner-class instance bound to an enclosing
     * OrderDetailsEntity.
     */
    public class CallList{

        private String insertTime;
        /**
         * The field is spelled Id but is reached through getId and setId, so bean-style access
         * sees the property as id.
         */
        private int Id;
        private String callRecordcomment;
        private String name;
        private String remark;
        private String detailAddress;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setInsertTime(String insertTime){
            this.insertTime = insertTime;
        }
        public String getInsertTime(){
            return insertTime;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return name;
        }
        public void setCallRecordcomment(String callRecordcomment){
            this.callRecordcomment = callRecordcomment;
        }
        public String getCallRecordcomment(){
            return callRecordcomment;
        }
        public void setId(int Id){
            this.Id = Id;
        }
        public int getId(){
            return Id;
        }



    }

    /**
     * Replaces the whole Entity object; fields of an earlier Entity are not merged into the new
     * one.
     */
    public void setEntity(Entity entity){
        this.entity = entity;
    }
    public Entity getEntity(){
        return entity;
    }

    public Entity2 getEntity2() {
        return entity2;
    }

    public void setEntity2(Entity2 entity2) {
        this.entity2 = entity2;
    }

    public void setCallList(List<CallList> callList) {
        this.callList = callList;
    }

    public List<CallList> getCallList() {
        return callList;
    }

    /**
     * Main order record: plain strings and numbers plus typed sub-objects for status, payment
     * type, source and member, each of which is null until set.
     */
    public class Entity{
        private String operatorSellerName;
        private int Id;
        private String orderNumber;
        private String createTime;
        private String serveTime;
        /**
         * money and serveCount are doubles and read 0.0 when never set.
         */
        private double money;
        private String address;
        private String mobilePhone;
        private String remark;
        /**
         * Status, PayType and Source here are the inner classes of OrderDetailsEntity, not the
         * same-named classes in OrderListEntity or OrderNotCompletedEntity; those are separate
         * types and cannot be assigned to these fields.
         */
        private Status status;
        private PayType payType;
        private double serveCount;
        private String serviceTelephone;
        /**
         * MemberBean has its own address, phone and remark, stored separately from the address,
         * mobilePhone and remark fields on Entity itself.
         */
        private MemberBean member;
        /**
         * serveId and serveOptionId are primitive ints, so 0 stands both for unset and for an
         * actual 0.
         */
        private int serveId;
        private String serveName;
        private int serveOptionId;
        private String serveOptionName;
        /**
         * The start and finish photo, voice and remark values are each stored as one string; this
         * class does not split or validate them.
         */
        private String startServePhotos;
        private String startServeRemark;
        private String voice;
        private String voiceLength;
        private String finishServePhotos;
        private String finishServeRemark;
        private Source source;
        private String contactMan;
        private String serveNo;

        /**
         * Returns sellerName, which is declared just below this getter; Java lets a method refer
         * to a field declared later in the class.
         */
        public String getSellerName() {
            return sellerName;
        }

        private String sellerName;
        public String getOperatorSellerName() {
            return operatorSellerName;
        }

        public void setOperatorSellerName(String operatorSellerName) {
            this.operatorSellerName = operatorSellerName;
        }

        public String getServeNo() {
            return serveNo;
        }

        public void setServeNo(String serveNo) {
            this.serveNo = serveNo;
        }

        public String getVoiceLength() {
            return voiceLength;
        }

        public void setVoiceLength(String voiceLength) {
            this.voiceLength = voiceLength;
        }

        public String getStartServePhotos() {
            return startServePhotos;
        }

        public void setStartServePhotos(String startServePhotos) {
            this.startServePhotos = startServePhotos;
        }

        public String getStartServeRemark() {
            return startServeRemark;
        }

        public void setStartServeRemark(String startServeRemark) {
            this.startServeRemark = startServeRemark;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getFinishServePhotos() {
            return finishServePhotos;
        }

        public void setFinishServePhotos(String finishServePhotos) {
            this.finishServePhotos = finishServePhotos;
        }

        public String getFinishServeRemark() {
            return finishServeRemark;
        }

        public void setFinishServeRemark(String finishServeRemark) {
            this.finishServeRemark = finishServeRemark;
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
        public void setContactMan(String contactMan){
            this.contactMan = contactMan;
        }
        public String getContactMan(){
            return contactMan;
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
        public void setSource(Source source){
            this.source = source;
        }
        public Source getSource(){
            return source;
        }


        public void setStatus(Status status){
            this.status = status;
        }
        public Status getStatus(){
            return status;
        }
        public MemberBean getMember(){
            return member;
        }
        public void setMember(MemberBean member){
            this.member = member;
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
     * Status, Source and PayType share the same five fields (Id, code, name, orderNumber, remark)
     * but are distinct classes, so one cannot be passed where another is expected.
     */
    public class Status {
        private int Id;
        private String code;
        private String name;
        /**
         * An int, unrelated to Entity's String orderNumber of the same name.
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
     * Read through Entity.getSource; same five fields as Status, and a value set here has no
     * effect on status or payType.
     */
    public class Source {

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
    /**
     * Read through Entity.getPayType, which returns null when none was set, so callers going on to
     * getName or getCode must check for null first.
     */
    public class PayType {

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
    /**
     * Reached through Entity.getMember; its source field is typed SourceBean, declared inside this
     * class, not the Source class used by Entity.
     */
    public class MemberBean {

        private int Id;
        private String name;
        private String address;
        private String mobilePhone;
        private String remark;
        /**
         * Creating a SourceBean needs a MemberBean instance, because SourceBean is an inner class
         * of MemberBean.
         */
        private SourceBean source;
        private String insertTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public SourceBean getSource() {
            return source;
        }

        public void setSource(SourceBean source) {
            this.source = source;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * Declares no fields or methods, so a SourceBean instance carries nothing beyond its link
         * to the enclosing MemberBean.
         */
        public class SourceBean{

        }

    }

}
