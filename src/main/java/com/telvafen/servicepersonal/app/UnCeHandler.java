/*
 * Logs any uncaught exception with its thread name, then passes it to the default handler that was
 * set when this one was built. The constructor does not install itself, so the handler takes
 * effect only once it is set as the default.
 */
package com.telvafen.servicepersonal.app;

import android.app.Application;
import android.util.Log;

/**
 * 未捕获异常处理：记录日志后交给原来的处理器
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "UnCeHandler";
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public UnCeHandler(Application application) {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // 重复安装时不层层包裹
        mDefaultHandler = handler instanceof UnCeHandler ? ((UnCeHandler) handler).mDefaultHandler : handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
