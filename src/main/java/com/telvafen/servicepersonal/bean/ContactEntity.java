/*
 * Serializable contact record holding a phone number, an owner name, an int contact id and a role,
 * each with a getter and setter and no checks.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * 联系人Entity
 */
public class ContactEntity implements Serializable {
    /**
     * The String fields stay null until set.
     */
    private String phoneNumber;
    private String ownerName;
    /**
     * Defaults to 0 when never set.
     */
    private int contactId;
    private String contactRole;

    public void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }
    public String getPhoneNumber(){
        return this.phoneNumber;
    }
    public void setOwnerName(String ownerName){
        this.ownerName = ownerName;
    }
    public String getOwnerName(){
        return this.ownerName;
    }
    public void setContactId(int contactId){
        this.contactId = contactId;
    }
    public int getContactId(){
        return this.contactId;
    }
    public void setContactRole(String contactRole){
        this.contactRole = contactRole;
    }
    public String getContactRole(){
        return this.contactRole;
    }

}
