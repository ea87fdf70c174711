/*
 * Holds a dashboard of counts in four groups: orders, users, vehicles and the Violayion group,
 * each in its own nested bean under DataBean. Every stat field is an int counter, and every method
 * is a plain getter or setter, so the object carries only the numbers set on it. Group references
 * start as null and counters as 0, so a missing group gives null while a present but unfilled one
 * gives zeros.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

public class ManageStatisticsBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A chained read such as getData().getOrderStat().getOrdering() throws NullPointerException
     * when data or orderStat was never set, so each level needs a null check first.
     */
    public static class DataBean {

        private OrderStatBean orderStat;
        private UserStatBean userStat;
        private VehicleStatBean vehicleStat;
        /**
         * Null until setViolayionStat runs, like the other three group fields, and each group is
         * set independently of the rest.
         */
        private ViolayionStatBean violayionStat;

        public OrderStatBean getOrderStat() {
            return orderStat;
        }

        public void setOrderStat(OrderStatBean orderStat) {
            this.orderStat = orderStat;
        }

        public UserStatBean getUserStat() {
            return userStat;
        }

        public void setUserStat(UserStatBean userStat) {
            this.userStat = userStat;
        }

        public VehicleStatBean getVehicleStat() {
            return vehicleStat;
        }

        public void setVehicleStat(VehicleStatBean vehicleStat) {
            this.vehicleStat = vehicleStat;
        }

        public ViolayionStatBean getViolayionStat() {
            return violayionStat;
        }

        public void setViolayionStat(ViolayionStatBean violayionStat) {
            this.violayionStat = violayionStat;
        }

        /**
         * Three separate order counters; unlike the other groups it has no total field, so any
         * combined count has to be worked out by the caller.
         */
        public static class OrderStatBean {
            private int returnApplyOrder;
            private int ordering;
            private int confirmeOrder;

            public int getReturnApplyOrder() {
                return returnApplyOrder;
            }

            public void setReturnApplyOrder(int returnApplyOrder) {
                this.returnApplyOrder = returnApplyOrder;
            }

            public int getOrdering() {
                return ordering;
            }

            public void setOrdering(int ordering) {
                this.ordering = ordering;
            }

            public int getConfirmeOrder() {
                return confirmeOrder;
            }

            public void setConfirmeOrder(int confirmeOrder) {
                this.confirmeOrder = confirmeOrder;
            }
        }

        public static class UserStatBean {
            /**
             * Stored on its own, not summed from the four counters below it, and nothing checks
             * that they add up: with 10 stored here and 3, 4, 2 and 0 below, each getter still
             * returns its own value.
             */
            private int tatolUserNum;
            private int uploadedNum;
            private int rejectedNum;
            private int authenticatedNum;
            private int noIdentityNum;

            public int getTatolUserNum() {
                return tatolUserNum;
            }

            public void setTatolUserNum(int tatolUserNum) {
                this.tatolUserNum = tatolUserNum;
            }

            public int getUploadedNum() {
                return uploadedNum;
            }

            public void setUploadedNum(int uploadedNum) {
                this.uploadedNum = uploadedNum;
            }

            public int getRejectedNum() {
                return rejectedNum;
            }

            public void setRejectedNum(int rejectedNum) {
                this.rejectedNum = rejectedNum;
            }

            public int getAuthenticatedNum() {
                return authenticatedNum;
            }

            public void setAuthenticatedNum(int authenticatedNum) {
                this.authenticatedNum = authenticatedNum;
            }

            public int getNoIdentityNum() {
                return noIdentityNum;
            }

            public void setNoIdentityNum(int noIdentityNum) {
                this.noIdentityNum = noIdentityNum;
            }
        }

        public static class VehicleStatBean {
            /**
             * Not derived from the online and offline counts; with 10 here and 7 online,
             * getOffOnlineVehicleNum still returns whatever was set, not 3.
             */
            private int tatolVehicleNum;
            private int onOnlineVehicleNum;
            private int offOnlineVehicleNum;

            public int getTatolVehicleNum() {
                return tatolVehicleNum;
            }

            public void setTatolVehicleNum(int tatolVehicleNum) {
                this.tatolVehicleNum = tatolVehicleNum;
            }

            public int getOnOnlineVehicleNum() {
                return onOnlineVehicleNum;
            }

            public void setOnOnlineVehicleNum(int onOnlineVehicleNum) {
                this.onOnlineVehicleNum = onOnlineVehicleNum;
            }

            public int getOffOnlineVehicleNum() {
                return offOnlineVehicleNum;
            }

            public void setOffOnlineVehicleNum(int offOnlineVehicleNum) {
                this.offOnlineVehicleNum = offOnlineVehicleNum;
            }
        }

        public static class ViolayionStatBean {
            private int undisposedNum;
            private int processedNum;
            private int disposedNum;
            private int noViolayionNum;
            /**
             * Set independently of the four status counters above it, like the other totals in
             * this file.
             */
            private int tatolViolayionNum;

            public int getUndisposedNum() {
                return undisposedNum;
            }

            public void setUndisposedNum(int undisposedNum) {
                this.undisposedNum = undisposedNum;
            }

            public int getProcessedNum() {
                return processedNum;
            }

            public void setProcessedNum(int processedNum) {
                this.processedNum = processedNum;
            }

            public int getDisposedNum() {
                return disposedNum;
            }

            public void setDisposedNum(int disposedNum) {
                this.disposedNum = disposedNum;
            }

            public int getNoViolayionNum() {
                return noViolayionNum;
            }

            public void setNoViolayionNum(int noViolayionNum) {
                this.noViolayionNum = noViolayionNum;
            }

            public int getTatolViolayionNum() {
                return tatolViolayionNum;
            }

            /**
             * Takes any int, including negatives, since none of the setters here validate their
             * argument.
             */
            public void setTatolViolayionNum(int tatolViolayionNum) {
                this.tatolViolayionNum = tatolViolayionNum;
            }
        }
    }
}
