/*
 * Lists family members, each with an id, role and name, plus a check flag; unlike the other
 * fields, the flag can be changed after construction through its setter.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 家庭成员列表
 */
public class FamilyList extends Result {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item implements Serializable {
        private long memberId;
        private String role;
        private String name;
        /**
         * A new Item has this set to false, so entries start unchecked until setCheck is called.
         */
        private boolean check;

        public long getMemberId() {
            return memberId;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
