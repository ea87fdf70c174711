/*
 * Holds a paged list of user records as typed fields: the outer class extends BaseResponse and
 * adds one DataBean, which carries paging numbers and a list of RecordsBean entries. Nothing here
 * computes or validates anything. Every method only reads or replaces a field, so values come back
 * exactly as they were set, and each getter returns the stored reference. A caller reaches a
 * record through getData(), then getRecords(), then a list index, and any of those steps can give
 * null if it was never set. Only RecordsBean is declared Serializable.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageApplyUserBean extends BaseResponse {


    /**
     * Null until setData is called, so code that reads getData().getRecords() must check this
     * level first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging numbers sit directly on this class next to the records, unlike the nested
     * pagination object in ManageCarInfoListBean. The ints default to 0 and the booleans to false
     * when never set, so a total of 0 cannot be told apart from a total that was never filled in.
     */
    public static class DataBean {
        private int current;
        private boolean hitCount;
        private boolean optimizeCountSql;
        /**
         * The element type is not fixed, so any reader has to check each element's runtime type
         * before casting it.
         */
        private List<?> orders;
        private int pages;
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        /**
         * pages, size and total are each stored as given and nothing relates them. For example, a
         * total of 45 with a size of 10 is never checked against a pages value of 5.
         */
        private int total;

        public int getCurrent() {
            return current;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, not a copy, so later changes to that list show up here.
         * The result is null if the list was never set and empty if it was set to an empty list.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every field is a String, so default Java serialization covers this record with no extra
         * code. The enclosing DataBean is not Serializable, so a record has to be passed on its
         * own. A different RecordsBean with other fields is nested in
         * ManageCarInfoListBean.DataBean, so imports must qualify the name.
         */
        public static class RecordsBean implements Serializable {

            private String branchId;
            private String createdDate;
            private String creator;
            private String franchiseeId;
            private String idNo;
            /**
             * isDelete and isEnable are text rather than booleans, so checks must compare strings
             * with equals, not ==, and must handle null.
             */
            private String isDelete;
            private String isEnable;
            private String lastUpdatedDate;
            private String mobile;
            private String modifier;
            private String parkId;
            private String pid;
            private String status;
            private String userName;

            public String getBranchId() {
                return branchId;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getCreator() {
                return creator;
            }

            public String getFranchiseeId() {
                return franchiseeId;
            }

            public String getIdNo() {
                return idNo;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public String getIsEnable() {
                return isEnable;
            }

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public String getMobile() {
                return mobile;
            }

            public String getModifier() {
                return modifier;
            }

            public String getParkId() {
                return parkId;
            }

            public String getPid() {
                return pid;
            }

            public String getStatus() {
                return status;
            }

            public String getUserName() {
                return userName;
            }

            public void setBranchId(String branchId) {
                this.branchId = branchId;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setFranchiseeId(String franchiseeId) {
                this.franchiseeId = franchiseeId;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsEnable(String isEnable) {
                this.isEnable = isEnable;
            }

            public void setLastUpdatedDate(String lastUpdatedDate) {
                this.lastUpdatedDate = lastUpdatedDate;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }

            public void setParkId(String parkId) {
                this.parkId = parkId;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
