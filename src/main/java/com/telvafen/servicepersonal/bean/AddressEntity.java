/*
 * One level of a filter address. regionName and regionLevel are written through setters, and the
 * class has no getters.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 筛选地址的一级，regionLevel 1~7 依次为省、市、区、街道、社区、小区、详细地址
 */
public class AddressEntity {
    private String regionName;
    private int regionLevel;

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }
}
