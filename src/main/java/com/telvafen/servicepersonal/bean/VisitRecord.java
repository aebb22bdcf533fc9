/*
 * Holds visit records for one response as two lists of Record, draftList and endList, alongside an
 * int state and two separate counts, on top of whatever Result adds. Record is the per-visit
 * entry, and it can point to a Customer and a WorkTask. Every accessor stores or returns the value
 * exactly as given, with no checks, parsing, defaults or copying. Nulls and empty strings
 * therefore pass through unchanged, and lists are shared by reference with the caller. Record,
 * Customer and WorkTask are non-static inner classes, so each instance is bound to an enclosing
 * VisitRecord.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is declared here. Whether a serialized instance also keeps the fields inherited
 * from Result depends on Result, since Java serialization only writes the state of serializable
 * classes in the hierarchy.
 */
public class VisitRecord extends Result implements Serializable{

    /**
     * Plain int that defaults to 0 until set. Nothing in this class gives meaning to particular
     * values or ties them to the lists.
     */
    private int state;
    /**
     * Stays null until setDraftList is called, so callers must null-check before iterating. The
     * setter keeps the caller's list object, so later changes to that list show up here.
     */
    private List<Record> draftList;
    /**
     * Same storage rules as draftList: null until set, and the same list object the caller passed
     * in, not a copy.
     */
    private List<Record> endList;
    /**
     * Held separately from the list sizes; nothing here recomputes it from draftList or endList. A
     * response whose searchSize is 5 may still carry a shorter or longer list.
     */
    private int searchSize;
    /**
     * Another independent counter that defaults to 0. It is not derived from draftList.size() +
     * endList.size() or from searchSize, so each must be set on its own.
     */
    private int visitRecordCount;

    public int getVisitRecordCount() {
        return visitRecordCount;
    }

    public void setVisitRecordCount(int visitRecordCount) {
        this.visitRecordCount = visitRecordCount;
    }

    public int getSearchSize() {
        return searchSize;
    }

    public void setSearchSize(int searchSize) {
        this.searchSize = searchSize;
    }

    public List<Record> getEndList() {
        return endList;
    }

    public void setEndList(List<Record> endList) {
        this.endList = endList;
    }

    public List<Record> getDraftList() {
        return draftList;
    }

