/*
 * Lists elderly-person types as parent code and name pairs. Each pair has a check flag that starts
 * false and is the only field that can be changed, through setCheck.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 老人类型
 */
public class OldPeopleType extends Result {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String parentCode;
        private String parentName;
        private boolean check;

        public String getParentCode() {
            return parentCode;
        }

        public String getParentName() {
            return parentName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
