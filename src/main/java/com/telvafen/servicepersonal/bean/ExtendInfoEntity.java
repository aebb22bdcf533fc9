/*
 * Carries a customer's extended profile as one Result subtype: four boolean flags, a list of
 * equipment cards, a list of equipment entries and one Other record of descriptive text fields.
 * Every accessor reads or writes only its own field, so no flag is derived from the lists or from
 * Other. Each value is set independently by whoever fills the object. The three nested types are
 * inner classes, so each instance is tied to an enclosing ExtendInfoEntity, and serializing one
 * writes that enclosing object as well.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable itself. This matters because each inner-class instance holds a reference
 * to an enclosing ExtendInfoEntity, and serialization writes that object along with it.
 */
public class ExtendInfoEntity extends Result implements Serializable{

    /**
     * servePacketCustomerFlag : false  是否享受业务补贴
     * subsidyCustomerFlag : false  是否享受政策补贴
     * equipmentFlag : false        是否已经绑定手表
     * equipmentList : [{"equipmentId":"","name":"","sn":"","serialNumber":""}]
     * other : {"customerId":1,"saturationLevel":10,"disableLevel":"重度","disableCategory":"视力","certificateNumber":"",
     * "disableLevelMince":"一级","type":"低保户","group":"低保户","deathFlag":"正常","dateOfDeath":"","live":"父母均在","compensationType":"高龄补贴",
     * "disableObject":"","hasCertificate":"","certificateTime":"0000-00-00 00:00:00","internetAim":"","internetMode":"","personality":"","hobby":"",
     * "pensionMode":"","reputationEvaluation":"","elderClassify":"","subsidyStandard":"","subsidyQuota":""}
     */

    private boolean servePacketCustomerFlag;
    /**
     * Like all four flags here, a primitive boolean: it reads false until set, so an absent value
     * and an explicit false look the same.
     */
    private boolean subsidyCustomerFlag;
    private boolean equipmentFlag;


    private boolean serveOrderFlag;  // 判断是否有，服务订单信息    true为有，false为没有



    /**
     * Stored apart from equipmentFlag, with its own setter, and no code here keeps the two in
     * step.
     */
    private boolean haveEquipment;  //判断是否绑定了手表     true为绑定 false为没绑定

    /**
     * getEquipmentCardList returns null, not an empty list, until this is set.
     */
    private List<EquipmentCardList> equipmentCardList;
    /**
     * Null until setEquipmentList is called. The getter returns the very list that was passed in,
     * not a copy, so changes made to it show through this object.
     */
    private List<EquipmentList> equipmentList;

    /**
     * A single record, not a list; null until setOther is called.
     */
    private Other other;

    public boolean isServePacketCustomerFlag() {
        return servePacketCustomerFlag;
    }

    public void setServePacketCustomerFlag(boolean servePacketCustomerFlag) {
        this.servePacketCustomerFlag = servePacketCustomerFlag;
    }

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

    /**
     * Reads the stored flag only; it is not computed from any order data in this object.
     */
    public boolean isServeOrderFlag() {
        return serveOrderFlag;
    }

    public void setServeOrderFlag(boolean serveOrderFlag) {
        this.serveOrderFlag = serveOrderFlag;
    }


    public void setOther(Other other) {
        this.other = other;
    }

    public Other getOther() {
        return other;
    }
    public List<EquipmentCardList> getEquipmentCardList() {
        return equipmentCardList;
    }

    public void setEquipmentCardList(List<EquipmentCardList> equipmentCardList) {
        this.equipmentCardList = equipmentCardList;
    }

    public void setEquipmentList(List<EquipmentList> equipmentList) {
        this.equipmentList = equipmentList;
    }

    /**
     * Returns only the stored flag and does not look at equipmentList, so the flag and the list
     * can disagree.
     */
    public boolean isHaveEquipment() {
        return haveEquipment;
    }

    public void setHaveEquipment(boolean haveEquipment) {
        this.haveEquipment = haveEquipment;
    }

    public List<EquipmentList> getEquipmentList() {
        return equipmentList;
    }

    /**
     * Inner class, so each card needs an enclosing ExtendInfoEntity to be created and brings that
     * object along when serialized. Its fields match EquipmentCardBean.EntityBean, except that the
     * id is named cardId and a modelName field is added.
     */
    public class EquipmentCardList  implements Serializable{
        /**
         * Primitive int, so a card whose id was never set reads as 0.
         */
        private int  cardId;
        private String  cardPackageName;
        private String  cardPackageSeller;
        private String  cardPackageType;
        private String  cardNumber;
        private String cardEndTime;
        private String modelName;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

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

        /**
         * Kept as text; no date parsing or comparison is done here.
         */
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

    /**
     * Inner class with an int id and three strings; like the other nested types here, it depends
     * on an enclosing ExtendInfoEntity instance.
     */
    public class EquipmentList  implements Serializable{
        /**
         * equipmentId :
         * name :
         * sn :
         * serialNumber :
         */

