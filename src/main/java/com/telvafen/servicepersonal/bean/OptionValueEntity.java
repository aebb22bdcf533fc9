/*
 * Wraps a list of dictionary options, each exposing a single key string with no setter.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 数据字典选项
 */
public class OptionValueEntity extends Result {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
