/*
 * Holds a task list result: a single ListBean in entity, a list of ListBean items, and two
 * counters, finshCount and notStartCount, on top of Result. ListBean is a non-static inner class,
 * so each instance needs an enclosing TaskListEntity and is created as outer.new ListBean().
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class TaskListEntity  extends Result{
    private ListBean entity;

    /**
     * finshCount and notStartCount are stored separately and are not derived from list or from the
     * items' isAchieve values.
     */
    private int finshCount;

    private int notStartCount;

    /**
     * Uses the same ListBean type as entity, so one class describes both the single item and each
     * entry of the list; null until setList is called.
     */
    private List<ListBean> list;

    public  ListBean getEntity() {
        return entity;
    }

    public  void setEntity(ListBean entity) {
        this.entity = entity;
    }

    public  int getFinshCount() {
        return finshCount;
    }

    public  void setFinshCount(int finshCount) {
        this.finshCount = finshCount;
    }

    public  int getNotStartCount() {
        return notStartCount;
    }

    public  void setNotStartCount(int notStartCount) {
        this.notStartCount = notStartCount;
    }

    public  List<ListBean> getList() {
        return list;
    }

    public  void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Unlike TaskDetailBean.EntityBean this type is neither static nor Serializable, and its field
     * names are a subset of that bean's.
     */
    public class ListBean{
        private String endDate;
        private String startDate;
        private int isAchieve;
        /**
         * taskId is a String here but an int in TaskDetailBean.EntityBean, so passing it between
         * them needs a conversion.
         */
        private String taskId;
        private int oldManCount;
        private String oldManAchievePercent;
        private int oldManAchieveNum;
        private String saturation;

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

        public int getIsAchieve() {
            return isAchieve;
        }

        public void setIsAchieve(int isAchieve) {
            this.isAchieve = isAchieve;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
