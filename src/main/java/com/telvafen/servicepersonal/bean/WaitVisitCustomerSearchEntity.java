/*
 * Holds search results as a list of the OldPeoplelist entries defined in WaitVisitCustomerEntity,
 * plus a total count stored independently of that list's size.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class WaitVisitCustomerSearchEntity extends Result {

    private int totalCount;
    /**
     * Each entry here is bound to a WaitVisitCustomerEntity instance, because OldPeoplelist is an
     * inner class.
     */
    private List<WaitVisitCustomerEntity.OldPeoplelist> resultList;

    public List<WaitVisitCustomerEntity.OldPeoplelist> getResultList() {
        return resultList;
    }

    public void setResultList(List<WaitVisitCustomerEntity.OldPeoplelist> resultList) {
        this.resultList = resultList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
