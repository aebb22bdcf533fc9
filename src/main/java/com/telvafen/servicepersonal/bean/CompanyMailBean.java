/*
 * Directory response for one department. It holds the people in the department and its
 * sub-departments, and each list comes with a separate size count.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 通讯录：部门下的人员和子部门
 */
public class CompanyMailBean extends Result {
    /**
     * The counts arrive alongside the lists; nothing here checks that they match the list sizes.
     */
    private int organizationSize;
    private int operatorSize;
    private List<ListOperator> listOperator;
    private List<ListOrganization> listOrganization;

    public int getOrganizationSize() {
        return organizationSize;
    }

    public int getOperatorSize() {
        return operatorSize;
    }

    public List<ListOperator> getListOperator() {
        return listOperator;
    }

    public List<ListOrganization> getListOrganization() {
        return listOrganization;
    }

    public static class ListOperator {
        private int Id;
        private String name;
        /**
         * Held as a string, so it must be parsed before it can be used as a color value.
         */
        private String avatarColor;
        private String rank;

        public int getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public String getAvatarColor() {
            return avatarColor;
        }

        public String getRank() {
            return rank;
        }
    }

    public static class ListOrganization {
        private int Id;
        private String name;
        /**
         * Read through getChild rather than the usual isChild form.
         */
        private boolean child;

        public int getId() {
            return Id;
        }

        public String getName() {
            return name;
        }

        public boolean getChild() {
            return child;
        }
    }
}
