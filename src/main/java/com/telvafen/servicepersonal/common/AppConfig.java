/*
 * Fixes the server base URL once, when the class is first loaded, so later property changes do not
 * reach HTTP_URL.
 */
package com.telvafen.servicepersonal.common;

import com.telvafen.servicepersonal.BuildConfig;

/**
 * 服务器地址。默认取 BuildConfig.API_ENV，系统属性 servicepersonal.api 可另指地址。
 */
public class AppConfig {
    public static String HTTP_URL = baseUrl(System.getProperty("servicepersonal.api", BuildConfig.API_ENV));

    /**
     * Trims, then adds a slash only if absent: " x/api " gives "x/api/", while "x/api/" stays as
     * it is.
     */
    private static String baseUrl(String url) {
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
