/*
 * Holds one order's detail as a Result subtype: entity carries the order itself with its nested
 * member, and list carries the order's line items as OrderListEntity rows. All three classes are
 * plain holders whose getters return fields and whose setters replace them, with no checks or
 * conversion, so whatever fills them decides their contents. Unset fields keep Java defaults: null
 * for String and object fields, 0 for int and 0.0 for double. A 0 id or amount therefore cannot be
 * told apart from a missing one.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * Adds the order payload to what Result carries; entity and list are independent, and nothing here
 * links list rows to entity by id.
 */
public class OrderSelfEntity extends Result {

    /**
     * Null until set, so callers reading nested values such as getEntity().getMember().getName()
     * must null-check each level.
     */
    private OrderEntity entity;

    /**
     * Null rather than empty when never set; check for null before iterating.
     */
    private List<OrderListEntity> list;

    /**
     * Returns the held object itself, so edits made through it change this response.
     */
    public OrderEntity getEntity() {
        return entity;
    }

    public void setEntity(OrderEntity entity) {
        this.entity = entity;
    }

    /**
     * Returns the held list itself; adding or removing items through it changes this response's
     * list.
     */
    public List<OrderListEntity> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setList(List<OrderListEntity> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created with new OrderSelfEntity.OrderEntity() without an
     * outer instance. Its money and hoursSubsidy are doubles, while the fields of the same names
     * in OrderListEntity are Strings.
     */
    public static class OrderEntity {
        /**
         * Capital-I field written by setId. A reflection-based mapper such as Gson matches by
         * field name, not accessor name, so renaming this field changes the key it expects.
         */
        private int Id;
        private int operatorId;
        private String contactMan;
        private String mobilePhone;
        /**
         * Times are kept as raw text; no parsing or format check happens here, unlike the
         * formatting getters in RescueDetails.
         */
        private String cancelTime;
        private String cancelReason;
        private String cancelPicture;
        private String orderNumber;
        /**
         * status is text, not an enum, so comparisons must match the exact string that was stored,
         * including case.
         */
        private String status;
        private String serveTime;
        /**
         * voiceLength and voice are stored separately; setting one never updates the other.
         */
        private int voiceLength;
        private String voice;
        private String operatorName;
        private String payTime;
        private String paymentNumber;
        /**
         * totalMoney and money are independent doubles, and nothing derives one from the other. As
         * binary floating point, values such as 0.1 are not exact, so compare with a tolerance or
         * convert to BigDecimal before doing sums.
         */
        private double totalMoney;
        private double money;
        private String createTime;
        /**
         * The getter hands out this same MemberBean object, so changes made through it show up in
         * this order.
         */
        private MemberBean member;
        /**
         * The finsh* fields mirror the start* fields below: each stage has an address, a time, two
         * pictures and a remark, and each field is set on its own.
         */
        private String finshOrderAddress;
        private String finshOrderTime;
        private String finshAddressPicture;
        private String finshServeRemark;
        private String finshObjectPicture;
        private String workrNumber;
        private int serviceNumber;
        /**
         * The start* fields stay null until set; an order can carry start data without any finsh*
         * data.
         */
        private String startOrderAddress;
        private String startOrderTime;
        private String startAddressPicture;
        private String startServeRemark;
        private String startObjectPicture;
        /**
         * startStatusType has its accessors directly below, ahead of the remaining fields; Java
         * does not care where in the class a field is declared.
         */
        private int startStatusType;
        private int providerId;
        /**
         * reason, noPassTime and noPassType are separate fields; noPassType reads 0 when it was
         * never set.
         */
        private String reason;
        private String noPassTime;

        public int getStartStatusType() {
            return startStatusType;
        }

        public void setStartStatusType(int startStatusType) {
            this.startStatusType = startStatusType;
        }

        private int noPassType;
        /**
         * serveQuality, punctualArrive and serveAttitude are plain ints with no range check, so
         * any int, including a negative one, is kept as given.
         */
        private int serveQuality;
        private int punctualArrive;
        private int serveAttitude;

        private String content;
        private String address;
        private String payType;
        private String subsidyCard;
        /**
         * hoursSubsidy is a double here but a String in OrderListEntity, so moving a value between
         * the two needs a parse or a format step.
         */
        private double hoursSubsidy;
        private String hoursSubsidyName;
        private int hoursSubsidyId;
        /**
         * remainHoursSubisdy is an int while hoursSubsidy is a double, so a fractional remainder
         * cannot be stored here; for example, 1.5 would need rounding or truncating first.
         */
        private int remainHoursSubisdy;
        private String subsidyInfo;

        public double getHoursSubsidy() {
            return hoursSubsidy;
        }

        public void setHoursSubsidy(double hoursSubsidy) {
            this.hoursSubsidy = hoursSubsidy;
        }

        public String getHoursSubsidyName() {
            return hoursSubsidyName;
        }

        public void setHoursSubsidyName(String hoursSubsidyName) {
            this.hoursSubsidyName = hoursSubsidyName;
        }

        public int getHoursSubsidyId() {
            return hoursSubsidyId;
        }

        public void setHoursSubsidyId(int hoursSubsidyId) {
            this.hoursSubsidyId = hoursSubsidyId;
        }

        public int getRemainHoursSubisdy() {
            return remainHoursSubisdy;
        }

        public void setRemainHoursSubisdy(int remainHoursSubisdy) {
            this.remainHoursSubisdy = remainHoursSubisdy;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public int getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(int operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getContactMan() {
            return contactMan;
        }

        public void setContactMan(String contactMan) {
            this.contactMan = contactMan;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCancelPicture() {
            return cancelPicture;
        }

        public void setCancelPicture(String cancelPicture) {
            this.cancelPicture = cancelPicture;
        }

        public String getStartOrderAddress() {
            return startOrderAddress;
        }

        public void setStartOrderAddress(String startOrderAddress) {
            this.startOrderAddress = startOrderAddress;
        }

        public String getStartOrderTime() {
            return startOrderTime;
        }

        public void setStartOrderTime(String startOrderTime) {
            this.startOrderTime = startOrderTime;
        }

        public String getStartAddressPicture() {
            return startAddressPicture;
        }

        public void setStartAddressPicture(String startAddressPicture) {
            this.startAddressPicture = startAddressPicture;
        }

        public String getStartServeRemark() {
            return startServeRemark;
        }

        public void setStartServeRemark(String startServeRemark) {
            this.startServeRemark = startServeRemark;
        }

        public String getStartObjectPicture() {
            return startObjectPicture;
        }

        public void setStartObjectPicture(String startObjectPicture) {
            this.startObjectPicture = startObjectPicture;
        }

        public String getSubsidyInfo() {
            return subsidyInfo;
        }

        public void setSubsidyInfo(String subsidyInfo) {
            this.subsidyInfo = subsidyInfo;
        }

        public String getFinshOrderAddress() {
            return finshOrderAddress;
        }

        public void setFinshOrderAddress(String finshOrderAddress) {
            this.finshOrderAddress = finshOrderAddress;
        }

        public String getFinshOrderTime() {
            return finshOrderTime;
        }

        public void setFinshOrderTime(String finshOrderTime) {
            this.finshOrderTime = finshOrderTime;
        }

        public String getFinshAddressPicture() {
            return finshAddressPicture;
        }

        public void setFinshAddressPicture(String finshAddressPicture) {
            this.finshAddressPicture = finshAddressPicture;
        }

        public String getFinshServeRemark() {
            return finshServeRemark;
        }

        public void setFinshServeRemark(String finshServeRemark) {
            this.finshServeRemark = finshServeRemark;
        }

        public String getFinshObjectPicture() {
            return finshObjectPicture;
        }

        public void setFinshObjectPicture(String finshObjectPicture) {
            this.finshObjectPicture = finshObjectPicture;
        }

        public String getWorkrNumber() {
            return workrNumber;
        }

        public void setWorkrNumber(String workrNumber) {
            this.workrNumber = workrNumber;
        }

        public int getServiceNumber() {
            return serviceNumber;
        }

        public void setServiceNumber(int serviceNumber) {
            this.serviceNumber = serviceNumber;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public int getProviderId() {
            return providerId;
        }

        public void setProviderId(int providerId) {
            this.providerId = providerId;
        }

        public int getVoiceLength() {
            return voiceLength;
        }

        public void setVoiceLength(int voiceLength) {
            this.voiceLength = voiceLength;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getNoPassTime() {
            return noPassTime;
        }

        public void setNoPassTime(String noPassTime) {
            this.noPassTime = noPassTime;
        }

        public int getNoPassType() {
            return noPassType;
        }

        public void setNoPassType(int noPassType) {
            this.noPassType = noPassType;
        }

        public int getServeQuality() {
            return serveQuality;
        }

        public void setServeQuality(int serveQuality) {
            this.serveQuality = serveQuality;
        }

        public int getPunctualArrive() {
            return punctualArrive;
        }

        public void setPunctualArrive(int punctualArrive) {
            this.punctualArrive = punctualArrive;
        }

        public int getServeAttitude() {
            return serveAttitude;
        }

        public void setServeAttitude(int serveAttitude) {
            this.serveAttitude = serveAttitude;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getSubsidyCard() {
            return subsidyCard;
        }

        public void setSubsidyCard(String subsidyCard) {
            this.subsidyCard = subsidyCard;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPaymentNumber() {
            return paymentNumber;
        }

        public void setPaymentNumber(String paymentNumber) {
            this.paymentNumber = paymentNumber;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getId() {
            return Id;
        }

        /**
         * The parameter is lower-case id, so the unqualified Id on the next line can only mean the
         * field.
         */
        public void setId(int id) {
            Id = id;
        }

        /**
         * Static nested in OrderEntity and describes the member behind the order. Its address,
         * mobilePhone and subsidyCard are kept apart from the order's own fields of the same
         * names, so updating one copy leaves the other unchanged.
         */
        public static class MemberBean {
            private int Id;
            private String name;
            private String sex;
            /**
             * age is text, so numeric use needs Integer.parseInt, which throws
             * NumberFormatException on null or non-digit text.
             */
            private String age;
            private String address;
            private String mobilePhone;
            private String subsidyCard;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSubsidyCard() {
                return subsidyCard;
            }

            public void setSubsidyCard(String subsidyCard) {
                this.subsidyCard = subsidyCard;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public int getId() {
                return Id;
            }

            /**
             * Here the parameter has the same name as the field, so this.Id is required; without
             * it the assignment would only overwrite the parameter.
             */
            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }

    /**
     * One line item of the order. count, serveMinute, hoursSubsidy and money are all Strings, so a
     * caller adding them up must parse each one. Double.parseDouble throws NullPointerException on
     * null and NumberFormatException on other non-numeric text.
     */
    public static class OrderListEntity {

        private int Id;
        /**
         * duringPicture, afterPicture and beforePicture each hold picture data for one stage as
         * plain text; nothing here splits or checks it.
         */
        private String duringPicture;
        private String afterPicture;
        /**
         * serveId and customServeId are separate ints that both default to 0, so 0 in either one
         * can mean unset.
         */
        private int serveId;
        private int customServeId;
        private String name;
        private String count;
        private String source;
        private String serveMinute;
        private String hoursSubsidy;
        private String money;
        private String createTime;
        private String beforePicture;

        public String getDuringPicture() {
            return duringPicture;
        }

        public void setDuringPicture(String duringPicture) {
            this.duringPicture = duringPicture;
        }

        public String getAfterPicture() {
            return afterPicture;
        }

        public void setAfterPicture(String afterPicture) {
            this.afterPicture = afterPicture;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getServeId() {
            return serveId;
        }

        public void setServeId(int serveId) {
            this.serveId = serveId;
        }

        /**
         * The accessors for updateTime come before the field's declaration further down; that
         * order does not matter to Java.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        private String updateTime;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getServeMinute() {
            return serveMinute;
        }

        public void setServeMinute(String serveMinute) {
            this.serveMinute = serveMinute;
        }

        public String getBeforePicture() {
            return beforePicture;
        }

        public void setBeforePicture(String beforePicture) {
            this.beforePicture = beforePicture;
        }

        public String getHoursSubsidy() {
            return hoursSubsidy;
        }

        public void setHoursSubsidy(String hoursSubsidy) {
            this.hoursSubsidy = hoursSubsidy;
        }

        public int getCustomServeId() {
            return customServeId;
        }

        public void setCustomServeId(int customServeId) {
            this.customServeId = customServeId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * serveOptionId, declared just below, defaults to 0 like the other int ids in this class.
         */
        public int getServeOptionId() {
            return serveOptionId;
        }

        public void setServeOptionId(int serveOptionId) {
            this.serveOptionId = serveOptionId;
        }

        private int serveOptionId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return Id;
        }

        /**
         * Lower-case parameter, so the unqualified Id on the next line is the field.
         */
        public void setId(int id) {
            Id = id;
        }
    }
}
