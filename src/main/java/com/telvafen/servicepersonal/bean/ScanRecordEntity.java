/*
 * Holds a batch of scan records as a Result subtype: list holds ScanDetialEntity rows, each of
 * which can point to a CustomerInfo, and totalSize is a separate count. Nothing ties totalSize to
 * list.size(), since each is set independently.
 */
package com.telvafen.servicepersonal.bean;

import java.util.List;

public class ScanRecordEntity extends Result {
    private List<ScanDetialEntity> list;
    private int totalSize;

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<ScanDetialEntity> list) {
        this.list = list;
    }

    public List<ScanDetialEntity> getList() {
        return list;
    }

    /**
     * Non-static inner class, as is CustomerInfo, so every instance needs an enclosing
     * ScanRecordEntity.
     */
    public class ScanDetialEntity {
        private int Id;
        private String locationAddress;
        private String createTime;
        /**
         * Null until set, so check it before calling getName() or getId() on it.
         */
        private CustomerInfo customerInfo;

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCustomerInfo(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }


        public String getLocationAddress() {
            return locationAddress;
        }


        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getId() {
            return Id;
        }
    }

    public class CustomerInfo {
        private String name;
        private int Id;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getId() {
            return Id;
        }
    }

}