        private int equipmentId;
        private String name;
        /**
         * sn and serialNumber are two separate strings; nothing here links them, so they may hold
         * different values.
         */
        private String sn;
        private String serialNumber;

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSn() {
            return sn;
        }

        public void setEquipmentId(int equipmentId) {
            this.equipmentId = equipmentId;
        }

        /**
         * Returns 0 when no id was set, since the field is a primitive int.
         */
        public int getEquipmentId() {
            return equipmentId;
        }
    }

    /**
     * Inner class that gathers one customer's descriptive fields. Every field is a String except
     * saturationLevel, and each accessor reads or writes only its own field.
     */
    public class Other  implements Serializable{
        /**
         * customerId : 1
         * saturationLevel : 10
         * disableLevel : 重度
         * disableCategory : 视力
         * certificateNumber :
         * disableLevelMince : 一级
         * type : 低保户
         * group : 低保户
         * deathFlag : 正常
         * dateOfDeath :
         * live : 父母均在
         * compensationType : 高龄补贴
         * disableObject :
         * hasCertificate :      是否持有残疾证
         * certificateTime :    办证时间
         * internetAim :       上网目的
         * internetMode :    上网方式
         * personality : 状态；活泼
         * hobby         爱好 ；喜欢吃零食
         * pensionMode :     养老方式
         * reputationEvaluation  :  信誉度；
         * elderClassify :   高龄老人类型
         * subsidyStandard       补贴标准
         * subsidyQuota :     补贴金额
         */

        private String customerId;
        /**
         * Boxed Integer, unlike the primitive ids elsewhere in this file, so an unset level reads
         * back as null rather than 0. Unboxing it into an int while it is null throws
         * NullPointerException.
         */
        private Integer saturationLevel;
        private String disableLevel;
        private String disableCategory;
        private String certificateNumber;
        private String disableLevelMince;
        private String type;
        /**
         * Separate from type even though the sample above shows the same value in both; neither
         * setter touches the other field.
         */
        private String group;
        private String deathFlag;
        /**
         * Kept independent of deathFlag; no rule here ties a date to the flag's value.
         */
        private String dateOfDeath;
        private String live;
        private String compensationType;
        private String disableObject;
        /**
         * A String, not a boolean, so the getter returns whatever text was set.
         */
        private String hasCertificate;

        /**
         * Held as plain text; no date parsing takes place, so a value in any format is accepted.
         */
        private String certificateTime;
        private String internetAim;
        private String internetMode;
        private String personality;
        private String hobby;
        private String pensionMode;
        private String reputationEvaluation;
        private String elderClassify;
        private String subsidyStandard;
        /**
         * A String, so any amount is stored and returned unparsed, and arithmetic on it needs a
         * conversion first.
         */
        private String subsidyQuota;

        public String getReputationEvaluation() {
            return reputationEvaluation;
        }

        public void setReputationEvaluation(String reputationEvaluation) {
            this.reputationEvaluation = reputationEvaluation;
        }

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

        /**
         * Stored as a String, so the id is returned as text and never parsed.
         */
        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setElderClassify(String elderClassify) {
            this.elderClassify = elderClassify;
        }

        public String getElderClassify() {
            return elderClassify;
        }

        public void setDateOfDeath(String dateOfDeath) {
            this.dateOfDeath = dateOfDeath;
        }

        public String getDateOfDeath() {
            return dateOfDeath;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setPensionMode(String pensionMode) {
            this.pensionMode = pensionMode;
        }

        public String getPensionMode() {
            return pensionMode;
        }

        public void setInternetAim(String internetAim) {
            this.internetAim = internetAim;
        }

        public String getInternetAim() {
            return internetAim;
        }

        public void setSubsidyQuota(String subsidyQuota) {
            this.subsidyQuota = subsidyQuota;
        }

        public String getSubsidyQuota() {
            return subsidyQuota;
        }

        public void setPersonality(String personality) {
            this.personality = personality;
        }

        public String getPersonality() {
            return personality;
        }

        public void setInternetMode(String internetMode) {
            this.internetMode = internetMode;
        }

        public String getInternetMode() {
            return internetMode;
        }

        public void setSubsidyStandard(String subsidyStandard) {
            this.subsidyStandard = subsidyStandard;
        }

        public String getSubsidyStandard() {
            return subsidyStandard;
        }

        public void setDeathFlag(String deathFlag) {
            this.deathFlag = deathFlag;
        }

        public String getDeathFlag() {
            return deathFlag;
        }

        public void setLive(String live) {
            this.live = live;
        }

        public String getLive() {
            return live;
        }

        public void setCompensationType(String compensationType) {
            this.compensationType = compensationType;
        }

        public String getCompensationType() {
            return compensationType;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getGroup() {
            return group;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        /**
         * Like every getter in Other, returns null, not "", when the field was never set.
         */
        public String getHobby() {
            return hobby;
        }
    }
}
