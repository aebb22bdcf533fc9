/*
 * Holds the process-wide app status in one shared instance. It starts at 0 in each new process and
 * keeps that value until setAppStatus changes it.
 */
package com.telvafen.servicepersonal.applications;

/**
 * 应用状态：0 进程被回收后重建（未经启动页），1 已从启动页正常启动。
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = 0;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
