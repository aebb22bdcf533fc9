/*
 * Describes one medication entry (name, dosage, timing, compliance and id), all held as strings
 * with plain accessors; HealthInfo keeps lists of these.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * Serializable because HealthInfo keeps a List<MedicationInfo>, and Java serialization of that
 * record has to write every element.
 */
public class MedicationInfo implements Serializable {

    /**
     * medicationName : 蒙脱
     * dosageDay : 5
     * medicationTime : 1.7*45
     * medicationCompliance : 2
     * medicationId : 0
     */

    private String medicationName;  //药物名称
    /**
     * Dosage and timing are kept as text and never parsed here, so any value is accepted,
     * including non-numeric ones.
     */
    private String dosageDay;       //服药剂量
    private String medicationTime;  //服药时间
    private String medicationCompliance;    //服药依从性
    private String medicationId;    //服药id

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getDosageDay() {
        return dosageDay;
    }

    public void setDosageDay(String dosageDay) {
        this.dosageDay = dosageDay;
    }

    public String getMedicationTime() {
        return medicationTime;
    }

    public void setMedicationTime(String medicationTime) {
        this.medicationTime = medicationTime;
    }

    public String getMedicationCompliance() {
        return medicationCompliance;
    }

    public void setMedicationCompliance(String medicationCompliance) {
        this.medicationCompliance = medicationCompliance;
    }

    public String getMedicationId() {
        return medicationId;
    }

    public void setMedicationId(String medicationId) {
        this.medicationId = medicationId;
    }
}
