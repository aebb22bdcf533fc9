/*
 * ORMLite row for a recently added outside person, with user_name, people_name and search_time
 * columns. search_time is stored as a string. Only peoplename has a getter; the other fields are
 * written through setters and read through ORMLite's column mapping.
 */
package com.telvafen.servicepersonal.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 最近添加的外部人员，ORMLite 表，按 user_name 和 search_time 查询
 */
public class AddOutsidePeopleBean {
    // 由数据库生成，update/delete 按它定位
    @DatabaseField(generatedId = true, columnName = "id")
    private long id;
    @DatabaseField(columnName = "user_name")
    private String name;
    @DatabaseField(columnName = "people_name")
    private String peoplename;
    @DatabaseField(columnName = "search_time")
    private String searchTime;

    public void setName(String name) {
        this.name = name;
    }

    public String getPeoplename() {
        return peoplename;
    }

    public void setPeoplename(String peoplename) {
        this.peoplename = peoplename;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
