/*
 * Wraps one customer's demand record in a Result subtype, like DemandInfoEntity but with fourteen
 * fields instead of seventeen: RequireBean has no isCare, wishHealthyObject or
 * demandImportantLevel. Each field is a String with a plain getter and setter. Nothing is
 * validated, and an unset field reads back as null.
 */
package com.telvafen.servicepersonal.bean;

public class DemandInfoNonXmEntity extends Result {

    /**
     * require : {"customerId":"36","tourismFrequency":"","currMainConsumption":"","fondTourismType":"","specialInstructions":"","domesticDemand":"","everyYearConsumption":"","spiritDemand":"","fondTourismDistance":"","medicalDemand":"","livingDemand":"","otherDemand":"","analysisSummary":"","securityDemand":""}
     */

    private RequireBean require;

    /**
     * Null until setRequire is called, so reading any demand field through it needs a check first.
     */
    public RequireBean getRequire() {
        return require;
    }

    /**
     * Keeps the passed reference itself, so later changes to that RequireBean show through this
     * object.
     */
    public void setRequire(RequireBean require) {
        this.require = require;
    }

    /**
     * Inner (non-static) class, so it can only be constructed through an enclosing
     * DemandInfoNonXmEntity. It does not implement Serializable.
     */
    public class RequireBean {
        /**
         * customerId : 36
         * tourismFrequency :
         * currMainConsumption :
         * fondTourismType :
         * specialInstructions :
         * domesticDemand :
         * everyYearConsumption :
         * spiritDemand :
         * fondTourismDistance :
         * medicalDemand :
         * livingDemand :
         * otherDemand :
         * analysisSummary :
         * securityDemand :
         */

        private String customerId;
        private String tourismFrequency;
        private String currMainConsumption;
        private String fondTourismType;
        private String specialInstructions;
        private String domesticDemand;
        /**
         * Held as text, so any value, numeric or not, is accepted and returned unchanged.
         */
        private String everyYearConsumption;
        private String spiritDemand;
        private String fondTourismDistance;
        private String medicalDemand;
        private String livingDemand;
        private String otherDemand;
        private String analysisSummary;
        private String securityDemand;

        /**
         * The id stays a String and is never parsed, so a non-numeric value is kept as is.
         */
        public String getCustomerId() {
            return customerId;
        }

        /**
         * No check is made here or in any other setter of RequireBean, so null or empty strings
         * are stored as given.
         */
        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getTourismFrequency() {
            return tourismFrequency;
        }

        public void setTourismFrequency(String tourismFrequency) {
            this.tourismFrequency = tourismFrequency;
        }

        public String getDomesticDemand() {
            return domesticDemand;
        }

        public void setDomesticDemand(String domesticDemand) {
            this.domesticDemand = domesticDemand;
        }

        public String getLivingDemand() {
            return livingDemand;
        }

        public void setLivingDemand(String livingDemand) {
            this.livingDemand = livingDemand;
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

        public String getSpecialInstructions() {
            return specialInstructions;
        }

        public void setSpecialInstructions(String specialInstructions) {
            this.specialInstructions = specialInstructions;
        }

        public String getMedicalDemand() {
            return medicalDemand;
        }

        public void setMedicalDemand(String medicalDemand) {
            this.medicalDemand = medicalDemand;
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

        public String getOtherDemand() {
            return otherDemand;
        }

        public void setOtherDemand(String otherDemand) {
            this.otherDemand = otherDemand;
        }

        /**
         * Returns null, not "", when unset; the address classes in this package are the ones that
         * map null to an empty string.
         */
        public String getAnalysisSummary() {
            return analysisSummary;
        }

        public void setAnalysisSummary(String analysisSummary) {
            this.analysisSummary = analysisSummary;
        }

    }
}
