/*
 * Read-only holder, inheriting Result, for visit statistics: a totalSize plus one ListBean per
 * cycle, each with a cycle name, visit count, trend flag and ratio text.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

/**
 * 拜访统计（按周、月、年）
 */
public class VisitRecordCompute extends Result {
    private int totalSize;
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Returns null, not an empty list, when nothing filled the field, since it has neither an
     * initializer nor a setter.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cycleName;
        private int totalVisit;
        // 2 表示上升
        private int upOrdown;
        private String ratio;

        public String getCycleName() {
            return cycleName;
        }

        public int getTotalVisit() {
            return totalVisit;
        }

        public int getUpOrdown() {
            return upOrdown;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
