/*
 * Base for the response beans that extend it, holding success, message and loginFlag, all of which
 * outside code can read but not set.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分，loginFlag 为 0 表示需要重新登录
 */
public class Result implements Serializable {
    private boolean success;
    private String message;
    private int loginFlag;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    /**
     * loginFlag is an int that defaults to 0, so a Result whose flag was never assigned reports
     * true here; a flag of 1 reports false.
     */
    public boolean isNeedLoginAgain() {
        return loginFlag == 0;
    }
}
