/*
 * Pairs a category id and name with a check flag; it does not extend Result, and check is the only
 * field that can change after creation.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 可勾选的服务类型
 */
public class ServicesTypeItem {
    private String categoryId;
    private String name;
    private boolean check;

    public String getCategoryId() {
        return categoryId;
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
