/*
 * Models a paged list of vehicles: the outer class extends BaseResponse with one DataBean, which
 * holds a PaginationBean of paging numbers and a list of RecordsBean rows. Every method is a plain
 * getter or setter, so nothing checks the paging numbers against the list's size. A caller reaches
 * a row through getData(), getRecords() and a list index, checking each for null, and reads the
 * paging separately from getPagination().
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageCarInfoListBean extends BaseResponse {

    /**
     * Null until set, so callers must check it before reaching the pagination or the records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging lives in its own nested object here, while ManageApplyUserBean.DataBean keeps the
     * same kind of numbers flat next to its records.
     */
    public static class DataBean {

        private PaginationBean pagination;
        /**
         * Stored and returned by reference with no copy, so the list passed to setRecords is the
         * one read back later. A null list and an empty list are different states.
         */
        private List<RecordsBean> records;

        public PaginationBean getPagination() {
            return pagination;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Not Serializable, unlike RecordsBean, so writing it alone with Java serialization would
         * throw NotSerializableException.
         */
        public static class PaginationBean {

            private int current;
            private int pageSize;
            /**
             * The three values are independent ints that default to 0. For example, current 2,
             * pageSize 20 and total 45 are kept as they are, and nothing here works out a page
             * count from them.
             */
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
         * Shares its simple name with ManageApplyUserBean.DataBean.RecordsBean but has different
         * fields, so imports must name the enclosing class. Its fields are only String, int and
         * double, so default Java serialization covers it.
         */
        public static class RecordsBean implements Serializable {

            private int branchId;
            private String branchName;
            private String carColor;
            private String carCompanyName;
            private int carSeriesId;
            /**
             * carStatusId is a String while status and orderStatus are ints, so each needs its own
             * kind of comparison: equals for the text, == for the numbers.
             */
            private String carStatusId;
            private int cityId;
            private String cityName;
            /**
             * A double that defaults to 0.0, so an absent distance cannot be told apart from a
             * real zero.
             */
            private double distance;
            private int id;
            private String introduction;
            /**
             * An int flag rather than a boolean, so tests compare it against numbers, and an unset
             * value reads as 0.
             */
            private int isshowapp;
            private int limitCarNumber;
            private String modelName;
            /**
             * monthMiles is text, so summing or sorting it needs parsing that fails on null or
             * non-numeric strings.
             */
            private String monthMiles;
            private int orderStatus;
            private String parkName;
            private int parkingLotId;
            private String plateNumber;
            private int serviceCityId;
            private String sn;
            private int status;

            public int getBranchId() {
                return branchId;
            }

            public String getBranchName() {
                return branchName;
            }

            public String getCarColor() {
                return carColor;
            }

            public String getCarCompanyName() {
                return carCompanyName;
            }

            public int getCarSeriesId() {
                return carSeriesId;
            }

            public String getCarStatusId() {
                return carStatusId;
            }

            public int getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public double getDistance() {
                return distance;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsshowapp() {
                return isshowapp;
            }

            public int getLimitCarNumber() {
                return limitCarNumber;
            }

            public String getModelName() {
                return modelName;
            }

            public String getMonthMiles() {
                return monthMiles;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getParkName() {
                return parkName;
            }

            public int getParkingLotId() {
                return parkingLotId;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getServiceCityId() {
                return serviceCityId;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public void setBranchId(int branchId) {
                this.branchId = branchId;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public void setCarCompanyName(String carCompanyName) {
                this.carCompanyName = carCompanyName;
            }

            public void setCarSeriesId(int carSeriesId) {
                this.carSeriesId = carSeriesId;
            }

            public void setCarStatusId(String carStatusId) {
                this.carStatusId = carStatusId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsshowapp(int isshowapp) {
                this.isshowapp = isshowapp;
            }

            public void setLimitCarNumber(int limitCarNumber) {
                this.limitCarNumber = limitCarNumber;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public void setMonthMiles(String monthMiles) {
                this.monthMiles = monthMiles;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setParkName(String parkName) {
                this.parkName = parkName;
            }

            public void setParkingLotId(int parkingLotId) {
                this.parkingLotId = parkingLotId;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setServiceCityId(int serviceCityId) {
                this.serviceCityId = serviceCityId;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            /**
             * Like every setter here, stores the value with no check, so negative or unrecognized
             * codes pass through unchanged.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
