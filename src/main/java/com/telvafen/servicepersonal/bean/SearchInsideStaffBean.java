/*
 * Maps one row of a local ORMLite table that records staff searches. Each field is bound to a
 * named column through DatabaseField. The class is Serializable, so an instance can also be passed
 * whole through Java serialization.
 */
package com.telvafen.servicepersonal.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * Relies on the implicit no-arg constructor, which ORMLite uses to build objects when loading
 * rows.
 */
public class SearchInsideStaffBean implements Serializable {
    /**
     * ORMLite assigns this value when a row is created, so leave it at the default 0 on new
     * objects.
     */
    @DatabaseField(generatedId = true, unique = true, columnName = "id")
    private long id;
    /**
     * Field and column names differ (name is user_name and staffname is staff_name), and ORMLite
     * queries use the column names.
     */
    @DatabaseField(columnName = "user_name")
    private String name;
    @DatabaseField(columnName = "staff_color")
    private String avatarColor;
    @DatabaseField(columnName = "staff_job")
    private String job;
    @DatabaseField(columnName = "staff_name")
    private String staffname;

    @DatabaseField(columnName = "is_voluntary")
    private String isvoluntary;

    /**
     * Stored as text, so sorting on search_time in the database compares strings, not times.
     */
    @DatabaseField(columnName = "search_time")
    private String searchTime;

    /**
     * Separate from the generated id and not marked unique, so the same staff id can appear in
     * several rows.
     */
    @DatabaseField(columnName = "staff_id")
    private int staffid;

    public int getStaffid() {
        return staffid;
    }

    public void setStaffid(int staffid) {
        this.staffid = staffid;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public String getIsvoluntary() {
        return isvoluntary;
    }

    public void setIsvoluntary(String isvoluntary) {
        this.isvoluntary = isvoluntary;
    }
}
