/*
 * Holds one page of a list result: an outer class extending BaseResponse carries a single data
 * node, which pairs pagination counters with a list of records. Reading goes top-down through
 * getData, then getPagination or getRecords, and each level stays null until its setter runs, so
 * every step needs a null check. No method validates or transforms anything; each setter stores
 * its argument as given and each getter returns the stored reference or primitive. Only the record
 * type implements Serializable, so a single record can be serialized apart from its page.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one field, data, to whatever BaseResponse already declares.
 */
public class ManageViolationListBean extends BaseResponse {

    /**
     * Null until setData runs, so a chain such as getData().getRecords() throws
     * NullPointerException when nothing was stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike RecordsBean it does not implement Serializable. Pagination and records are
     * independent fields, and either may be null while the other is set.
     */
    public static class DataBean {

        private PaginationBean pagination;
        private List<RecordsBean> records;

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * Returns the list reference held in the bean, not a copy, so adding or removing through
         * it changes this bean's records. An unset list comes back as null, not as an empty list,
         * so loops over it need a null check.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show up in this bean as well.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Three int counters stored exactly as given; nothing here checks that current lies within
         * the page range or that total agrees with the number of records.
         */
        public static class PaginationBean {

            /**
             * Primitive ints start at 0, so a counter that was never set reads the same as one
             * that really is 0.
             */
            private int current;
            /**
             * pageSize stays 0 unless set. Page-count arithmetic such as (total + pageSize - 1) /
             * pageSize gives 5 for total 45 and pageSize 10, but throws ArithmeticException when
             * pageSize is 0, so check it first.
             */
            private int pageSize;
            private int total;

            public int getCurrent() {
                return current;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }

        /**
         * One list entry. Its fields are only String, int and double, so Java serialization of a
         * record needs no other Serializable types.
         */
        public static class RecordsBean implements Serializable {

            private String acceptedstate;
            private String chargingStartDate;
            private String createdate;
            /**
             * current and pageSize are Strings on each record while PaginationBean holds its own
             * current and pageSize as ints; they are separate fields and setting one level leaves
             * the other unchanged.
             */
            private String current;
            /**
             * Kept as a double, so a decimal amount such as 0.1 is stored approximately; round or
             * format it when showing or comparing values.
             */
            private double fine;
            private String franchiseeId;
            /**
             * id, iscanorder, points and orderId are primitive ints that read 0 when never set,
             * which cannot be told apart from a real 0.
             */
            private int id;
            private int iscanorder;
            private String mobile;
            private String modelId;
            private String modelName;
            private String modifydate;
            private String name;
            private String orderNo;
            private String pageSize;
            private String platenumber;
            private int points;
            private String processingdate;
            private String processingstate;
            private String returnVehicleDate;
            private String secondaryUniqueCode;
            private String type;
            private String userId;
            private String userName;
            private String vehicleCityId;
            private String vehiclecity;
            private String violationcontent;
            private String violationdate;
            private String violationplace;
            private String remarks;
            private String assistusername;
            private String acceptedusername;
            private String serialName;
            private String seriesId;

            /**
             * The accepteddate field is declared after these accessors; Java resolves a field
             * anywhere in its class body, so this order has no effect on behaviour.
             */
            public String getAccepteddate() {
                return accepteddate;
            }

            public void setAccepteddate(String accepteddate) {
                this.accepteddate = accepteddate;
            }

            private String accepteddate;
            private int orderId;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getAcceptedstate() {
                return acceptedstate;
            }

            public String getAcceptedusername() {
                return acceptedusername;
            }

            public void setAcceptedusername(String acceptedusername) {
                this.acceptedusername = acceptedusername;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }

            public String getChargingStartDate() {
                return chargingStartDate;
            }

            public String getCreatedate() {
                return createdate;
            }

            public String getCurrent() {
                return current;
            }

            public double getFine() {
                return fine;
            }

            public String getFranchiseeId() {
                return franchiseeId;
            }

            public int getId() {
                return id;
            }

            public int getIscanorder() {
                return iscanorder;
            }

            public String getMobile() {
                return mobile;
            }

            public String getModelId() {
                return modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public String getModifydate() {
                return modifydate;
            }

            public String getName() {
                return name;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getPageSize() {
                return pageSize;
            }

            public String getPlatenumber() {
                return platenumber;
            }

            public int getPoints() {
                return points;
            }

            public String getProcessingdate() {
                return processingdate;
            }

            public String getProcessingstate() {
                return processingstate;
            }

            public String getReturnVehicleDate() {
                return returnVehicleDate;
            }

            public String getSecondaryUniqueCode() {
                return secondaryUniqueCode;
            }

            public String getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVehicleCityId() {
                return vehicleCityId;
            }

            public String getVehiclecity() {
                return vehiclecity;
            }

            public String getViolationcontent() {
                return violationcontent;
            }

            public String getViolationdate() {
                return violationdate;
            }

            public String getViolationplace() {
                return violationplace;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getAssistusername() {
                return assistusername;
            }

            /**
             * Setters store values unchecked: dates and states stay plain Strings with no parsing
             * or format check, and passing null clears the field.
             */
            public void setAcceptedstate(String acceptedstate) {
                this.acceptedstate = acceptedstate;
            }

            public void setChargingStartDate(String chargingStartDate) {
                this.chargingStartDate = chargingStartDate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public void setFine(double fine) {
                this.fine = fine;
            }

            public void setFranchiseeId(String franchiseeId) {
                this.franchiseeId = franchiseeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIscanorder(int iscanorder) {
                this.iscanorder = iscanorder;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public void setPlatenumber(String platenumber) {
                this.platenumber = platenumber;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public void setProcessingdate(String processingdate) {
                this.processingdate = processingdate;
            }

            public void setProcessingstate(String processingstate) {
                this.processingstate = processingstate;
            }

            public void setReturnVehicleDate(String returnVehicleDate) {
                this.returnVehicleDate = returnVehicleDate;
            }

            public void setSecondaryUniqueCode(String secondaryUniqueCode) {
                this.secondaryUniqueCode = secondaryUniqueCode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVehicleCityId(String vehicleCityId) {
                this.vehicleCityId = vehicleCityId;
            }

            public void setVehiclecity(String vehiclecity) {
                this.vehiclecity = vehiclecity;
            }

            public void setViolationcontent(String violationcontent) {
                this.violationcontent = violationcontent;
            }

            public void setViolationdate(String violationdate) {
                this.violationdate = violationdate;
            }

            public void setViolationplace(String violationplace) {
                this.violationplace = violationplace;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Like every setter here, it overwrites the earlier value, so whichever call runs last
             * wins.
             */
            public void setAssistusername(String assistusername) {
                this.assistusername = assistusername;
            }
        }
    }
}
