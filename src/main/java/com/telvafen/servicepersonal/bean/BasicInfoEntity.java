/*
 * Basic personal information entity extending Result. It holds a person record (the inner Entity),
 * two address objects, a list of other phones, a list of ContactEntity contacts and a list of
 * repeated phone strings. The three lists start empty, so a freshly built object can be iterated
 * without a null check, but each list setter stores whatever reference it is given, including
 * null. The inner classes are non-static, so each of their instances is tied to an enclosing
 * BasicInfoEntity. The accessors only read and write fields; nothing is checked, converted or
 * derived here.
 */
package com.telvafen.servicepersonal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人基本信息
 */
public class BasicInfoEntity extends Result {

    //本人信息实体类
    private Entity entity;
    //国内户籍地址
    private DomicileMapEntity domicileMap;
    //当前居住地地址
    private CurrentMapEntity currentMap;
    //其他联系人电话
    private List<OtherPhoneList> otherPhoneList = new ArrayList<OtherPhoneList>();
    //联系人信息
    private List<ContactEntity> contactList = new ArrayList<ContactEntity>();
    //重复手机号
    private List<String> repeatPhone = new ArrayList<String>();

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's list.
     */
    public List<String> getRepeatPhone() {
        return repeatPhone;
    }

    /**
     * Replaces the list reference; passing null undoes the empty-list default.
     */
    public void setRepeatPhone(List<String> repeatPhone) {
        this.repeatPhone = repeatPhone;
    }

    /**
     * Keeps the given list object, so later changes the caller makes to it show through this
     * entity.
     */
    public void setOtherPhoneList(List<OtherPhoneList> otherPhoneList) {
        this.otherPhoneList = otherPhoneList;
    }

    /**
     * Empty by default; it is null only after setOtherPhoneList(null).
     */
    public List<OtherPhoneList> getOtherPhoneList() {
        return otherPhoneList;
    }


    /**
     * Same rule as the other list setters: the reference is kept, not copied, and null is
     * accepted.
     */
    public void setContactList(List<ContactEntity> contactList) {
        this.contactList = contactList;
    }

    /**
     * Returns the live list; editing it edits this entity.
     */
    public List<ContactEntity> getContactList() {
        return contactList;
    }


    /**
     * currentMap and domicileMap have no default and stay null until their setters run.
     */
    public void setCurrentMap(CurrentMapEntity currentMap) {
        this.currentMap = currentMap;
    }

    /**
     * May return null, unlike the list getters in their default state.
     */
    public CurrentMapEntity getCurrentMap() {
        return currentMap;
    }

    public void setDomicileMap(DomicileMapEntity domicileMap) {
        this.domicileMap = domicileMap;
    }

    public DomicileMapEntity getDomicileMap() {
        return domicileMap;
    }


    /**
     * entity has no default, so getEntity returns null until this is called.
     */
    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * A class of its own, distinct from BasicInfoNonXmEntity.OtherPhoneList though the fields
     * match, so a list of one cannot be assigned to the other. Being non-static, it needs an
     * enclosing BasicInfoEntity instance to be built.
     */
    public class OtherPhoneList {
        private String otherPhone;
        /**
         * An int id that defaults to 0 when unset.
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
     * Person record in which every field is a String except ideffective, which is an int.
     */
    public class Entity {
        /**
         * Capitalised field name, reached through getId and setId.
         */
        private String Id;
        private String issuer;
        private String remark;//备注
        private String serviceObject;//服务对象
        private String detaileProfession;//详细职业
        private String serviceLabel;//服务标签


        private String profession;//职业

        private String income;//收入

        private String insurance;//商业保险

        private String mainFinancially;//主要经济来源

        /**
         * An int that defaults to 0; no value range is enforced here, and expireDate is stored
         * independently of it.
         */
        private int ideffective;//证件是否长期有效

        private String expireDate;//证件到期日期

        private String idType;

        private String nation;

        private String idCard;

        private String speciality;//服务特长

        private String politicalStatus;

        private String memberLevel;

        private String sex;//性别

        /**
         * currentAddress and domicileAddress are plain text, separate from the structured
         * currentMap and domicileMap on the outer class; nothing keeps them in step.
         */
        private String currentAddress;
        private String domicileAddress;

        /**
         * age and birthday are separate Strings; neither is computed from the other.
         */
        private String age;
        private String birthday;
        private String name;//姓名
        /**
         * The field spelling differs from its accessors getAppAccount and setAppAccount, so
         * anything that matches by field name sees appAcount.
         */
        private String appAcount;//注册账号
        private String nationality;
        private String educationLevel;
        private String maritalStatus;
        /**
         * Kept as a String, so no arithmetic or range check is done here.
         */
        private String childremNumber;
        private String memberSource;

        /**
         * The accessors below are direct reads and writes in no particular order.
         */
        public String getServiceLabel() {
            return serviceLabel;
        }

        public void setServiceLabel(String serviceLabel) {
            this.serviceLabel = serviceLabel;
        }

        public String getDetaileProfession() {
            return detaileProfession;
        }

        public void setDetaileProfession(String detaileProfession) {
            this.detaileProfession = detaileProfession;
        }

        public String getServiceObject() {
            return serviceObject;
        }

        public void setServiceObject(String serviceObject) {
            this.serviceObject = serviceObject;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIssuer() {
            return issuer;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }


        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }


        /**
         * Returns the capitalised Id field.
         */
        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }


        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }


        public void setProfession(String profession) {
            this.profession = profession;
        }

        public String getProfession() {
            return profession;
        }


        public void setIncome(String income) {
            this.income = income;
        }

        public String getIncome() {
            return income;
        }


        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getInsurance() {
            return insurance;
        }


        /**
         * Returns the int as stored, 0 when never set.
         */
        public int getIdeffective() {
            return ideffective;
        }

        public void setIdeffective(int ideffective) {
            this.ideffective = ideffective;
        }


        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }


        public void setMainFinancially(String mainFinancially) {
            this.mainFinancially = mainFinancially;
        }

        public String getMainFinancially() {
            return mainFinancially;
        }


        public void setIdType(String idType) {
            this.idType = idType;
        }

        public String getIdType() {
            return idType;
        }


        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getNation() {
            return nation;
        }


        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCard() {
            return idCard;
        }


        public void setPoliticalStatus(String politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public String getPoliticalStatus() {
            return politicalStatus;
        }


        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getMemberLevel() {
            return memberLevel;
        }


        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }


        public void setCurrentAddress(String currentAddress) {
            this.currentAddress = currentAddress;
        }

        public String getCurrentAddress() {
            return currentAddress;
        }


        public void setDomicileAddress(String domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        public String getDomicileAddress() {
            return domicileAddress;
        }


        /**
         * Writes appAcount, which is the field's own spelling.
         */
        public void setAppAccount(String appAccount) {
            this.appAcount = appAccount;
        }

        public String getAppAccount() {
            return appAcount;
        }


        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getNationality() {
            return nationality;
        }


        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getEducationLevel() {
            return educationLevel;
        }


        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }


        public void setChildremNumber(String childremNumber) {
            this.childremNumber = childremNumber;
        }

        public String getChildremNumber() {
            return childremNumber;
        }


        public void setMemberSource(String memberSource) {
            this.memberSource = memberSource;
        }

        public String getMemberSource() {
            return memberSource;
        }


        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }


        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

    }
}
