/*
 * Holds seven parts of a domicile address as strings, matching CurrentMapEntity field for field
 * with a domicile prefix. Setters store values unchanged, null included. Each getter returns an
 * empty string in place of null, so reads never yield null.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * Serializable on its own, so serialization writes the stored fields, nulls rather than the
 * getters' empty strings.
 */
public class DomicileMapEntity implements Serializable {

    /**
     * domicileProvince : 黑龙江省
     * domicileCity : 哈尔滨市
     * domicileCounty : 松北区
     * domicileCommunity : 水路社区
     * domicileAddress : 居住地址
     */

    private String domicileProvince;

    private String  domicileCity ;

    private String   domicileCounty;

    private  String domicileCommunity ;

    private String  domicileAddress;

    /**
     * Street and village are missing from the sample above but follow the same null-to-empty rule
     * as the other five fields.
     */
    private String   domicileStreet;

    private String  domicileVillage;

    public void setDomicileCommunity(String domicileCommunity) {
        this.domicileCommunity = domicileCommunity;
    }

    public String getDomicileCommunity() {
        return domicileCommunity==null?"":domicileCommunity;
    }

    public void setDomicileProvince(String domicileProvince) {
        this.domicileProvince = domicileProvince;
    }

    public String getDomicileProvince() {
        return domicileProvince==null?"":domicileProvince;
    }

    public void setDomicileAddress(String domicileAddress) {
        this.domicileAddress = domicileAddress;
    }

    public String getDomicileAddress() {
        return domicileAddress==null?"":domicileAddress;
    }

    public void setDomicileCity(String domicileCity) {
        this.domicileCity = domicileCity;
    }

    public String getDomicileCity() {
        return domicileCity==null?"":domicileCity;
    }

    public void setDomicileStreet(String domicileStreet) {
        this.domicileStreet = domicileStreet;
    }

    public String getDomicileStreet() {
        return domicileStreet==null?"":domicileStreet;
    }

    public void setDomicileVillage(String domicileVillage) {
        this.domicileVillage = domicileVillage;
    }

    /**
     * For example, a village that was never set reads back as "", so joining all seven parts never
     * produces the text "null".
     */
    public String getDomicileVillage() {
        return domicileVillage==null?"":domicileVillage;
    }

    public void setDomicileCounty(String domicileCounty) {
        this.domicileCounty = domicileCounty;
    }

    public String getDomicileCounty() {
        return domicileCounty==null?"":domicileCounty;
    }

}
