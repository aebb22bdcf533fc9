/*
 * Archive summary entity extending Result. It holds per-section counts (base, family, health,
 * demand, extension) with matching per-section booleans, a residence flag, the update user and
 * time, a death flag, an int family marker and a saturation string. Every member is a plain field
 * with a getter and setter. No method checks or derives a value, so any rule tying these values
 * together lives with the code that fills or reads them. The isXiamen field has two accessor pairs
 * that both read and write that one field.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 档案信息返回的实体类
 */
public class ArchivesInfoEntity extends Result {

    /**
     * The counts are plain ints that default to 0 when never set; nothing here keeps them
     * non-negative or ties them to the NoAdd flags.
     */
    private int baseInfoCount;
    private int familyInfoCount;
    private int healthInfoCount;
    private int demandInfoCount;
    private int extensionInfoCount;
    private String updateUser;//档案更新人员姓名
    /**
     * Kept as a String, so no date format is parsed or checked in this class.
     */
    private String updateDateTime;//档案更新日期
    /**
     * One NoAdd flag per section, in the same order as the five counts above; each defaults to
     * false.
     */
    private boolean basicNoAdd;
    private boolean familyNoAdd;
    private boolean healthNoAdd;
    private boolean demandNoAdd;
    private boolean extendNoAdd;
    /**
     * Read by isXiamen and isIsXiamen and written by setXiamen and setIsXiamen; all four touch
     * this single field.
     */
    private boolean isXiamen;//判断是否为厦门的人员
    /**
     * A first/second FieldNoWrite pair for each section except family, which has none; all default
     * to false.
     */
    private boolean basicFirstFieldNoWrite;
    private boolean basicSecondFieldNoWrite;
    private boolean healthFirstFieldNoWrite;
    private boolean healthSecondFieldNoWrite;
    private boolean demandFirstFieldNoWrite;
    private boolean demandSecondFieldNoWrite;
    private boolean extendFirstFieldNoWrite;
    private boolean extendSecondFieldNoWrite;
    /**
     * Defaults to false and is touched only by its own getter and setter.
     */
    private boolean deathFlag;

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    /**
     * Writes the same field as setIsXiamen, so whichever setter runs last wins.
     */
    public void setXiamen(boolean xiamen) {
        isXiamen = xiamen;
    }
    /**
     * An int rather than a boolean, so any value is accepted; nothing here limits it to 0 or 1.
     */
    private int haveFamily;//是否有家庭成员

    public int getHaveFamily() {
        return haveFamily;
    }

    public void setHaveFamily(int haveFamily) {
        this.haveFamily = haveFamily;
    }

    /**
     * Stored as text; this class does no numeric parsing of it.
     */
    private String saturation;

    public String getSaturation() {
        return saturation;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }



    /**
     * Returns the same field as isIsXiamen, so the two always agree.
     */
    public boolean isXiamen() {
        return isXiamen;
    }

    /**
     * The accessors below come in no fixed order; each is a direct read or write with no
     * validation.
     */
    public boolean isDemandNoAdd() {
        return demandNoAdd;
    }

    public void setDemandNoAdd(boolean demandNoAdd) {
        this.demandNoAdd = demandNoAdd;
    }

    public boolean isDemandSecondFieldNoWrite() {
        return demandSecondFieldNoWrite;
    }

    public void setDemandSecondFieldNoWrite(boolean demandSecondFieldNoWrite) {
        this.demandSecondFieldNoWrite = demandSecondFieldNoWrite;
    }

    public int getHealthInfoCount() {
        return healthInfoCount;
    }

    public void setHealthInfoCount(int healthInfoCount) {
        this.healthInfoCount = healthInfoCount;
    }

    public boolean isDemandFirstFieldNoWrite() {
        return demandFirstFieldNoWrite;
    }

    public void setDemandFirstFieldNoWrite(boolean demandFirstFieldNoWrite) {
        this.demandFirstFieldNoWrite = demandFirstFieldNoWrite;
    }

