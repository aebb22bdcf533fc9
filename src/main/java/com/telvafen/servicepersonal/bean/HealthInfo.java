/*
 * Groups one customer's health record: a HealthEntity with body measurements and lifestyle and
 * disease answers, a list of MedicationInfo entries and a list of HospitalInfo entries.
 * HealthInfo, its inner HealthEntity and both entry types are declared Serializable, so Java
 * serialization of a record also writes the entity and every list element. No method computes or
 * validates anything; each accessor reads or writes one field directly.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable itself, which the inner HealthEntity relies on, because serializing an
 * entity also writes its enclosing HealthInfo.
 */
public class HealthInfo extends Result implements Serializable{

    /**
     * healthEntity : {"height":178,"weight":65,"waist":"92","bmi":20.5197,"bloodPressureSituation":null,"healthSelfRating":null,"selfCareSelfRating":null,"sleepQuality":null,"sleepSituationDay":null,"foodPreference":null,"foodHabits":null,"drinkingWater":null,"drinkSituation":null,"bloodSugarSituation":null,"toilet":null,"physicalCondition":null,"skeletonDisease":null,"chineseMedicinePhysique":null,"formFeature":null,"cardiovascularDisease":null,"cavityDisease":null,"psychologicalFeature":null,"kidneyDisease":null,"ocularDisease":null,"exhaustFacilities":null,"smokingSituationDay":null,"pet":null,"fuelType":null,"drugAllergyHistory":null,"pastMedicalHistory":null,"existingSymptoms":null,"familyMedicalHistory":null,"chronicDisease":null,"hereditMedicalHistory":null,"exerciseAmountEvery":null,"exerciseAmountWeek":null,"physicalExercise":null,"heartDisease":null,"dementiaPrecursor":null}
     * medicationNameList : []
     * reasonList : []
     */

    public HealthEntity getHealthEntity() {
        // Returns the held entity itself, not a copy, so edits through the returned object change
        // this record.
        return healthEntity;
    }

    public void setHealthEntity(HealthEntity healthEntity) {
        // Replaces the whole entity; passing null drops all detail answers at once.
        this.healthEntity = healthEntity;
    }

    /**
     * Returns the stored list itself, which may be null if never set or empty as in the sample;
     * check both before iterating.
     */
    public List<MedicationInfo> getMedicationNameList() {
        return medicationNameList;
    }

    public void setMedicationNameList(List<MedicationInfo> medicationNameList) {
        this.medicationNameList = medicationNameList;
    }

    public List<HospitalInfo> getReasonList() {
        return reasonList;
    }

    /**
     * Keeps the passed reference, so a list the caller modifies later changes this record too.
     */
    public void setReasonList(List<HospitalInfo> reasonList) {
        this.reasonList = reasonList;
    }

    /**
     * Null until set; the sample above uses healthEntity, medicationNameList and reasonList as
     * keys with the same names as these fields, so keep the names aligned when renaming.
     */
    private HealthEntity healthEntity;
    private List<MedicationInfo> medicationNameList;
    /**
     * Holds HospitalInfo entries (admission time, reason, institution, id and recovery status)
     * under the key reasonList.
     */
    private List<HospitalInfo> reasonList;


    /**
     * Inner (non-static) Serializable class; each instance keeps a hidden reference to its
     * HealthInfo, is created in plain Java code as record.new HealthEntity(), and is serialized
     * together with that record.
     */
    public class HealthEntity implements Serializable{

        /**
         * height : 178
         * weight : 65
         * waist : 92
         * bmi : 20.5197
         * bloodPressureSituation : null
         * healthSelfRating : null
         * selfCareSelfRating : null
         * sleepQuality : null
         * sleepSituationDay : null
         * foodPreference : null
         * foodHabits : null
         * drinkingWater : null
         * drinkSituation : null
         * bloodSugarSituation : null
         * toilet : null
         * physicalCondition : null
         * skeletonDisease : null
         * chineseMedicinePhysique : null
         * formFeature : null
         * cardiovascularDisease : null
         * cavityDisease : null
         * psychologicalFeature : null
         * kidneyDisease : null
         * ocularDisease : null
         * exhaustFacilities : null
         * smokingSituationDay : null
         * pet : null
         * fuelType : null
         * drugAllergyHistory : null
         * pastMedicalHistory : null
         * existingSymptoms : null
         * familyMedicalHistory : null
         * chronicDisease : null
         * hereditMedicalHistory : null
         * exerciseAmountEvery : null
         * exerciseAmountWeek : null
         * physicalExercise : null
         * heartDisease : null
         * dementiaPrecursor : null
         */



