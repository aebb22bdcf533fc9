/*
 * Keeps one app-wide stack of open activities in a shared instance. addActivity pushes and
 * currentActivity reads the one added last. The finish methods remove entries and call finish on
 * them, and appExit ends the process after the stack is emptied.
 */
package com.telvafen.servicepersonal.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Appends without a duplicate check, so adding the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    /**
     * 栈顶的Activity，栈空时为null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 只移出栈，不finish（Activity自己finish时调用）
     */
    public void finishActivityNoFinish(Activity activity) {
        // Removes only the first matching entry.
        activityStack.remove(activity);
    }

    /**
     * 结束该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy so entries can be removed from the stack inside the loop. The class must
        // match exactly, so subclasses are left running.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 栈中该类的Activity，没有时为null
     */
    public Activity getActivity(Class<?> cls) {
        // Scans from the bottom, so when several activities match, the oldest is returned.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束除栈顶外的所有Activity
     */
    public void delOtherActivity() {
        Activity current = currentActivity();
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity != current) {
                // The activity that was on top when the call began is kept; every other entry is
                // removed and finished.
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // finish() 会回调 finishActivityNoFinish 修改栈，所以遍历副本
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void appExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
