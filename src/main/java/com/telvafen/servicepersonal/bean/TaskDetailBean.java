/*
 * Holds one task's summary in entity, a recordCount, and a list of CustomerListEntity.Customer
 * records, added to whatever Result carries. EntityBean is a static nested class, so it can be
 * created on its own without an enclosing TaskDetailBean.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class TaskDetailBean extends Result {
    private EntityBean entity;
    /**
     * recordCount is stored on its own and is not computed from list, so nothing here keeps it
     * equal to the list's size.
     */
    private int recordCount;
    /**
     * Reuses the Customer type declared inside CustomerListEntity rather than a type of its own;
     * null until setList is called.
     */
    private List<CustomerListEntity.Customer> list;

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public List<CustomerListEntity.Customer> getList() {
        return list;
    }

    public void setList(List<CustomerListEntity.Customer> list) {
        this.list = list;
    }

    public static class EntityBean {
        private String endDate;
        private String startDate;
        /**
         * taskId is an int here, whereas TaskListEntity.ListBean stores taskId as a String, so
         * moving it between the two needs a parse or a toString.
         */
        private int taskId;
        /**
         * isAchieve and taskStatus are plain ints; this class defines no constants and no check
         * for which values are allowed.
         */
        private int isAchieve;
        private int taskStatus;
        private int oldManCount;
        /**
         * oldManAchievePercent and saturation are strings, while oldManCount, oldManAchieveNum and
         * oldManuUnAchieveNum are ints; nothing here checks that the achieved and unachieved
         * counts add up to oldManCount.
         */
        private String oldManAchievePercent;
        private int oldManAchieveNum;
        private int oldManuUnAchieveNum;
        private String saturation;

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getSaturation() {
            return saturation;
        }

        public void setSaturation(String saturation) {
            this.saturation = saturation;
        }

        public int getOldManAchieveNum() {
            return oldManAchieveNum;
        }

        public void setOldManAchieveNum(int oldManAchieveNum) {
            this.oldManAchieveNum = oldManAchieveNum;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getOldManuUnAchieveNum() {
            return oldManuUnAchieveNum;
        }

        public void setOldManuUnAchieveNum(int oldManuUnAchieveNum) {
            this.oldManuUnAchieveNum = oldManuUnAchieveNum;
        }

        public String getOldManAchievePercent() {
            return oldManAchievePercent;
        }

        public void setOldManAchievePercent(String oldManAchievePercent) {
            this.oldManAchievePercent = oldManAchievePercent;
        }

        public int getOldManCount() {
            return oldManCount;
        }

        public void setOldManCount(int oldManCount) {
            this.oldManCount = oldManCount;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getIsAchieve() {
            return isAchieve;
        }

        public void setIsAchieve(int isAchieve) {
            this.isAchieve = isAchieve;
        }
    }
}
