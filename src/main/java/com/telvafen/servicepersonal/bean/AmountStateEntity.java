/*
 * Response that lists the payment methods offered for an amount over the limit. Each ListBean is
 * one method, and its money field is kept as a string.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 超出金额可选的支付方式
 */
public class AmountStateEntity extends Result {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The only field with a setter, so it can hold a selection made after parsing.
         */
        private boolean check;
        private String payCode;
        private String payName;
        /**
         * type, status and deletedFlag are strings, so any check on them compares text.
         */
        private String type;
        private String status;
        private String money;
        private String deletedFlag;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getPayCode() {
            return payCode;
        }

        public String getPayName() {
            return payName;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getMoney() {
            return money;
        }

        public String getDeletedFlag() {
            return deletedFlag;
        }
    }
}
