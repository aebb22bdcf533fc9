/*
 * Holds only an empty nested MallListBean with no fields or methods, and does not extend Result.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 商城列表
 */
public class MallLuoBoBean {

    public static class MallListBean {
    }
}
