/*
 * Returns a family member list together with an int haveFamily marker. Members are Item objects, a
 * non-static inner class whose instances each keep a hidden reference to the NonXmFamilyList that
 * created them. Item carries the same personal and work fields as FamilyMember.Entity, but has no
 * clientId or isRegister and stores memberId as an int. Because Item is Serializable and inner,
 * serializing one Item also writes its enclosing NonXmFamilyList, including the whole list.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员列表（非厦门），haveFamily 为是否有家庭成员
 */
public class NonXmFamilyList extends Result {
    /**
     * An int rather than a boolean, stored apart from list, so its value is not derived from
     * whether list holds entries.
     */
    private int haveFamily;
    private List<Item> list;

    public int getHaveFamily() {
        return haveFamily;
    }

    public List<Item> getList() {
        return list;
    }

    // 非静态内部类，用 familyList.new Item() 创建
    public class Item implements Serializable {
        /**
         * An int here, while FamilyMember.Entity.memberId is a long, so values moving between the
         * two types need care at the int range limits.
         */
        private int memberId;
        private String role;
        private String name;
        private String sex;
        private String phone;
        /**
         * Integer, so an absent age is null; unboxing it to int without a null check throws
         * NullPointerException.
         */
        private Integer age;
        private String workProperty;
        private String workCompany;
        private String incomeRange;
        private String relation;
        private String gohomeBend;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getWorkProperty() {
            return workProperty;
        }

        public void setWorkProperty(String workProperty) {
            this.workProperty = workProperty;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }

        public String getIncomeRange() {
            return incomeRange;
        }

        public void setIncomeRange(String incomeRange) {
            this.incomeRange = incomeRange;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getGohomeBend() {
            return gohomeBend;
        }

        public void setGohomeBend(String gohomeBend) {
            this.gohomeBend = gohomeBend;
        }
    }
}
