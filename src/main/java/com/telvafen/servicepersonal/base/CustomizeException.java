/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package com.telvafen.servicepersonal.base;

/**
 * 自定义异常，携带提示信息
 */
public class CustomizeException extends Exception {

    public CustomizeException(String string) {
        super(string);
    }
}
