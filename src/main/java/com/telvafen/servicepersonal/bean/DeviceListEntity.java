/*
 * Carries a list of device entries on top of the shared Result status fields; each entry holds
 * just a model name, which no code in this class assigns.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 老人现有设备
 */
public class DeviceListEntity extends Result {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String modelName;

        public String getModelName() {
            return modelName;
        }
    }
}
