package com.telvafen.servicepersonal.utils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 字符串处理工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null 转为 "" */
    public static String toEmpty(Object o) {
        return o == null ? "" : o.toString();
    }

    /** 金额保留两位小数（四舍五入） */
    public static double setMoney(double money) {
        return new BigDecimal(Double.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /** 时间去掉秒：yyyy-MM-dd HH:mm */
    public static String conversionTimeFormat(String time) {
        String s = MaDateUtil.getStringByFormat(time, "yyyy-MM-dd HH:mm");
        return s == null ? time : s;
    }

    /** 时间转为 yyyy年MM月dd日 HH:mm */
    public static String getDateString2(String time) {
        String s = MaDateUtil.getStringByFormat(time, "yyyy年MM月dd日 HH:mm");
        return s == null ? time : s;
    }

    public static String[] splitStringWhitCommas(String s) {
        return isEmpty(s) ? new String[0] : s.split(",");
    }

    /** 密码须同时包含字母和数字，且只含字母、数字 */
    public static boolean ispsd(String psd) {
        return psd != null && psd.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]+$");
    }

    /** 相差天数：date2 - date1（yyyy-MM-dd），大于0表示date2较晚 */
    public static int calDateDifferentDay(String date1, String date2) {
        Date d1 = MaDateUtil.getDateByFormat(date1, "yyyy-MM-dd");
        Date d2 = MaDateUtil.getDateByFormat(date2, "yyyy-MM-dd");
        if (d1 == null || d2 == null) {
            return 0;
        }
        return MaDateUtil.getOffectDay(d2.getTime(), d1.getTime());
    }
}
