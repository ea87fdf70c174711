/*
 * Holds the cost breakdown of one order as a response object: the outer class extends BaseResponse
 * and carries a single DataBean, and every order figure lives in that nested class. Neither class
 * computes anything; each getter returns its field as stored and each setter overwrites it, so
 * values arrive only through the setters or by something writing the fields directly. Amounts are
 * split between double fields, which read back as 0.0 when never set, and String fields, which
 * read back as null, so callers must handle the two defaults differently.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageOrderCostInfoBean extends BaseResponse {

    /**
     * The only payload of the response; it stays null until setData is called or the field is
     * filled otherwise, so callers must null-check it before reading any figure.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload wholesale; null clears it, and nothing from the previous DataBean is
     * merged into the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it, and earlier serialized instances then fail to deserialize
     * with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive doubles default to 0.0, so a figure that was never set looks the same as a
         * real zero; sums over them also carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or equality checks.
         */
        private double actualRefundFees;
        private double basicServiceFee;
        private double carRentalServiceCharges;
        private double carServiceFees;
        /**
         * Dates are raw Strings with no parsing or format check, so sorting or comparing them as
         * Strings orders them by characters, not by time.
         */
        private String createDate;
        private String electricDifference;
        private double electricityFee;
        /**
         * fuelFee, giveCarPrice, illegalCosts, otherFees, recoveryCarPrice and totalMoney are
         * Strings while the other fee fields are doubles: parse before arithmetic, e.g.
         * Double.parseDouble("12.50") gives 12.5, while null throws NullPointerException.
         */
        private String fuelFee;
        private String giveCarPrice;
        private String id;
        private String illegalCosts;
        private String isDelete;
        private double maintenanceCosts;
        private String mileageDifference;
        /**
         * No relation between orderCost, orderDiscountCost and the refund fields is enforced; each
         * setter writes only its own field, so a caller changing one figure must update any
         * dependent one itself.
         */
        private double orderCost;
        private double orderDiscountCost;
        private String orderId;
        private String orderNo;
        private String orderStatus;
        private String otherFees;
        private String outTradeNo;
        private String payType;
        private String paymentDate;
        private String recoveryCarPrice;
        private double refundFees;
        private String remarks;
        private String serialNumber;
        private String timeoutDate;
        private double timeoutFree;
        private String totalMoney;
        private String updateDate;
        private String userId;
        private double vehicleRecondFee;
        /**
         * Wildcard list: elements come back as Object and must be cast; serializing DataBean
         * throws NotSerializableException if the list or any element isn't Serializable.
         */
        private List<?> payLogs;

        public double getActualRefundFees() {
            return actualRefundFees;
        }

        public double getBasicServiceFee() {
            return basicServiceFee;
        }

        public double getCarRentalServiceCharges() {
            return carRentalServiceCharges;
        }

        public double getCarServiceFees() {
            return carServiceFees;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getElectricDifference() {
            return electricDifference;
        }

        public double getElectricityFee() {
            return electricityFee;
        }

        public String getFuelFee() {
            return fuelFee;
        }

        public String getGiveCarPrice() {
            return giveCarPrice;
        }

        public String getId() {
            return id;
        }

        public String getIllegalCosts() {
            return illegalCosts;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public double getMaintenanceCosts() {
            return maintenanceCosts;
        }

        public String getMileageDifference() {
            return mileageDifference;
        }

        public double getOrderCost() {
            return orderCost;
        }

        public double getOrderDiscountCost() {
            return orderDiscountCost;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOtherFees() {
            return otherFees;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getRecoveryCarPrice() {
            return recoveryCarPrice;
        }

        public double getRefundFees() {
            return refundFees;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTimeoutDate() {
            return timeoutDate;
        }

        public double getTimeoutFree() {
            return timeoutFree;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getUserId() {
            return userId;
        }

        public double getVehicleRecondFee() {
            return vehicleRecondFee;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean; null
         * if never set.
         */
        public List<?> getPayLogs() {
            return payLogs;
        }

        public void setActualRefundFees(double actualRefundFees) {
            this.actualRefundFees = actualRefundFees;
        }

        public void setBasicServiceFee(double basicServiceFee) {
            this.basicServiceFee = basicServiceFee;
        }

        public void setCarRentalServiceCharges(double carRentalServiceCharges) {
            this.carRentalServiceCharges = carRentalServiceCharges;
        }

        public void setCarServiceFees(double carServiceFees) {
            this.carServiceFees = carServiceFees;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setElectricDifference(String electricDifference) {
            this.electricDifference = electricDifference;
        }

        public void setElectricityFee(double electricityFee) {
            this.electricityFee = electricityFee;
        }

        public void setFuelFee(String fuelFee) {
            this.fuelFee = fuelFee;
        }

        public void setGiveCarPrice(String giveCarPrice) {
            this.giveCarPrice = giveCarPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIllegalCosts(String illegalCosts) {
            this.illegalCosts = illegalCosts;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setMaintenanceCosts(double maintenanceCosts) {
            this.maintenanceCosts = maintenanceCosts;
        }

        public void setMileageDifference(String mileageDifference) {
            this.mileageDifference = mileageDifference;
        }

        public void setOrderCost(double orderCost) {
            this.orderCost = orderCost;
        }

        public void setOrderDiscountCost(double orderDiscountCost) {
            this.orderDiscountCost = orderDiscountCost;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOtherFees(String otherFees) {
            this.otherFees = otherFees;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public void setRecoveryCarPrice(String recoveryCarPrice) {
            this.recoveryCarPrice = recoveryCarPrice;
        }

        public void setRefundFees(double refundFees) {
            this.refundFees = refundFees;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setTimeoutDate(String timeoutDate) {
            this.timeoutDate = timeoutDate;
        }

        public void setTimeoutFree(double timeoutFree) {
            this.timeoutFree = timeoutFree;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVehicleRecondFee(double vehicleRecondFee) {
            this.vehicleRecondFee = vehicleRecondFee;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getPayLogs.
         */
        public void setPayLogs(List<?> payLogs) {
            this.payLogs = payLogs;
        }
    }
}