        private String height;
        /**
         * Body measurements are kept as String although the sample gives numbers such as 178 and
         * 65; parse them before any arithmetic and expect null, since the sample marks most fields
         * null.
         */
        private String weight;
        private String waist;
        /**
         * Not among the sample keys above; null unless set explicitly.
         */
        private String customerId;
        /**
         * The answers from here down are free text or codes held as strings; nothing in this class
         * maps them to meanings or checks their values.
         */
        private String bloodPressureSituation;//血压情况
        private String healthSelfRating;//健康自评
        private String selfCareSelfRating;//自理自评
        private String sleepQuality;//睡眠质量
        private String sleepSituationDay;//每天睡眠情况
        private String foodPreference;//食物偏好
        private String foodHabits;//饮食习惯
        private String drinkingWater;//饮用水
        private String drinkSituation;//饮酒情况
        private String bloodSugarSituation;//血糖情况
        private String toilet;//卫浴设施
        private String physicalCondition;//身体状况
        private String skeletonDisease;//骨骼疾病
        private String chineseMedicinePhysique;//中医体质
        private String formFeature;//形体特征
        private String cardiovascularDisease;//心血管疾病
        private String  cavityDisease;//胸腔腹腔疾病
        private String psychologicalFeature;//心理特征
        private String kidneyDisease;//肾脏疾病
        private String ocularDisease;//眼睛疾病
        private String exhaustFacilities;//排气设施
        private String smokingSituationDay;//每天吸烟量
        private String pet;//宠物
        private String fuelType;//燃料类型
        private String drugAllergyHistory;//过敏史
        private String pastMedicalHistory;//过往病史
        private String existingSymptoms;//现有症状
        /**
         * Family history and hereditary history are stored separately; both can be set, and
         * nothing checks that they agree.
         */
        private String familyMedicalHistory;//家族病史
        private String chronicDisease;//慢性病
        private String hereditMedicalHistory;//遗传病史
        /**
         * The per-session amount and the weekly figure are independent strings; nothing combines
         * them into a weekly total.
         */
        private String exerciseAmountEvery;//单次运动的量
        private String exerciseAmountWeek;//包含每周运动次数
        private String physicalExercise;//体育锻炼
        private String heartDisease;//心脏疾病
        private String dementiaPrecursor;//痴呆前兆

        /**
         * Named like a boolean but typed String, so its getter is getIsMedication and the bean
         * property is isMedication; compare its text value rather than treating it as a flag.
         */
        private  String isMedication;//服药情况
        /**
         * Stored as given, not computed from height and weight; the sample's 20.5197 arrives
         * ready-made, and setting height or weight through the setters leaves this value
         * unchanged.
         */
        private String bmi;//bmi

        public String getIsMedication() {
            return isMedication;
        }

