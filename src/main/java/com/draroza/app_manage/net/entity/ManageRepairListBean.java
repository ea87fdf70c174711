/*
 * Holds one page of repair entries: the outer class wraps a DataBean whose records list holds
 * ManageRepairInfoBean.DataBean items alongside page counters and three boolean flags. Every
 * accessor just returns or overwrites its field.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.util.List;

public class ManageRepairListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        private boolean hitCount;
        /**
         * Stored as given and not computed from total and size; total 45 with size 10 would give 5
         * pages by rounding up, but nothing here enforces that.
         */
        private int pages;
        private List<ManageRepairInfoBean.DataBean> records;
        /**
         * Declared with a wildcard, so elements read from it are typed only as Object, and
         * setOrders accepts a list of any element type.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ManageRepairInfoBean.DataBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's list reference, and records stays null until this runs.
         */
        public void setRecords(List<ManageRepairInfoBean.DataBean> records) {
            this.records = records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }
    }
}
