/*
 * A Serializable holder for a chosen staff member's id, name, avatar colour and rank, with a
 * getter and a setter for every field. It does not extend Result, so it carries no success or
 * login status.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 已选的内部人员
 */
public class StaffInfoBean implements java.io.Serializable {
    private int id;
    private String name;
    private String avatarColor;
    private String rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public void setAvatarColor(String avatarColor) {
        this.avatarColor = avatarColor;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
