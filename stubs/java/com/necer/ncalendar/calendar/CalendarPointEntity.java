// Small replacement for ncalendar: the Gson bean of the calendar-point answer (days that have items).
package com.necer.ncalendar.calendar;

import java.util.List;

public class CalendarPointEntity {
    private boolean success;
    private int loginFlag;
    private String message;
    private List<PointEntity> list;

    public boolean getSuccess() {
        return success;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public String getMessage() {
        return message;
    }

    public List<PointEntity> getList() {
        return list;
    }

    public static class PointEntity {
        private String date;

        public String getDate() {
            return date;
        }
    }
}
