/*
 * Converts status strings to constants by exact name, falling back to DEF for null or unknown
 * input.
 */
package com.telvafen.servicepersonal.app;

public enum OrderStatusEnum {
    paidanzhong,
    yixiadan,
    yijiedan,
    yizhifu,
    yipaidan,
    fuwukaishi,
    fuwuwancheng,
    yiqueren,
    yipingjia,
    shenqingtuikuan,
    tuikuanyishouli,
    yituikuan,
    yiquxiao,
    yishixiao,
    beituihui,
    DEF;

    public static OrderStatusEnum getValueOf(String value) {
        try {
            if (value == null) return DEF;
            // valueOf matches case exactly, so "YIXIADAN" returns DEF.
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return DEF;
        }
    }


}
