package com.telvafen.servicepersonal.utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 字符串处理工具
 */
public class MaStringUtil {
    private static final String[] NUMS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** 接口返回值为空：null、""、"null" */
    public static boolean jsonIsEmpty(String s) {
        return isEmpty(s) || "null".equalsIgnoreCase(s.trim());
    }

    /** 依次拼接，空值（null、"null"）按 "" 处理 */
    public static String stringsIsEmpty(String... strings) {
        StringBuilder sb = new StringBuilder();
        if (strings != null) {
            for (String s : strings) {
                if (!jsonIsEmpty(s)) {
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }

    /** 地址拼接：省市区街道社区村居详细地址 */
    public static String stringsAdd(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        return stringsIsEmpty(s1, s2, s3, s4, s5, s6, s7);
    }

    /** 手机号为1开头的11位纯数字，固话为0开头（带区号）的11-12位纯数字 */
    public static boolean isMobileOrPhone(String s) {
        return s != null && s.matches("^(1\\d{10}|0\\d{10,11})$");
    }

    /** 数字转中文，如 2 -> 二，12 -> 十二 */
    public static String formatInteger(int n) {
        if (n < 0) {
            return "负" + formatInteger(-n);
        }
        if (n < 10) {
            return NUMS[n];
        }
        if (n < 100) {
            return (n / 10 == 1 ? "" : NUMS[n / 10]) + "十" + (n % 10 == 0 ? "" : NUMS[n % 10]);
        }
        return String.valueOf(n);
    }

    /** 金额按小数位数格式化（四舍五入），非数字原样返回 */
    public static String consumeFormat(String money, int scale) {
        try {
            return new BigDecimal(money.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return money;
        }
    }

    public static String list2String(List<String> list, char separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
