/*
 * Pairs a group title with a list of Permission.ListBean entries so those entries can be shown
 * under one heading; unlike Permission, it does not extend Result.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class PermissionList {
    private String groupTitle;
    private List<Permission.ListBean> list;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public List<Permission.ListBean> getList() {
        return list;
    }

    public void setList(List<Permission.ListBean> list) {
        this.list = list;
    }
}
