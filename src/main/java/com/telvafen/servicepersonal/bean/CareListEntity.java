/*
 * Page of care records that reuses CustomerDetailEntity.CareInfoList, with recordCount as a
 * separate total.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 关怀记录分页列表
 */
public class CareListEntity extends Result {
    private List<CustomerDetailEntity.CareInfoList> list;
    private int recordCount;

    public List<CustomerDetailEntity.CareInfoList> getList() {
        return list;
    }

    public int getRecordCount() {
        return recordCount;
    }
}
