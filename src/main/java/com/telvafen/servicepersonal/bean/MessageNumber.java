/*
 * Holds four message-related counters alongside what Result provides; each is a plain int with a
 * getter and a setter and no derived logic.
 */
package com.telvafen.servicepersonal.bean;

public class MessageNumber extends Result {

    /**
     * saturationCount : 6
     * serveOrdernotRead : 0
     * acceptCount : 1
     * taskCount : 0
     */

    private int saturationCount;
    /**
     * Ints default to 0, so a counter never set reads the same as a real zero; negative values are
     * not rejected.
     */
    private int serveOrdernotRead;
    private int acceptCount;
    private int taskCount;

    public int getSaturationCount() {
        return saturationCount;
    }

    public void setSaturationCount(int saturationCount) {
        this.saturationCount = saturationCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getServeOrdernotRead() {
        return serveOrdernotRead;
    }

    public void setServeOrdernotRead(int serveOrdernotRead) {
        this.serveOrdernotRead = serveOrdernotRead;
    }

    public int getAcceptCount() {
        return acceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        this.acceptCount = acceptCount;
    }
}
