/*
 * Turns a failed network request's exception into a short toast and logs its message. The
 * constructor does all the work when the object is created. It picks a toast by the exception's
 * type and, for I/O and socket errors, by the exact message text. It then writes the message to
 * the error log, tagged with the app's package code path.
 */
package com.telvafen.servicepersonal.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.telvafen.servicepersonal.base.CustomizeException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 网络请求 异常处理
 */
public class RequestError {
    /**
     * 弹出 警告
     *
     * @param context
     * @param e
     */
    public RequestError(Context context, Exception e) {
        // The prompt is shown before logging. Because of the "" + prefix, a null message is logged
        // as the text "null" instead of failing.
        displayPrompt(context, e);
        Log.e(context.getPackageCodePath(), "" + e.getMessage());
    }

    /**
     * 根据异常类型 显示 提示
     *
     * @param context
     * @param e
     */
    private void displayPrompt(Context context, Exception e) {
        //自定义异常 直接显示异常信息
        if (e instanceof CustomizeException) {
            // A CustomizeException's message is shown as it is. The return stops the checks below
            // from adding a second toast.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        //IO异常 按服务器返回信息提示
        if (e instanceof IOException) {
            // Adding "" turns a null message into "null", so the switch never gets null and falls
            // to default. The match is on exact text: "request failed , reponse's code is : 404"
            // gives the file-not-found toast, and "Canceled" shows nothing.
            switch ("" + e.getMessage()) {
                case "Canceled":
                    break;
                case "request failed , reponse's code is : 404":
                    Toast.makeText(context, "无法找到服务器文件", Toast.LENGTH_SHORT).show();
                    break;
                case "request failed , reponse's code is : 500":
                    Toast.makeText(context, "内部服务器错误", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;

            }
        }

        //Socket 异常 链接异常
        if (e instanceof SocketException) {
            // The type checks below are not exclusive. ConnectException is a subclass of
            // SocketException, so a ConnectException with the message "Connection reset" shows two
            // toasts.
            if ("Connection reset".equals(e.getMessage())) {
                Toast.makeText(context, "连接复位", Toast.LENGTH_SHORT).show();
            }

        }
        //网络链接异常
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "请求超时", Toast.LENGTH_SHORT).show();
        }
        //json解析异常,抛出解析出错
        if (e instanceof JsonSyntaxException) {
            Toast.makeText(context, "数据格式不对，解析出错", Toast.LENGTH_SHORT).show();
        }
        //json解析异常,解析出错,数据格式不正确
        if (e instanceof MalformedJsonException) {
            Toast.makeText(context, "数据格式不对，解析出错", Toast.LENGTH_SHORT).show();
        }

        // A refused connection and an unresolved host both show the same "try again later"
        // message.
        if (e instanceof ConnectException) {
            Toast.makeText(context, "网络好像走丢了,请稍后重试", Toast.LENGTH_SHORT).show();
        }

        if (e instanceof UnknownHostException) {
            Toast.makeText(context, "网络好像走丢了,请稍后重试", Toast.LENGTH_SHORT).show();
        }

    }

}
