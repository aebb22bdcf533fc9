/*
 * Carries a list of DateList entries, each pairing a list of date-time strings with a list of year
 * numbers. The class only stores and returns these lists, and nothing here keeps the two lists in
 * step.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class HealthDataAll extends Result {

    private List<DateList> dateList;

    public void setDateList(List<DateList> dateList) {
        this.dateList = dateList;
    }

    public List<DateList> getDateList() {
        return dateList;
    }

    public class DateList {
        private List<String> dateTimeList;
        private List<Integer> year;

        public void setDateTimeList(List<String> dateTimeList) {
            this.dateTimeList = dateTimeList;
        }

        public List<String> getDateTimeList() {
            return dateTimeList;
        }

        public void setYear(List<Integer> year) {
            this.year = year;
        }

        public List<Integer> getYear() {
            return year;
        }
    }
}
