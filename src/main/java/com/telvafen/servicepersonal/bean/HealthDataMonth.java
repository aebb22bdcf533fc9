/*
 * Holds one month of health readings as a list of entries, each with a measure time, blood value,
 * heart rate and result name stored as strings, so any numeric use needs parsing by the caller.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 某月的健康数据
 */
public class HealthDataMonth extends Result {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String measureTime;
        private String blood;
        private String heartRate;
        private String resultName;

        public String getMeasureTime() {
            return measureTime;
        }

        public String getBlood() {
            return blood;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getResultName() {
            return resultName;
        }
    }
}
