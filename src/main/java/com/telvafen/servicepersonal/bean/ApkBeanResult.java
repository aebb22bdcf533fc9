/*
 * Update info from the server. versionCode arrives as a string while AppVersionInfo.getVersionCode
 * returns an int, so comparing the two needs a conversion.
 */
package com.telvafen.servicepersonal.bean;

/**
 * 版本更新信息
 */
public class ApkBeanResult extends Result {
    private AppversionBean appversion;

    public AppversionBean getAppversion() {
        return appversion;
    }

    public static class AppversionBean {
        private String versionCode;
        private int isUpdate;
        private String url;

        public String getVersionCode() {
            return versionCode;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getUrl() {
            return url;
        }
    }
}
