/*
 * Holds one rescue task's detail as a Result subtype, with the data kept in EntityBean. Most
 * getters return fields exactly as stored. executeTime and createTime are passed through
 * MaDateUtil.getStringByFormat with a display pattern whenever they are non-empty, while the
 * fields themselves keep the raw text.
 */
package com.telvafen.servicepersonal.bean;

import android.text.TextUtils;

import com.telvafen.servicepersonal.utils.MaDateUtil;

public class RescueDetails extends Result {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public static class EntityBean {
        private String executeTime;
        private String executeContent;
        private String oldManName;
        /**
         * oldManId is text, unlike the int ids used by other classes in this package.
         */
        private String oldManId;
        private String content;
        private String taskPhotos;
        private String address;
        private String createTime;
        private String executePhotos;
        /**
         * Defaults to false, so a value that was never set reads as not deleted.
         */
        private boolean oldManDeleted;


        public boolean isOldManDeleted() {

            return oldManDeleted;
        }

        public void setOldManDeleted(boolean oldManDeleted) {
            this.oldManDeleted = oldManDeleted;
        }

        public String getExecuteTime() {

            // TextUtils.isEmpty is true for both null and "", so those come back unchanged and are
            // never passed to the formatter.
            if (!TextUtils.isEmpty(executeTime)) {

                // Formatting happens on every read while the field keeps the raw text, so
                // setExecuteTime(getExecuteTime()) would store the shortened MM-dd HH:mm form
                // instead of the original value.
                return MaDateUtil.getStringByFormat(executeTime, "MM-dd HH:mm");
            }

            return executeTime;
        }

        public void setExecuteTime(String executeTime) {
            this.executeTime = executeTime;
        }

        public String getExecuteContent() {
            return executeContent;
        }

        public void setExecuteContent(String executeContent) {
            this.executeContent = executeContent;
        }

        public String getExecutePhotos() {
            return executePhotos;
        }

        public void setExecutePhotos(String executePhotos) {
            this.executePhotos = executePhotos;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreateTime() {
            if (!TextUtils.isEmpty(createTime)) {
                // Uses the same steps as getExecuteTime but with the full yyyy-MM-dd HH:mm:ss
                // pattern; reading never changes the stored value.
                return MaDateUtil.getStringByFormat(createTime, "yyyy-MM-dd HH:mm:ss");
            }

            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOldManName() {
            return oldManName;
        }

        public void setOldManName(String oldManName) {
            this.oldManName = oldManName;
        }

        public String getOldManId() {
            return oldManId;
        }

        public void setOldManId(String oldManId) {
            this.oldManId = oldManId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTaskPhotos() {
            return taskPhotos;
        }

        public void setTaskPhotos(String taskPhotos) {
            this.taskPhotos = taskPhotos;
        }
    }
}
