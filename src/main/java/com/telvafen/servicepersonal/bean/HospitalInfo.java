/*
 * Describes one hospital admission, with its time, reason, institution, id and recovery status all
 * held as strings. It can render itself as JSON through Gson.
 */
package com.telvafen.servicepersonal.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class HospitalInfo implements Serializable {

    /**
     * enterHospitalTime : 2018-05-21
     * enterHospitalReason : 5
     * medicalInstitution : 1
     * hospitalId : 0
     */

    private String enterHospitalTime;   //入院时间
    private String enterHospitalReason;   //入院原因
    private String medicalInstitution;  //就诊机构
    private String hospitalId;      //入院id

    public String getRecoverySituation() {
        return recoverySituation;
    }

    public void setRecoverySituation(String recoverySituation) {
        this.recoverySituation = recoverySituation;
    }

    /**
     * Declared after the others but still an ordinary field, so getJsonString includes it like the
     * rest.
     */
    private String recoverySituation;//康复状况

    public String getEnterHospitalTime() {
        return enterHospitalTime;
    }

    public void setEnterHospitalTime(String enterHospitalTime) {
        this.enterHospitalTime = enterHospitalTime;
    }

    public String getEnterHospitalReason() {
        return enterHospitalReason;
    }

    public void setEnterHospitalReason(String enterHospitalReason) {
        this.enterHospitalReason = enterHospitalReason;
    }

    public String getMedicalInstitution() {
        return medicalInstitution;
    }

    public void setMedicalInstitution(String medicalInstitution) {
        this.medicalInstitution = medicalInstitution;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }
    /**
     * Builds a new Gson on each call and serializes this object's fields, not its getters, into a
     * JSON object. Under Gson's default settings, fields that are still null are left out, so an
     * entry with only enterHospitalTime set produces an object with that single key.
     */
    public String getJsonString() {
        Gson gson = new Gson();
        String infoJson = gson.toJson(this);
        return infoJson;
    }
}
