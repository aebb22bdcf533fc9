/*
 * Holds a Result subtype that carries a customer count as text and a list of Coverge records, each
 * a read-only set of personal and place fields. The outer class has getters and setters; Coverge
 * has getters only.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

public class CovergeEntity extends Result {
    private String customerSize;
    /**
     * Null until setList is called, and getList returns that same list reference.
     */
    private List<Coverge> list;

    public List<Coverge> getList() {
        return list;
    }

    public void setList(List<Coverge> list) {
        this.list = list;
    }

    public String getCustomerSize() {
        return customerSize;
    }

    public void setCustomerSize(String customerSize) {
        this.customerSize = customerSize;
    }

    /**
     * This is an inner (non-static) class, so each instance needs an enclosing CovergeEntity. It
     * has no setters, so its private fields can be filled only by code in this file or by
     * reflection.
     */
    public class Coverge implements Serializable {
        private long Id;
        private String name;
        private String sex;
        private String age;
        private String address;
        private String type;
        private String time;
        private String village;
        private String aliveFlag;

        public String getAliveFlag() {
            return aliveFlag;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getVillage() {
            return village;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }
    }
}