    public boolean isExtendFirstFieldNoWrite() {
        return extendFirstFieldNoWrite;
    }

    public void setExtendFirstFieldNoWrite(boolean extendFirstFieldNoWrite) {
        this.extendFirstFieldNoWrite = extendFirstFieldNoWrite;
    }

    public int getBaseInfoCount() {
        return baseInfoCount;
    }

    public void setBaseInfoCount(int baseInfoCount) {
        this.baseInfoCount = baseInfoCount;
    }

    public boolean isHealthFirstFieldNoWrite() {
        return healthFirstFieldNoWrite;
    }

    public void setHealthFirstFieldNoWrite(boolean healthFirstFieldNoWrite) {
        this.healthFirstFieldNoWrite = healthFirstFieldNoWrite;
    }

    public boolean isFamilyNoAdd() {
        return familyNoAdd;
    }

    public void setFamilyNoAdd(boolean familyNoAdd) {
        this.familyNoAdd = familyNoAdd;
    }

    public boolean isDeathFlag() {
        return deathFlag;
    }

    public void setDeathFlag(boolean deathFlag) {
        this.deathFlag = deathFlag;
    }

    public boolean isBasicNoAdd() {
        return basicNoAdd;
    }

    public void setBasicNoAdd(boolean basicNoAdd) {
        this.basicNoAdd = basicNoAdd;
    }

    public boolean isHealthSecondFieldNoWrite() {
        return healthSecondFieldNoWrite;
    }

    public void setHealthSecondFieldNoWrite(boolean healthSecondFieldNoWrite) {
        this.healthSecondFieldNoWrite = healthSecondFieldNoWrite;
    }

    public boolean isBasicSecondFieldNoWrite() {
        return basicSecondFieldNoWrite;
    }

    public void setBasicSecondFieldNoWrite(boolean basicSecondFieldNoWrite) {
        this.basicSecondFieldNoWrite = basicSecondFieldNoWrite;
    }

    public int getFamilyInfoCount() {
        return familyInfoCount;
    }

    public void setFamilyInfoCount(int familyInfoCount) {
        this.familyInfoCount = familyInfoCount;
    }

    public int getDemandInfoCount() {
        return demandInfoCount;
    }

    public void setDemandInfoCount(int demandInfoCount) {
        this.demandInfoCount = demandInfoCount;
    }

    public boolean isBasicFirstFieldNoWrite() {
        return basicFirstFieldNoWrite;
    }

    public void setBasicFirstFieldNoWrite(boolean basicFirstFieldNoWrite) {
        this.basicFirstFieldNoWrite = basicFirstFieldNoWrite;
    }

    public int getExtensionInfoCount() {
        return extensionInfoCount;
    }

    public void setExtensionInfoCount(int extensionInfoCount) {
        this.extensionInfoCount = extensionInfoCount;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public boolean isExtendSecondFieldNoWrite() {
        return extendSecondFieldNoWrite;
    }

    public void setExtendSecondFieldNoWrite(boolean extendSecondFieldNoWrite) {
        this.extendSecondFieldNoWrite = extendSecondFieldNoWrite;
    }

    public boolean isExtendNoAdd() {
        return extendNoAdd;
    }

    public void setExtendNoAdd(boolean extendNoAdd) {
        this.extendNoAdd = extendNoAdd;
    }

    /**
     * Second reader of the isXiamen field, kept alongside isXiamen().
     */
    public boolean isIsXiamen() {
        return isXiamen;
    }

    /**
     * Second writer of the isXiamen field, equivalent to setXiamen.
     */
    public void setIsXiamen(boolean isXiamen) {
        this.isXiamen = isXiamen;
    }

    public boolean isHealthNoAdd() {
        return healthNoAdd;
    }

    public void setHealthNoAdd(boolean healthNoAdd) {
        this.healthNoAdd = healthNoAdd;
    }
}
