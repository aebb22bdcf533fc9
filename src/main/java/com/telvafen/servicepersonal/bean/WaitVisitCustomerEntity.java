/*
 * Holds one page of people to visit for a response, plus two counts, on top of whatever Result
 * carries. Each entry is an OldPeoplelist whose accessors store and return values exactly as
 * given, with no checks.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class WaitVisitCustomerEntity  extends Result {

    /**
     * oldPeopleId : 633
     * oldPeopleSex : 1
     * visitingLabel : 0
     * visitingMethod : 2
     * infoIntegrity : 1
     */


    private List<OldPeoplelist> oldPeoplelist;
    /**
     * Not derived from oldPeoplelist.size(); it is stored exactly as set.
     */
    private int totalCount;
    /**
     * A second count that is independent of both totalCount and the list length.
     */
    private int searchCount;

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setOldPeoplelist(List<OldPeoplelist> oldPeoplelist) {
        this.oldPeoplelist = oldPeoplelist;
    }

    public List<OldPeoplelist> getOldPeoplelist() {
        return oldPeoplelist;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Non-static inner class that is not declared Serializable. Code outside the entity must
     * create it as entity.new OldPeoplelist().
     */
    public class OldPeoplelist {
        private String oldPeopleName;
        /**
         * Primitive, so it reads 0 when unset.
         */
        private long oldPeopleId;
        /**
         * Sex, label, method and integrity are all strings, so compare them as text rather than as
         * ints.
         */
        private String oldPeopleSex;
        private String visitingLabel;
        private String mobilePhone;
        private String visitingMethod;
        private String infoIntegrity;

        public long getOldPeopleId() {
            return oldPeopleId;
        }

        public void setOldPeopleId(long oldPeopleId) {
            this.oldPeopleId = oldPeopleId;
        }

        public void setVisitingMethod(String visitingMethod) {
            this.visitingMethod = visitingMethod;
        }

        public String getVisitingMethod() {
            return visitingMethod;
        }

        public void setInfoIntegrity(String infoIntegrity) {
            this.infoIntegrity = infoIntegrity;
        }

        public String getInfoIntegrity() {
            return infoIntegrity;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setVisitingLabel(String visitingLabel) {
            this.visitingLabel = visitingLabel;
        }

        public String getVisitingLabel() {
            return visitingLabel;
        }

        public void setOldPeopleName(String oldPeopleName) {
            this.oldPeopleName = oldPeopleName;
        }

        public String getOldPeopleName() {
            return oldPeopleName;
        }

        public void setOldPeopleSex(String oldPeopleSex) {
            this.oldPeopleSex = oldPeopleSex;
        }

        public String getOldPeopleSex() {
            return oldPeopleSex;
        }
    }
}