        public void setIsMedication(String isMedication) {
            this.isMedication = isMedication;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Each accessor pair from here on touches only its own field, so setting one answer never
         * changes another.
         */
        public String getSleepQuality() {
            return sleepQuality;
        }

        public void setSleepQuality(String sleepQuality) {
            this.sleepQuality = sleepQuality;
        }

        public String getFoodPreference() {
            return foodPreference;
        }

        public void setFoodPreference(String foodPreference) {
            this.foodPreference = foodPreference;
        }

        public String getExistingSymptoms() {
            return existingSymptoms;
        }

        public void setExistingSymptoms(String existingSymptoms) {
            this.existingSymptoms = existingSymptoms;
        }

        /**
         * heartDisease and cardiovascularDisease are separate fields with no link between them;
         * setting one does not fill the other.
         */
        public String getHeartDisease() {
            return heartDisease;
        }

        public void setHeartDisease(String heartDisease) {
            this.heartDisease = heartDisease;
        }

        public String getHealthSelfRating() {
            return healthSelfRating;
        }

        public void setHealthSelfRating(String healthSelfRating) {
            this.healthSelfRating = healthSelfRating;
        }

        public String getCardiovascularDisease() {
            return cardiovascularDisease;
        }

        public void setCardiovascularDisease(String cardiovascularDisease) {
            this.cardiovascularDisease = cardiovascularDisease;
        }

        public String getKidneyDisease() {
            return kidneyDisease;
        }

        public void setKidneyDisease(String kidneyDisease) {
            this.kidneyDisease = kidneyDisease;
        }

        public String getExerciseAmountEvery() {
            return exerciseAmountEvery;
        }

        public void setExerciseAmountEvery(String exerciseAmountEvery) {
            this.exerciseAmountEvery = exerciseAmountEvery;
        }

        public String getDrugAllergyHistory() {
            return drugAllergyHistory;
        }

        public void setDrugAllergyHistory(String drugAllergyHistory) {
            this.drugAllergyHistory = drugAllergyHistory;
        }

        public String getOcularDisease() {
            return ocularDisease;
        }

        public void setOcularDisease(String ocularDisease) {
            this.ocularDisease = ocularDisease;
        }

        public String getBloodSugarSituation() {
            return bloodSugarSituation;
        }

        public void setBloodSugarSituation(String bloodSugarSituation) {
            this.bloodSugarSituation = bloodSugarSituation;
        }

        public String getSmokingSituationDay() {
            return smokingSituationDay;
        }

        public void setSmokingSituationDay(String smokingSituationDay) {
            this.smokingSituationDay = smokingSituationDay;
        }

        public String getDementiaPrecursor() {
            return dementiaPrecursor;
        }

        public void setDementiaPrecursor(String dementiaPrecursor) {
            this.dementiaPrecursor = dementiaPrecursor;
        }

        public String getPhysicalCondition() {
            return physicalCondition;
        }

        public void setPhysicalCondition(String physicalCondition) {
            this.physicalCondition = physicalCondition;
        }

        public String getPet() {
            return pet;
        }

        public void setPet(String pet) {
            this.pet = pet;
        }

        public String getHeight() {
            return height;
        }

        /**
         * Accepts any string, including empty or non-numeric text; no range or format check
         * happens here.
         */
        public void setHeight(String height) {
            this.height = height;
        }

        public String getPhysicalExercise() {
            return physicalExercise;
        }

        public void setPhysicalExercise(String physicalExercise) {
            this.physicalExercise = physicalExercise;
        }

        public String getFoodHabits() {
            return foodHabits;
        }

        public void setFoodHabits(String foodHabits) {
            this.foodHabits = foodHabits;
        }

        public String getDrinkSituation() {
            return drinkSituation;
        }

        public void setDrinkSituation(String drinkSituation) {
            this.drinkSituation = drinkSituation;
        }

        public String getSleepSituationDay() {
            return sleepSituationDay;
        }

        public void setSleepSituationDay(String sleepSituationDay) {
            this.sleepSituationDay = sleepSituationDay;
        }

        public String getChineseMedicinePhysique() {
            return chineseMedicinePhysique;
        }

        public void setChineseMedicinePhysique(String chineseMedicinePhysique) {
            this.chineseMedicinePhysique = chineseMedicinePhysique;
        }

        public String getChronicDisease() {
            return chronicDisease;
        }

        public void setChronicDisease(String chronicDisease) {
            this.chronicDisease = chronicDisease;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSelfCareSelfRating() {
            return selfCareSelfRating;
        }

        public void setSelfCareSelfRating(String selfCareSelfRating) {
            this.selfCareSelfRating = selfCareSelfRating;
        }

        public String getDrinkingWater() {
            return drinkingWater;
        }

        public void setDrinkingWater(String drinkingWater) {
            this.drinkingWater = drinkingWater;
        }

        public String getHereditMedicalHistory() {
            return hereditMedicalHistory;
        }

        public void setHereditMedicalHistory(String hereditMedicalHistory) {
            this.hereditMedicalHistory = hereditMedicalHistory;
        }

        public String getFamilyMedicalHistory() {
            return familyMedicalHistory;
        }

        public void setFamilyMedicalHistory(String familyMedicalHistory) {
            this.familyMedicalHistory = familyMedicalHistory;
        }

        public String getBloodPressureSituation() {
            return bloodPressureSituation;
        }

        public void setBloodPressureSituation(String bloodPressureSituation) {
            this.bloodPressureSituation = bloodPressureSituation;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getPsychologicalFeature() {
            return psychologicalFeature;
        }

        public void setPsychologicalFeature(String psychologicalFeature) {
            this.psychologicalFeature = psychologicalFeature;
        }

        public String getFormFeature() {
            return formFeature;
        }

        public void setFormFeature(String formFeature) {
            this.formFeature = formFeature;
        }

        /**
         * Waist appears as a quoted string in the sample ("92") while height and weight appear
         * unquoted; all of them are held as text here.
         */
        public String getWaist() {
            return waist;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public String getExerciseAmountWeek() {
            return exerciseAmountWeek;
        }

        public void setExerciseAmountWeek(String exerciseAmountWeek) {
            this.exerciseAmountWeek = exerciseAmountWeek;
        }

        public String getExhaustFacilities() {
            return exhaustFacilities;
        }

        public void setExhaustFacilities(String exhaustFacilities) {
            this.exhaustFacilities = exhaustFacilities;
        }

        public String getPastMedicalHistory() {
            return pastMedicalHistory;
        }

        public void setPastMedicalHistory(String pastMedicalHistory) {
            this.pastMedicalHistory = pastMedicalHistory;
        }

        /**
         * Returns the stored text unchanged; 20.5197 in the sample stays as that string, with no
         * rounding.
         */
        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getSkeletonDisease() {
            return skeletonDisease;
        }

        public void setSkeletonDisease(String skeletonDisease) {
            this.skeletonDisease = skeletonDisease;
        }

        /**
         * Last accessor pair; the class defines no equals, hashCode or toString, so two entities
         * with identical answers are unequal under equals, which compares identity.
         */
        public String getCavityDisease() {
            return cavityDisease;
        }

        public void setCavityDisease(String cavityDisease) {
            this.cavityDisease = cavityDisease;
        }



    }
}
