/*
 * Holds seven parts of a current address as strings, from province down to village, plus a
 * free-text address line. Setters store values unchanged, null included. Every getter turns a null
 * field into an empty string, so a read never yields null; for example, setCurrentCity(null)
 * followed by getCurrentCity() gives "".
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * Implements Serializable directly, so serialization writes the fields as stored, nulls included,
 * not the empty strings the getters report.
 */
public class CurrentMapEntity implements Serializable {

   private String currentProvince;

   private String  currentCity ;

   private String   currentCounty;

    private  String currentCommunity ;

    private String  currentAddress;

    private String   currentStreet;

    private String currentVillage;

    public void setCurrentCounty(String currentCounty) {
        this.currentCounty = currentCounty;
    }

    public String getCurrentCounty() {
        return currentCounty==null?"":currentCounty;
    }

    public void setCurrentCommunity(String currentCommunity) {
        this.currentCommunity = currentCommunity;
    }

    public String getCurrentCommunity() {
        return currentCommunity==null?"":currentCommunity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentCity() {
        return currentCity==null?"":currentCity;
    }

    public void setCurrentStreet(String currentStreet) {
        this.currentStreet = currentStreet;
    }

    public String getCurrentStreet() {
        return currentStreet==null?"":currentStreet;
    }

    public void setCurrentProvince(String currentProvince) {
        this.currentProvince = currentProvince;
    }

    public String getCurrentProvince() {
        return currentProvince==null?"":currentProvince;
    }

    public void setCurrentVillage(String currentVillage) {
        this.currentVillage = currentVillage;
    }

    public String getCurrentVillage() {
        return currentVillage==null?"":currentVillage;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getCurrentAddress() {
        return currentAddress==null?"":currentAddress;
    }
}
