/*
 * Holds contact search results as MailUser entries with id, name, mobile phone, organisation, rank
 * and avatar colour, all readable through getters only.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 通讯录搜索结果
 */
public class SearchMailbean extends Result {
    private List<MailUser> list;

    public List<MailUser> getList() {
        return list;
    }

    public static class MailUser {
        /**
         * A capitalised int field, whereas StaffInfoBean uses a lowercase id with a setter, so
         * moving a contact into that type is a field-by-field copy.
         */
        private int Id;
        private String name;
        private String mobilePhone;
        private String organization;
        private String rank;
        private String avatarColor;

        public int getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOrganization() {
            return organization;
        }

        public String getRank() {
            return rank;
        }

        public String getAvatarColor() {
            return avatarColor;
        }
    }
}
