/*
 * Wraps one EntityBean of visit totals (dayVisitCount, totalSize, firstVisitTime, customerCount)
 * on top of Result.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

public class TotalVisitRecord extends Result implements Serializable {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static and Serializable, so an EntityBean can be built and serialized on its own;
     * dayVisitCount and firstVisitTime are strings, while totalSize and customerCount are ints
     * defaulting to 0.
     */
    public static class EntityBean implements Serializable {
        private String dayVisitCount;
        private int totalSize;
        private String firstVisitTime;
        private int customerCount;

        public String getDayVisitCount() {
            return dayVisitCount;
        }

        public void setDayVisitCount(String dayVisitCount) {
            this.dayVisitCount = dayVisitCount;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public String getFirstVisitTime() {
            return firstVisitTime;
        }

        public void setFirstVisitTime(String firstVisitTime) {
            this.firstVisitTime = firstVisitTime;
        }

        public int getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(int customerCount) {
            this.customerCount = customerCount;
        }
    }
}
