/*
 * Search history response: a list of CustomerListEntity.Customer entries.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 客户搜索历史
 */
public class CustomerHistoryListEntity extends Result {
    private List<CustomerListEntity.Customer> list;

    public List<CustomerListEntity.Customer> getList() {
        return list;
    }
}
