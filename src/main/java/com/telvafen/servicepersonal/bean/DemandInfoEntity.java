/*
 * Wraps one customer's demand record in a Result subtype: the outer object holds a single Require,
 * and Require holds seventeen string fields, each with a plain getter and setter. Nothing is
 * checked, converted or defaulted, so every getter returns exactly what was last set, or null if
 * nothing was. Unlike CurrentMapEntity and DomicileMapEntity, these getters do not turn null into
 * an empty string.
 */
package com.telvafen.servicepersonal.bean;

public class DemandInfoEntity extends Result {


    /**
     * require : {"isCare":"","customerId":"30","tourismFrequency":"","wishHealthyObject":"","fondTourismType":"","everyYearConsumption":"","currMainConsumption":"","spiritDemand":"","demandImportantLevel":"","specialInstructions":"","securityDemand":"","fondTourismDistance":"","medicalDemand":"","domesticDemand":"","livingDemand":"","otherDemand":"","analysisSummary":""}
     */

    private Require require;

    /**
     * Returns null until setRequire is called, so any read of a demand field through it needs a
     * null check first.
     */
    public Require getRequire() {
        return require;
    }

    public void setRequire(Require require) {
        this.require = require;
    }

    /**
     * Inner (non-static) class, so constructing it needs an enclosing DemandInfoEntity instance.
     * It does not implement Serializable, unlike the nested records in EquipmentCardBean and
     * ExtendInfoEntity.
     */
    public class Require {
        /**
         * isCare :
         * customerId : 30
         * tourismFrequency :
         * wishHealthyObject :
         * fondTourismType :
         * everyYearConsumption :
         * currMainConsumption :
         * spiritDemand :
         * demandImportantLevel :
         * specialInstructions :
         * securityDemand :
         * fondTourismDistance :
         * medicalDemand :
         * domesticDemand :
         * livingDemand :
         * otherDemand :
         * analysisSummary :
         */

        private String isCare;
        /**
         * Stored as a String, not a number, and never parsed here, so "30" and "030" stay distinct
         * values.
         */
        private String customerId;
        private String tourismFrequency;
        private String wishHealthyObject;
        private String fondTourismType;
        /**
         * Held as text, so any value, numeric or not, is accepted unchanged.
         */
        private String everyYearConsumption;
        private String currMainConsumption;
        private String spiritDemand;
        /**
         * A level kept as free text, with no range or allowed set enforced.
         */
        private String demandImportantLevel;
        private String specialInstructions;
        private String securityDemand;
        private String fondTourismDistance;
        private String medicalDemand;
        private String domesticDemand;
        private String livingDemand;
        private String otherDemand;
        private String analysisSummary;

        public String getCustomerId() {
            return customerId;
        }

        /**
         * Stores the value as given, with no trimming, null check or format check; every setter in
         * Require behaves the same way.
         */
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setMedicalDemand(String medicalDemand) {
            this.medicalDemand = medicalDemand;
        }

        public String getMedicalDemand() {
            return medicalDemand;
        }

        public void setDomesticDemand(String domesticDemand) {
            this.domesticDemand = domesticDemand;
        }

        public String getDomesticDemand() {
            return domesticDemand;
        }

        public void setLivingDemand(String livingDemand) {
            this.livingDemand = livingDemand;
        }

        public String getLivingDemand() {
            return livingDemand;
        }

        public void setOtherDemand(String otherDemand) {
            this.otherDemand = otherDemand;
        }

        public String getOtherDemand() {
            return otherDemand;
        }

        /**
         * Returns the raw string, not a boolean, so deciding what counts as true is left to the
         * caller.
         */
        public String getIsCare() {
            return isCare;
        }

        public void setIsCare(String isCare) {
            this.isCare = isCare;
        }

        public String getTourismFrequency() {
            return tourismFrequency;
        }

        public void setTourismFrequency(String tourismFrequency) {
            this.tourismFrequency = tourismFrequency;
        }

        /**
         * One of three fields that DemandInfoNonXmEntity.RequireBean lacks; the other two are
         * isCare and demandImportantLevel. Values in these fields cannot be carried in that type.
         */
        public String getWishHealthyObject() {
            return wishHealthyObject;
        }

        public void setWishHealthyObject(String wishHealthyObject) {
            this.wishHealthyObject = wishHealthyObject;
        }

        public String getFondTourismType() {
            return fondTourismType;
        }

        public void setFondTourismType(String fondTourismType) {
            this.fondTourismType = fondTourismType;
        }

        public String getEveryYearConsumption() {
            return everyYearConsumption;
        }

        public void setEveryYearConsumption(String everyYearConsumption) {
            this.everyYearConsumption = everyYearConsumption;
        }

        public String getCurrMainConsumption() {
            return currMainConsumption;
        }

        public void setCurrMainConsumption(String currMainConsumption) {
            this.currMainConsumption = currMainConsumption;
        }

        public String getSpiritDemand() {
            return spiritDemand;
        }

        public void setSpiritDemand(String spiritDemand) {
            this.spiritDemand = spiritDemand;
        }

        public String getDemandImportantLevel() {
            return demandImportantLevel;
        }

        public void setDemandImportantLevel(String demandImportantLevel) {
            this.demandImportantLevel = demandImportantLevel;
        }

        public String getSpecialInstructions() {
            return specialInstructions;
        }

        public void setSpecialInstructions(String specialInstructions) {
            this.specialInstructions = specialInstructions;
        }

        public String getSecurityDemand() {
            return securityDemand;
        }

        public void setSecurityDemand(String securityDemand) {
            this.securityDemand = securityDemand;
        }

        public String getFondTourismDistance() {
            return fondTourismDistance;
        }

        public void setFondTourismDistance(String fondTourismDistance) {
            this.fondTourismDistance = fondTourismDistance;
        }

        public String getAnalysisSummary() {
            return analysisSummary;
        }

        public void setAnalysisSummary(String analysisSummary) {
            this.analysisSummary = analysisSummary;
        }


    }
}
