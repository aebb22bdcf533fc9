/*
 * Holds a customer's current address as one CurrentMapBean, a non-static inner class whose
 * instances keep a hidden reference to their enclosing VisitCurrentMapEntity. Every field in both
 * classes has a getter and a setter, so an address can be built piece by piece and attached with
 * setCurrentMap. Because CurrentMapBean is Serializable and inner, serializing one also writes its
 * enclosing entity, which is Serializable through Result.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * 客户当前居住地址
 */
public class VisitCurrentMapEntity extends Result {
    private CurrentMapBean currentMap;

    public CurrentMapBean getCurrentMap() {
        return currentMap;
    }

    /**
     * Stores the given reference without copying, so later edits to the passed bean show through
     * getCurrentMap.
     */
    public void setCurrentMap(CurrentMapBean currentMap) {
        this.currentMap = currentMap;
    }

    // 非静态内部类，用 new VisitCurrentMapEntity().new CurrentMapBean() 创建
    public class CurrentMapBean implements Serializable {
        /**
         * Names and codes come in pairs from province down to community; villageName and
         * addressName are names without codes.
         */
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        /**
         * The level below city is named county here but district in Information.RegionBean, so
         * code that copies between the two has to pair these fields explicitly.
         */
        private String countyName;
        private String countyCode;
        private String streetName;
        private String streetCode;
        private String communityName;
        private String communityCode;
        /**
         * Information.RegionBean has no counterpart field, so this value is dropped when an
         * address is copied into that type.
         */
        private String villageName;
        private String addressName;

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

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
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

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }
    }
}
