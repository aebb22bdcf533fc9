/*
 * Holds a list of selectable equipment models, each pairing a category name with a model name,
 * alongside the status fields inherited from Result.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选设备型号
 */
public class EquipmentResult extends Result {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implements Serializable itself, so one entry can be written with Java serialization apart
     * from its enclosing result.
     */
    public static class ListBean implements Serializable {
        private String categoryName;
        private String modelName;

        public String getCategoryName() {
            return categoryName;
        }

        public String getModelName() {
            return modelName;
        }
    }
}
