/*
 * Lists customers whose phone number repeats another's, together with a total count. Each entry
 * gives an id, name, sex, a percent value kept as a string, current community and remark.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 手机号重复的客户
 */
public class RepeatPhoneEntity extends Result {
    /**
     * Held apart from list and not derived from it, so it may differ from list.size().
     */
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long Id;
        private String name;
        private String sex;
        private String percent;
        private String currentCommunity;
        private String remark;

        public long getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPercent() {
            return percent;
        }

        public String getCurrentCommunity() {
            return currentCommunity;
        }

        public String getRemark() {
            return remark;
        }
    }
}
