/*
 * Holds a list of rescue events plus four counts. The list entries are Serializable and can be
 * edited after loading through their setters. MessageList also reuses ListBean for its emergency
 * task payload.
 */
package com.telvafen.servicepersonal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 救助事件列表及各状态数量
 */
public class Rescue extends Result {
    /**
     * The four counts are separate fields that this class never computes from list, so they need
     * not match the number of entries with a given status. Names such as noExecueteSize are kept
     * as spelled, and the getters mirror them.
     */
    private int noExecueteSize;
    private int nofinishSize;
    private int finishSize;
    private int searchSize;
    private List<ListBean> list;

    public int getNoExecueteSize() {
        return noExecueteSize;
    }

    public int getNofinishSize() {
        return nofinishSize;
    }

    public int getFinishSize() {
        return finishSize;
    }

    public int getSearchSize() {
        return searchSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable independently of Rescue, so a single event can be written with Java
     * serialization without its list.
     */
    public static class ListBean implements Serializable {
        private int Id;
        private String content;
        private String createTime;
        // 1 未执行，2 未完成，3 已完成
        private int status;
        // 本地标记：去执行（true）还是无法执行（false）
        private boolean execute;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isExecute() {
            return execute;
        }

        public void setExecute(boolean execute) {
            this.execute = execute;
        }
    }
}
