package com.telvafen.servicepersonal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期处理工具
 */
public class MaDateUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** 按 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd HH:mm / yyyy-MM-dd 解析后转成目标格式，失败返回null */
    public static String getStringByFormat(String date, String format) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        for (String p : PATTERNS) {
            String s = getStringByFormat(date, p, format);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public static String getStringByFormat(String date, String fromFormat, String toFormat) {
        Date d = getDateByFormat(date, fromFormat);
        return d == null ? null : new SimpleDateFormat(toFormat).format(d);
    }

    public static String getStringByFormat(long millis, String format) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    public static String getStringByFormat(Date date, String format) {
        return date == null ? null : new SimpleDateFormat(format).format(date);
    }

    public static Date getDateByFormat(String date, String format) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        try {
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 日期转毫秒时间戳 */
    public static long dateToStamp(String date, String format) throws ParseException {
        if (date == null) {
            throw new ParseException("null", 0);
        }
        return new SimpleDateFormat(format).parse(date).getTime();
    }

    /** 日期转秒级时间戳，解析失败返回"0" */
    public static String date2TimeStamp(String date, String format) {
        try {
            return String.valueOf(dateToStamp(date, format) / 1000);
        } catch (ParseException e) {
            return "0";
        }
    }

    /** 秒数转时长描述，如 1小时5分钟 */
    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) {
            return h + "小时" + m + "分钟";
        }
        if (m > 0) {
            return m + "分钟";
        }
        return s + "秒";
    }

    /** 距服务时间的剩余时间描述，已过或超过一天返回"" */
    public static String formatDateStr2Desc(String date) {
        Date d = getDateByFormat(date, "yyyy-MM-dd HH:mm:ss");
        if (d == null) {
            d = getDateByFormat(date, "yyyy-MM-dd HH:mm");
        }
        if (d == null) {
            return "";
        }
        long minutes = (d.getTime() - System.currentTimeMillis()) / 60000;
        if (minutes < 0 || minutes >= 24 * 60) {
            return "";
        }
        if (minutes < 60) {
            return "剩余" + Math.max(minutes, 1) + "分钟";
        }
        return "剩余" + minutes / 60 + "小时";
    }

    public static String getAge(String birthday) {
        Date d = getDateByFormat(birthday, "yyyy-MM-dd");
        if (d == null) {
            return "";
        }
        Calendar b = Calendar.getInstance();
        b.setTime(d);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH) || now.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /** 星期几，如 周一 */
    public static String getWeekNumber1(String date, String format) {
        Date d = getDateByFormat(date, format);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 相差天数：time1 - time2 */
    public static int getOffectDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        long d1 = startOfDay(c1), d2 = startOfDay(c2);
        return (int) Math.round((d1 - d2) / 86400000d);
    }

    /** 相差分钟：time1 - time2 */
    public static int getOffectMinutes(long time1, long time2) {
        return (int) ((time1 - time2) / 60000);
    }

    /** 相差分钟：date1 - date2，格式 yyyy-MM-dd HH:mm */
    public static long getOffectMinutes(String date1, String date2) {
        Date d1 = getDateByFormat(date1, "yyyy-MM-dd HH:mm");
        Date d2 = getDateByFormat(date2, "yyyy-MM-dd HH:mm");
        if (d1 == null || d2 == null) {
            return 0;
        }
        return (d1.getTime() - d2.getTime()) / 60000;
    }

    /** 是否为今天，格式 yyyy-MM-dd */
    public static boolean isToday(String date) {
        return date != null && date.equals(getCurrentDate("yyyy-MM-dd"));
    }

    private static long startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
