/*
 * Customer list response with a total kept as a string and a list of Customer entries. Customer is
 * also reused by the search history response.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户列表
 */
public class CustomerListEntity extends Result {
    /**
     * A string, so it must be parsed before any arithmetic.
     */
    private String customerSize;
    private List<Customer> list;

    public String getCustomerSize() {
        return customerSize;
    }

    public List<Customer> getList() {
        return list;
    }

    // 非静态内部类，用 entity.new Customer() 创建；作为 Serializable 结果回传
    public class Customer implements Serializable {
        /**
         * A boxed Long, so it stays null when no id is set.
         */
        private Long Id;
        private String name;
        private String sex;
        private String mobilePhone;
        private String age;
        /**
         * An int flag that is 0 when never set.
         */
        private int aliveFlag;
        private String idCard;
        private String currentCommunity;
        private String currentVillage;
        private String remark;
        private String percent;

        public Long getId() {
            return Id;
        }

        /**
         * Only id, name, sex and mobile phone have setters, so a Customer built by hand carries
         * just those four fields.
         */
        public void setId(Long id) {
            Id = id;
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

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getAge() {
            return age;
        }

        public int getAliveFlag() {
            return aliveFlag;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getCurrentCommunity() {
            return currentCommunity;
        }

        public String getCurrentVillage() {
            return currentVillage;
        }

        public String getRemark() {
            return remark;
        }

        public String getPercent() {
            return percent;
        }
    }
}
