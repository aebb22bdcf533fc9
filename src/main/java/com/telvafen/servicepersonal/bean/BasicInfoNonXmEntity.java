/*
 * Basic information entity for non-Xiamen residents, extending Result. It holds a person record
 * (EntityBean), current and domicile address objects, a list of other phones and a list of
 * repeated phone strings. It resembles BasicInfoEntity but has no contact list, and its person
 * record is smaller and carries mobilePhone. The accessors are plain reads and writes with no
 * checks.
 */
package com.telvafen.servicepersonal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 非厦门户籍人员的基本信息
 */
public class BasicInfoNonXmEntity extends Result {
    /**
     * No default, so getEntity returns null until setEntity runs.
     */
    private EntityBean entity;
    /**
     * Both address objects also start as null.
     */
    private CurrentMapEntity currentMap;
    private DomicileMapEntity domicileMap;

    /**
     * Starts empty; the setter can swap in any list, null included.
     */
    private List<OtherPhoneList> otherPhoneList = new ArrayList<OtherPhoneList>();
    /**
     * Like otherPhoneList: empty by default and replaced by reference on set.
     */
    private List<String> repeatPhone = new ArrayList<String>();

    public List<String> getRepeatPhone() {
        return repeatPhone;
    }

    public void setRepeatPhone(List<String> repeatPhone) {
        this.repeatPhone = repeatPhone;
    }

    public void setOtherPhoneList(List<OtherPhoneList> otherPhoneList) {
        this.otherPhoneList = otherPhoneList;
    }

    public List<OtherPhoneList> getOtherPhoneList() {
        return otherPhoneList;
    }

    public DomicileMapEntity getDomicileMap() {
        return domicileMap;
    }

    public void setDomicileMap(DomicileMapEntity domicileMap) {
        this.domicileMap = domicileMap;
    }

    public CurrentMapEntity getCurrentMap() {
        return currentMap;
    }

    public void setCurrentMap(CurrentMapEntity currentMap) {
        this.currentMap = currentMap;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }
    /**
     * A separate type from BasicInfoEntity.OtherPhoneList with the same two fields, so values of
     * one cannot be stored in the other's list. Being non-static, it needs an enclosing
     * BasicInfoNonXmEntity instance.
     */
    public class OtherPhoneList {
        private String otherPhone;
        /**
         * Defaults to 0 when unset.
         */
        private int otherPhoneId;

        public void setOtherPhone(String otherPhone) {
            this.otherPhone = otherPhone;
        }

        public String getOtherPhone() {
            return otherPhone;
        }

        public void setOtherPhoneId(int otherPhoneId) {
            this.otherPhoneId = otherPhoneId;
        }

        public int getOtherPhoneId() {
            return otherPhoneId;
        }
    }

    /**
     * A smaller person record than BasicInfoEntity.Entity, with mobilePhone added; every field is
     * a String except ideffective.
     */
    public class EntityBean {
        /**
         * Plain text addresses, apart from the structured currentMap and domicileMap on the outer
         * object.
         */
        private String currentAddress;//当前地址
        private String domicileAddress;//国内户籍地址
        private String profession;//职业
        private String income;//收入
        private String issuer;
        private String remark;//备注
        private String serviceObject;//服务对象
        private String serviceLabel;//服务标签

        public String getServiceLabel() {
            return serviceLabel;
        }

        public void setServiceLabel(String serviceLabel) {
            this.serviceLabel = serviceLabel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * These fields are declared after methods but still belong to the same object; placement
         * has no effect in Java.
         */
        private String idType;//证件类型
        private String nation;//民族
        private String idCard;//证件号
        private String sex;//性别
        private String maritalStatus;//婚姻状态
        private int ideffective;//证件是否长期有效
        private String expireDate;//证件到期日期
        private String name;//姓名
        private String educationLevel;//教育程度
        /**
         * The only phone field in EntityBean; BasicInfoEntity.Entity has no such field.
         */
        private String mobilePhone;//手机号码
        private String speciality;//服务特长
        /**
         * Capitalised field name, reached through getId and setId.
         */
        private String Id;


        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdType() {
            return idType;
        }


        public String getProfession() {
            return profession;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIssuer() {
            return issuer;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }

        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }

        public String getServiceObject() {
            return serviceObject;
        }

        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getDomicileAddress() {
            return domicileAddress;
        }

        public void setDomicileAddress(String domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        /**
         * Returns null until setMobilePhone runs.
         */
        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        /**
         * Returns 0 when never set; no range is enforced.
         */
        public int getIdeffective() {
            return ideffective;
        }

        public void setIdeffective(int ideffective) {
            this.ideffective = ideffective;
        }
    }
}