    public void setDraftList(List<Record> draftList) {
        this.draftList = draftList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Carries only an id. Because it is an inner class, code outside VisitRecord must create it as
     * visitRecord.new WorkTask().
     */
    public class WorkTask implements Serializable{
        /**
         * Boxed Long, so an unset id reads back as null rather than 0. Unboxing it into a long
         * without a null check throws NullPointerException.
         */
        private Long Id;

        public Long getId() {
            return Id;
        }

        public void setId(Long id) {
            Id = id;
        }
    }

    /**
     * Customer reference attached to a Record through customerInfo. Like the other nested types,
     * it needs an enclosing VisitRecord instance to be created.
     */
    public class Customer implements Serializable {
        /**
         * Boxed, so it stays null when no id was supplied. This differs from Record.Id, which is a
         * primitive and falls back to 0.
         */
        private Long Id;
        private String name;
        /**
         * Coordinates are kept as text and never parsed here. Converting them to numbers, and
         * handling empty or malformed values, is left to the caller.
         */
        private String longitude;
        private String latitude;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean deleted;

        public Long getId() {
            return Id;
        }

        public void setId(Long id) {
            Id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }

    /**
     * One visit entry. It is Serializable, but as an inner class each instance holds a hidden
     * reference to its enclosing VisitRecord. Java serialization therefore writes that
     * VisitRecord, with its lists and counts, together with the record.
     */
    public class Record implements Serializable{
        /**
         * volunteerNames : test
         * volunteerIds : 1,2
         */

        private String volunteerNames;
        /**
         * Stored as one string, and nothing here splits it or checks that its entries line up with
         * volunteerNames, volunteerNameColors or volunteerDepartMents. Keeping those in the same
         * order is up to whoever fills them.
         */
        private String volunteerIds;

        /**
         * Primitive long, so a record whose id was never set reports 0 rather than null. Callers
         * that need to tell an unsaved record apart must treat 0 specially.
         */
        private long Id;
        /**
         * Single operator as a primitive id that defaults to 0. It sits alongside the plural
         * operatorIds and operatorNames strings, and nothing keeps the two forms consistent.
         */
        private long operatorId;
        private String operatorName;
        private String companyName;//所属服务站

        private String orgName;//部门
        /**
         * Times are plain strings with no parsing, format check or comparison here.
         */
        private String visitTimes;
        private String createTimes;
        private String visitAddress;
        /**
         * The belong* fields and the visit*New fields form two independent address sets. Setting
         * one set never fills or clears the other.
         */
        private String belongProvince;
        private String belongProvinceCode;
        private String belongCity;
        private String belongCityCode;
        private String belongCounty;
        private String belongCountyCode;
        private String belongStreetCode;
        private String belongStreet;
        private String belongCommunity;
        private String belongCommunityCode;
        private String belongRegion;

        /**
         * Image dimensions are text, not numbers, so callers must parse them and cope with null or
         * empty values.
         */
        private String imgHeight;
        private String imgWidth;

        /**
         * Primitive int that defaults to 0. No values are defined or checked in this class.
         */
        private int status;
        private String visitContent;
        private String visitingMethod;
        // 非必填
        private String visitCity;
        /**
         * All photos are held in one string. Any separator convention between several photos is
         * outside this class.
         */
        private String visitPhotos;
        private String longitude;
        private String latitude;
        /**
         * A code kept separately from visitCity. The two are not cross-checked, so either can be
         * set without the other.
         */
        private String visitCityCode;
        /**
         * Plural counterparts of operatorId and operatorName, held as single strings. Each setter
         * replaces only its own field.
         */
        private String operatorIds;
        private String operatorNames;
        // 非必填
        private String externalNames;
        // 非必填
        private Customer customerInfo;
        // 是否超时录入
        private boolean isAll;

        /**
         * Serializable as well, so serializing a Record also writes the referenced WorkTask and
         * that WorkTask's enclosing VisitRecord.
         */
        private WorkTask workTask;//是否是工作任务 null 否 ;非null 是

        //所属省
        private String visitProvinceNew;
        //所属市
        private String visitCityNew;
        //所属县（区）
        private String visitCountyNew;
        //所属街道
        private String visitStreetNew;
        //所属社区(居委会)
        private String visitCommunityNew;
        //所属村
        private String visitVillageNew;
        //详细地址
        private String visitDetailAddressNew;
        //详细地址补充文字
        private String visitAppendAddressNew;
        //所属省代码
        private String visitProvinceCodeNew;
        //所属市代码
        private String visitCityCodeNew;
        //所属县（区）代码
        private String visitCountyCodeNew;
        //所属街道代码
        private String visitStreetCodeNew;
        //所属社区(居委会)代码
        private String visitCommunityCodeNew;

        /**
         * Voice data and its length are both strings. voiceLength is not computed from voice, so
         * the two can disagree if set separately.
         */
        private String voice;
        private String voiceLength;

        /**
         * Colour strings for operators and volunteers are stored as given. Nothing relates their
         * entry count to the name strings.
         */
        private String operatorNameColors;
        private String volunteerNameColors;
        //部门数组
        private String volunteerDepartMents;
        /**
         * Kept alongside volunteerDepartMents. Each setter touches only its own field.
         */
        private String operatorDepartMents;

        //签到相关字段
        //回访照片
        private String visitMarkPhotos;
        /**
         * Separate from operatorName and operatorId, and nothing copies between the two pairs.
         */
        private String visitOperatorName;
        /**
         * Primitive, so an unset value reads as 0.
         */
        private long visitOperatorId;

        public long getVisitOperatorId() {
            return visitOperatorId;
        }

        public void setVisitOperatorId(long visitOperatorId) {
            this.visitOperatorId = visitOperatorId;
        }

        public String getVisitOperatorName() {
            return visitOperatorName;
        }

        public void setVisitOperatorName(String visitOperatorName) {
            this.visitOperatorName = visitOperatorName;
        }

        public String getBelongCityCode() {
            return belongCityCode;
        }

        public void setBelongCityCode(String belongCityCode) {
            this.belongCityCode = belongCityCode;
        }

        public String getBelongCity() {
            return belongCity;
        }

        public void setBelongCity(String belongCity) {
            this.belongCity = belongCity;
        }

        public String getBelongProvince() {
            return belongProvince;
        }

        public void setBelongProvince(String belongProvince) {
            this.belongProvince = belongProvince;
        }

        public String getBelongProvinceCode() {
            return belongProvinceCode;
        }

        public void setBelongProvinceCode(String belongProvinceCode) {
            this.belongProvinceCode = belongProvinceCode;
        }

        public String getVisitMarkPhotos() {
            return visitMarkPhotos;
        }

        public void setVisitMarkPhotos(String visitMarkPhotos) {
            this.visitMarkPhotos = visitMarkPhotos;
        }

        public String getVisitProvinceNew() {
            return visitProvinceNew;
        }

        public void setVisitProvinceNew(String visitProvinceNew) {
            this.visitProvinceNew = visitProvinceNew;
        }

        public String getVisitCityNew() {
            return visitCityNew;
        }

        public void setVisitCityNew(String visitCityNew) {
            this.visitCityNew = visitCityNew;
        }

        public String getVisitCountyNew() {
            return visitCountyNew;
        }

        public void setVisitCountyNew(String visitCountyNew) {
            this.visitCountyNew = visitCountyNew;
        }

        public String getVisitStreetNew() {
            return visitStreetNew;
        }

        public void setVisitStreetNew(String visitStreetNew) {
            this.visitStreetNew = visitStreetNew;
        }

        public String getVisitCommunityNew() {
            return visitCommunityNew;
        }

        public void setVisitCommunityNew(String visitCommunityNew) {
            this.visitCommunityNew = visitCommunityNew;
        }

        public String getVisitVillageNew() {
            return visitVillageNew;
        }

        public void setVisitVillageNew(String visitVillageNew) {
            this.visitVillageNew = visitVillageNew;
        }

        public String getVisitDetailAddressNew() {
            return visitDetailAddressNew;
        }

        public void setVisitDetailAddressNew(String visitDetailAddressNew) {
            this.visitDetailAddressNew = visitDetailAddressNew;
        }

        public String getVisitAppendAddressNew() {
            return visitAppendAddressNew;
        }

        public void setVisitAppendAddressNew(String visitAppendAddressNew) {
            this.visitAppendAddressNew = visitAppendAddressNew;
        }

        public String getVisitProvinceCodeNew() {
            return visitProvinceCodeNew;
        }

        public void setVisitProvinceCodeNew(String visitProvinceCodeNew) {
            this.visitProvinceCodeNew = visitProvinceCodeNew;
        }

        public String getVisitCityCodeNew() {
            return visitCityCodeNew;
        }

        public void setVisitCityCodeNew(String visitCityCodeNew) {
            this.visitCityCodeNew = visitCityCodeNew;
        }

        public String getVisitCountyCodeNew() {
            return visitCountyCodeNew;
        }

        public void setVisitCountyCodeNew(String visitCountyCodeNew) {
            this.visitCountyCodeNew = visitCountyCodeNew;
        }

        public String getVisitStreetCodeNew() {
            return visitStreetCodeNew;
        }

        public void setVisitStreetCodeNew(String visitStreetCodeNew) {
            this.visitStreetCodeNew = visitStreetCodeNew;
        }

        public String getVisitCommunityCodeNew() {
            return visitCommunityCodeNew;
        }

        public void setVisitCommunityCodeNew(String visitCommunityCodeNew) {
            this.visitCommunityCodeNew = visitCommunityCodeNew;
        }


        /**
         * These setters are grouped here while their getters sit near the end of the class. Each
         * one only replaces its own field.
         */
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setVolunteerIds(String volunteerIds) {
            this.volunteerIds = volunteerIds;
        }

        public void setVolunteerNames(String volunteerNames) {
            this.volunteerNames = volunteerNames;
        }


        public void setVolunteerDepartMents(String volunteerDepartMents) {
            this.volunteerDepartMents = volunteerDepartMents;
        }


        public void setVolunteerNameColors(String volunteerNameColors) {
            this.volunteerNameColors = volunteerNameColors;
        }

        public String getVoice() {
            return voice;
        }


        public String getVoiceLength() {
            return voiceLength;
        }


        public void setVoiceLength(String voiceLength) {
            this.voiceLength = voiceLength;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getOperatorDepartMents() {
            return operatorDepartMents;
        }

        public void setOperatorDepartMents(String operatorDepartMents) {
            this.operatorDepartMents = operatorDepartMents;
        }

        public String getOperatorNameColors() {
            return operatorNameColors;
        }

        public void setOperatorNameColors(String operatorNameColors) {
            this.operatorNameColors = operatorNameColors;
        }

        public WorkTask getWorkTask() {
            return workTask;
        }

        public void setWorkTask(WorkTask workTask) {
            this.workTask = workTask;
        }

        /**
         * Under JavaBeans naming, isAll() and setAll() expose this field as a property called
         * "all", not "isAll". Tools that map by accessor names will use that shorter name.
         */
        public boolean isAll() {
            return isAll;
        }

        /**
         * Writes the isAll field; the parameter name all matches the bean property name that the
         * accessors produce.
         */
        public void setAll(boolean all) {
            isAll = all;
        }

        public String getOperatorIds() {
            return operatorIds;
        }

        public void setOperatorIds(String operatorIds) {
            this.operatorIds = operatorIds;
        }

        public String getOperatorNames() {
            return operatorNames;
        }

        public void setOperatorNames(String operatorNames) {
            this.operatorNames = operatorNames;
        }

        public String getExternalNames() {
            return externalNames;
        }

        public void setExternalNames(String externalNames) {
            this.externalNames = externalNames;
        }

        public String getVisitingMethod() {
            return visitingMethod;
        }

        public void setVisitingMethod(String visitingMethod) {
            this.visitingMethod = visitingMethod;
        }

        public Customer getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(Customer customerInfo) {
            this.customerInfo = customerInfo;
        }

        public String getBelongCountyCode() {
            return belongCountyCode;
        }

        public void setBelongCountyCode(String belongCountyCode) {
            this.belongCountyCode = belongCountyCode;
        }

        public String getBelongStreetCode() {
            return belongStreetCode;
        }

        public void setBelongStreetCode(String belongStreetCode) {
            this.belongStreetCode = belongStreetCode;
        }

        public String getBelongCommunityCode() {
            return belongCommunityCode;
        }

        public void setBelongCommunityCode(String belongCommunityCode) {
            this.belongCommunityCode = belongCommunityCode;
        }

        public String getVisitCityCode() {
            return visitCityCode;
        }

        public void setVisitCityCode(String visitCityCode) {
            this.visitCityCode = visitCityCode;
        }

        public String getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(String imgWidth) {
            this.imgWidth = imgWidth;
        }

        public String getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(String imgHeight) {
            this.imgHeight = imgHeight;
        }

        public String getVisitCity() {
            return visitCity;
        }

        public void setVisitCity(String visitCity) {
            this.visitCity = visitCity;
        }

        public String getVisitTimes() {
            return visitTimes;
        }

        public void setVisitTimes(String visitTimes) {
            this.visitTimes = visitTimes;
        }

        public long getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(long operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getVisitAddress() {
            return visitAddress;
        }

        public void setVisitAddress(String visitAddress) {
            this.visitAddress = visitAddress;
        }

        public String getBelongRegion() {
            return belongRegion;
        }

        public void setBelongRegion(String belongRegion) {
            this.belongRegion = belongRegion;
        }

        public String getBelongCounty() {
            return belongCounty;
        }

        public void setBelongCounty(String belongCounty) {
            this.belongCounty = belongCounty;
        }

        public String getBelongStreet() {
            return belongStreet;
        }

        public void setBelongStreet(String belongStreet) {
            this.belongStreet = belongStreet;
        }

        public String getBelongCommunity() {
            return belongCommunity;
        }

        public void setBelongCommunity(String belongCommunity) {
            this.belongCommunity = belongCommunity;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVisitContent() {
            return visitContent;
        }

        public void setVisitContent(String visitContent) {
            this.visitContent = visitContent;
        }

        public String getVisitPhotos() {
            return visitPhotos;
        }

        public void setVisitPhotos(String visitPhotos) {
            this.visitPhotos = visitPhotos;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCreateTimes() {
            return createTimes;
        }

        public void setCreateTimes(String createTimes) {
            this.createTimes = createTimes;
        }

        /**
         * Returns 0 when no id was assigned, because the field is primitive.
         */
        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public String getVolunteerNames() {
            return volunteerNames;
        }

        public String getVolunteerIds() {
            return volunteerIds;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getVolunteerNameColors() {
            return volunteerNameColors;
        }

        public String getVolunteerDepartMents() {
            return volunteerDepartMents;
        }
    }
}
