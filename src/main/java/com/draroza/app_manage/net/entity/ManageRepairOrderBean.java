/*
 * Response listing one car's orders for the repair screen. RepairInfoPresenter.loadRepairOrders
 * hands data straight to the order chooser. Each DataBean pairs an order's id with its display
 * number and the start and end of its charging period, all as strings.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.util.List;

/**
 * Response holding the orders of one car that a repair can be linked to; data is a JSON array.
 */
public class ManageRepairOrderBean extends BaseResponse {

    /**
     * Passed to showOrderChooser as is, so the chooser has to cope with null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderId;
        private String orderNo;
        private String chargingStartDate;
        private String chargingEndDate;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getChargingStartDate() {
            return chargingStartDate;
        }

        public void setChargingStartDate(String chargingStartDate) {
            this.chargingStartDate = chargingStartDate;
        }

        public String getChargingEndDate() {
            return chargingEndDate;
        }

        public void setChargingEndDate(String chargingEndDate) {
            this.chargingEndDate = chargingEndDate;
        }
    }
}
