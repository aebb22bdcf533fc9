/*
 * Describes the signed-in staff member and the region they belong to, on top of Result's status
 * fields. EntityBean holds identity, contact, organisation and service details, mostly as strings,
 * and RegionBean holds a chain of names and codes from province down to community. SignInEntity
 * reuses EntityBean for its second entity, so any change to EntityBean also changes what the
 * sign-in reply carries. RegionBean implements Serializable and Cloneable; EntityBean implements
 * neither.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * 登录人员信息（entity）及其所属区域（region）
 */
public class Information extends Result {
    /**
     * Information has getters but no setters for entity and region, so outside code can read them
     * but not replace them; the setters inside each bean still allow edits in place.
     */
    private EntityBean entity;
    private RegionBean region;

    public EntityBean getEntity() {
        return entity;
    }

    public RegionBean getRegion() {
        return region;
    }

    public static class EntityBean {
        /**
         * The capitalised field name is kept as it is; getId and setId reach it, and as a
         * primitive long it reads 0 when never assigned.
         */
        private long Id;
        private String username;
        private String name;
        private String sex;
        private String mobilePhone;
        private String photoUrl;
        private String avatarColor;
        private String rank;
        private String jobTitle;
        /**
         * orgNames, roleNames and orgIds are single strings rather than lists; this class does no
         * splitting, so any multi-value format is left to the reader.
         */
        private String orgNames;
        private String roleNames;
        private String orgIds;
        private String orgRegionCode;
        private String comName;
        private String areaProjectCode;
        private String serviceTelephone;
        private String address;
        private String serviceArea;
        private String serviceContent;
        /**
         * singleProject and isXiamen have getters but no setters, and both are false when never
         * assigned.
         */
        private boolean singleProject;
        private boolean isXiamen;

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public String getUsername() {
            return username;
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

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getAvatarColor() {
            return avatarColor;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getOrgNames() {
            return orgNames;
        }

        public void setOrgNames(String orgNames) {
            this.orgNames = orgNames;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public String getOrgIds() {
            return orgIds;
        }

        public String getOrgRegionCode() {
            return orgRegionCode;
        }

        public String getComName() {
            return comName;
        }

        public String getAreaProjectCode() {
            return areaProjectCode;
        }

        public String getServiceTelephone() {
            return serviceTelephone;
        }

        public void setServiceTelephone(String serviceTelephone) {
            this.serviceTelephone = serviceTelephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        /**
         * Uses the get prefix for a boolean, unlike isXiamen() below, so callers must use this
         * exact name.
         */
        public boolean getSingleProject() {
            return singleProject;
        }

        /**
         * The method shares the field's name; inside this class, isXiamen refers to the field and
         * isXiamen() to the method.
         */
        public boolean isXiamen() {
            return isXiamen;
        }
    }

    /**
     * Serializable lets a region be written with Java serialization apart from its Information;
     * Cloneable lets clone() below call Object.clone without it throwing
     * CloneNotSupportedException.
     */
    public static class RegionBean implements Serializable, Cloneable {
        /**
         * Each level from province down to community has a name and code pair, and each pair has
         * both a getter and a setter; addressName has a getter only.
         */
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private String districtName;
        private String districtCode;
        private String streetName;
        private String streetCode;
        private String communityName;
        private String communityCode;
        private String addressName;
        private String voice;
        private String voiceLength;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getStreetCode() {
            return streetCode;
        }

        public void setStreetCode(String streetCode) {
            this.streetCode = streetCode;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityCode() {
            return communityCode;
        }

        public void setCommunityCode(String communityCode) {
            this.communityCode = communityCode;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceLength(String voiceLength) {
            this.voiceLength = voiceLength;
        }

        /**
         * Returns a shallow copy from Object.clone, so every field is copied by reference. That is
         * enough here because all fields are immutable Strings, so setting a field on the copy
         * leaves the original unchanged. The covariant RegionBean return type spares callers a
         * cast, but the declared checked exception still forces them to catch or declare it.
         */
        @Override
        public RegionBean clone() throws CloneNotSupportedException {
            return (RegionBean) super.clone();
        }
    }
}
