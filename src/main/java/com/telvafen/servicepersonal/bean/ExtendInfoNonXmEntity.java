/*
 * Holds a customer's extended-profile flags, a detail block (OtherBean) and a list of equipment
 * data cards (EquipmentCardList). Values are set through the setters and read back through the
 * getters. No method derives, converts or checks anything, and the boolean flags are not tied to
 * the detail block or the card list. Both nested classes are inner (non-static), so each of their
 * instances belongs to an enclosing ExtendInfoNonXmEntity.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

 /**
  * Extends Result, so whatever Result declares comes with every instance; only the payload fields
  * below are declared here.
  */
 public class ExtendInfoNonXmEntity extends Result {
    /*"subsidyCustomerFlag":false,"other":{},"equipmentFlag":false,"equipmentCardList":[],"serveOrderFlag":false*/
    private OtherBean other;


    public boolean isServePacketCustomerFlag() {
        return servePacketCustomerFlag;
    }

    public void setServePacketCustomerFlag(boolean servePacketCustomerFlag) {
        this.servePacketCustomerFlag = servePacketCustomerFlag;
    }

    /**
     * Primitive booleans default to false, so a flag never set reads exactly like an explicit no;
     * the sample above does not list this key at all.
     */
    private boolean servePacketCustomerFlag; //大病套餐 yes 大病套餐 no 没有
    private boolean equipmentFlag;//设备yes 设备 no 没有
    private boolean subsidyCustomerFlag;//政策补贴yes  政策补贴 no 没有
    private boolean serveOrderFlag;//上门服务 yes 上门服务   no 没有
    /**
     * May be null when never set, or empty when there are no cards; callers that iterate should
     * handle both, since equipmentFlag and this list are separate fields and nothing keeps them in
     * step.
     */
    private List<EquipmentCardList> equipmentCardList;//设备卡信息

    public boolean isEquipmentFlag() {
        return equipmentFlag;
    }

    public void setEquipmentFlag(boolean equipmentFlag) {
        this.equipmentFlag = equipmentFlag;
    }

    public boolean isSubsidyCustomerFlag() {
        return subsidyCustomerFlag;
    }

    public void setSubsidyCustomerFlag(boolean subsidyCustomerFlag) {
        this.subsidyCustomerFlag = subsidyCustomerFlag;
    }

    public boolean isServeOrderFlag() {
        return serveOrderFlag;
    }

    public void setServeOrderFlag(boolean serveOrderFlag) {
        this.serveOrderFlag = serveOrderFlag;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public List<EquipmentCardList> getEquipmentCardList() {
        return equipmentCardList;
    }

    /**
     * Stores the caller's list reference directly, so later changes made through that reference
     * also show up here.
     */
    public void setEquipmentCardList(List<EquipmentCardList> equipmentCardList) {
        this.equipmentCardList = equipmentCardList;
    }

    /**
     * Inner (non-static) class: in plain Java code it is created with an enclosing instance, as in
     * entity.new OtherBean(). Only saturationLevel is numeric; yes/no answers, levels and times
     * are all kept as text.
     */
    public  class OtherBean {

        /**
         * Comma-separated lists stay as one string; split before use, noting that "a,b".split(",")
         * gives two entries while "".split(",") gives one empty entry.
         */
        private String live;//(string, optional): 生活方式 多个以逗号分隔 ,
        private String hobby;//(string, optional): 爱好 多个以逗号分隔  ,
        private String certificateTime;//(string, optional): 残疾证发证时间 ,
        private String disableObject;//(string, optional): 残疾证副页残疾人类别 视力残疾/言语残疾 等 ,
        /**
         * A yes/no string, not a boolean: compare with "yes".equals(hasCertificate) so a null
         * value counts as no instead of throwing.
         */
        private String hasCertificate;//(string, optional): 是否持有残疾证(yes/no) ,
        private String certificateNumber;//(string, optional): 残疾证号 ,
        private String disableLevel;//(string, optional): 残疾证副页残疾等级 重度残疾/中度残疾 等 ,
        private String disableCategory;//(string, optional): 残疾证副页残疾种类 一级、二级、三级、四级 ,
        private String disableLevelMince;//: 残疾证副页残疾等级(残疾) 一级、二级、三级、四级 ,
        /**
         * Integer rather than int, so no rating (null) stays distinct from rating 0; auto-unboxing
         * a null into an int throws NullPointerException, so check for null first.
         */
        private Integer saturationLevel;//(integer, optional): 满意度评价等级 0 非常不满意 1不满意 2 满意 3非常满意 ,
        private String customerId;//(string, optional): 客户ID ,
        private String dateOfDeath;//(string, optional): 身故时间 ,
        /**
         * Same yes/no text convention as hasCertificate; dateOfDeath is a separate free-form
         * string, and nothing links the two.
         */
        private String deathFlag;//(string, optional): 是否身故(yes/no) ,
        private String elderClassify;//(string, optional): 老人分类（低保老人 特困老人 基础老人） ,
        private String subsidyStandard;//(string, optional): 补贴标准 ,
        public String getCertificateTime() {
            return certificateTime;
        }

        public void setCertificateTime(String certificateTime) {
            this.certificateTime = certificateTime;
        }

        public String getDisableObject() {
            return disableObject;
        }

        public void setDisableObject(String disableObject) {
            this.disableObject = disableObject;
        }

        public String getHasCertificate() {
            return hasCertificate;
        }

        public void setHasCertificate(String hasCertificate) {
            this.hasCertificate = hasCertificate;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getDisableCategory() {
            return disableCategory;
        }

        public void setDisableCategory(String disableCategory) {
            this.disableCategory = disableCategory;
        }

        public String getDisableLevel() {
            return disableLevel;
        }

        public void setDisableLevel(String disableLevel) {
            this.disableLevel = disableLevel;
        }

        public String getDisableLevelMince() {
            return disableLevelMince;
        }

        public void setDisableLevelMince(String disableLevelMince) {
            this.disableLevelMince = disableLevelMince;
        }

        public Integer getSaturationLevel() {
            return saturationLevel;
        }

        public void setSaturationLevel(Integer saturationLevel) {
            this.saturationLevel = saturationLevel;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDateOfDeath() {
            return dateOfDeath;
        }

        public void setDateOfDeath(String dateOfDeath) {
            this.dateOfDeath = dateOfDeath;
        }

        public String getDeathFlag() {
            return deathFlag;
        }

        public void setDeathFlag(String deathFlag) {
            this.deathFlag = deathFlag;
        }

        public String getElderClassify() {
            return elderClassify;
        }

        public void setElderClassify(String elderClassify) {
            this.elderClassify = elderClassify;
        }

        public String getSubsidyStandard() {
            return subsidyStandard;
        }

        public void setSubsidyStandard(String subsidyStandard) {
            this.subsidyStandard = subsidyStandard;
        }

        public String getLive() {
            return live;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

    }

    /**
     * Inner class like OtherBean; because it is non-static, Java serialization of a card also
     * writes the enclosing ExtendInfoNonXmEntity through its hidden outer reference.
     */
    public  class EquipmentCardList implements Serializable {
        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        private String modelName; //产品型号
        private String cardPackageName; //'卡套餐名称',
        private String cardPackageSeller;//'套餐出售方',
        private String cardEndTime; //'卡到期日期',
        /**
         * Held as text, so the type codes are matched as strings such as "1" or "2", not as
         * numbers.
         */
        private String cardPackageType;//'卡套餐类型  1：GPS 2：语音'
        private String cardNumber ; //流量卡卡号
        /**
         * Primitive int, so a card whose id was never set reads as 0.
         */
        private int cardId ;//数据库id


    public String getCardPackageName() {
            return cardPackageName;
        }

        public void setCardPackageName(String cardPackageName) {
            this.cardPackageName = cardPackageName;
        }

        public String getCardPackageSeller() {
            return cardPackageSeller;
        }

        public void setCardPackageSeller(String cardPackageSeller) {
            this.cardPackageSeller = cardPackageSeller;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getCardEndTime() {
            return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public String getCardPackageType() {
            return cardPackageType;
        }

        public void setCardPackageType(String cardPackageType) {
            this.cardPackageType = cardPackageType;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }
}
