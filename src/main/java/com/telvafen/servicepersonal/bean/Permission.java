/*
 * Holds a permission response as a Result subtype: five lists of ListBean entries (cover, help,
 * order, other and quick), each set and read on its own and null until set. The SerializedName
 * annotation shows that Gson maps the JSON for this class. ListBean's codeX is filled from the key
 * code, and the other fields match by their own names.
 */
package com.telvafen.servicepersonal.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Permission extends Result {

    private List<ListBean> coverList;
    private List<ListBean> helpList;
    private List<ListBean> orderList;
    private List<ListBean> otherList;
    private List<ListBean> quickList;

    public List<ListBean> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<ListBean> coverList) {
        this.coverList = coverList;
    }

    public List<ListBean> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<ListBean> helpList) {
        this.helpList = helpList;
    }

    public List<ListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ListBean> orderList) {
        this.orderList = orderList;
    }

    public List<ListBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<ListBean> otherList) {
        this.otherList = otherList;
    }

    public List<ListBean> getQuickList() {
        return quickList;
    }

    public void setQuickList(List<ListBean> quickList) {
        this.quickList = quickList;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing Permission, and code
     * outside this class must write permission.new ListBean(). PermissionList reuses this type for
     * its entries.
     */
    public class ListBean {

        private int Id;
        /**
         * Binds the JSON key code to codeX, so the Java field can be renamed safely as long as
         * this annotation stays.
         */
        @SerializedName("code")
        private String codeX;
        private String modelName;
        private String functionName;
        private String fullIconUrl;
        /**
         * numbers and image are ints with no range check and read 0 when absent, while fullIconUrl
         * reads null.
         */
        private int numbers;
        private int image;

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getNumbers() {
            return numbers;
        }

        public void setNumbers(int numbers) {
            this.numbers = numbers;
        }

        public String getFullIconUrl() {
            return fullIconUrl;
        }

        public void setFullIconUrl(String fullIconUrl) {
            this.fullIconUrl = fullIconUrl;
        }
    }
}
