/*
 * Holds the past week's health readings; each entry carries an update date, blood value, heart
 * rate, result name and detail URL, all as strings. Several names differ from HealthDataMonth
 * (updateDate versus measureTime, bloodValue versus blood), so the two entry types cannot be
 * swapped.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 近一周的健康数据
 */
public class HealthDataWeek extends Result {
    private List<WeekDateListBean> weekDateList;

    public List<WeekDateListBean> getWeekDateList() {
        return weekDateList;
    }

    public static class WeekDateListBean {
        private String updateDate;
        private String bloodValue;
        private String heartRate;
        private String resultName;
        private String detailUrl;

        public String getUpdateDate() {
            return updateDate;
        }

        public String getBloodValue() {
            return bloodValue;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getResultName() {
            return resultName;
        }

        public String getDetailUrl() {
            return detailUrl;
        }
    }
}
