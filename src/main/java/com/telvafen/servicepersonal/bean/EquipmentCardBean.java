/*
 * Wraps a single card record in a Result subtype: the outer object holds one EntityBean, and
 * EntityBean holds an int id and five string fields with plain getters and setters. Nothing is
 * validated or converted, so the end time stays as text exactly as set.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

public class EquipmentCardBean extends Result{

    /**
     * entity : {"Id":3,"cardNumber":"","cardPackageName":"体检套卡","cardPackageSeller":"","cardPackageType":"体检","cardEndTime":"2018-09-01"}
     */

    private EntityBean entity;

    /**
     * Returns null until setEntity is called.
     */
    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so it can be created without an EquipmentCardBean instance, unlike the
     * inner classes in the other beans here. It implements Serializable.
     */
    public static class EntityBean implements Serializable {
        /**
         * Id : 3
         * cardNumber :
         * cardPackageName : 体检套卡
         * cardPackageSeller :
         * cardPackageType : 体检
         * cardEndTime : 2018-09-01
         */

        private int Id;
        private String cardNumber;
        private String cardPackageName;
        private String cardPackageSeller;
        private String cardPackageType;
        private String cardEndTime;

        public String getCardPackageName() {
            return cardPackageName;
        }

        public void setCardPackageName(String cardPackageName) {
            this.cardPackageName = cardPackageName;
        }

        public String getCardPackageSeller() {
            return cardPackageSeller;
        }

        public void setCardPackageSeller(String cardPackageSeller) {
            this.cardPackageSeller = cardPackageSeller;
        }

        /**
         * Returned as the raw string; no date parsing happens, so a value in any format passes
         * through.
         */
        public String getCardEndTime() {
            return cardEndTime;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public String getCardPackageType() {
            return cardPackageType;
        }

        public void setCardPackageType(String cardPackageType) {
            this.cardPackageType = cardPackageType;
        }

        /**
         * A primitive int, so an unset id reads as 0 rather than null, and 0 cannot be told apart
         * from a real id of zero.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
    }
}
