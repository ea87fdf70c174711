/*
 * Carries one order's detail as a flat set of fields under a single data node, wrapped by a class
 * extending BaseResponse. A reader calls getData and then the getters it needs; each getter
 * returns what its setter stored, or null, 0 or 0.0 when nothing was stored. Many fields are typed
 * Object, so their runtime type is whatever was assigned and callers must test it before casting.
 * Several values come in pairs of a raw value and a matching text form, and the two are stored
 * independently with no code keeping them in step.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Adds one field, data, to whatever BaseResponse already declares.
 */
public class ManageViolationOrderBean extends BaseResponse {

    /**
     * Null until setData runs; check it before reading any order field, or the first getter call
     * on it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds no logic of its own: every getter returns its field unchanged and every setter
     * overwrites it, so the last value set is the one read back.
     */
    public static class DataBean {

        /**
         * Object-typed fields such as account accept any value at all; a caller must test the
         * runtime type, for example with instanceof String or instanceof Number, before casting,
         * or a ClassCastException follows.
         */
        private Object account;
        private Object actualpaymentcost;
        /**
         * basicServiceFee and vehicleRecondFee are the only double fields; they read 0.0 when
         * never set, the same as a real zero, and hold decimal amounts approximately.
         */
        private double basicServiceFee;
        private Object branchId;
        /**
         * The four branch fields (name, contract tel, number, position) are Strings, mirrored by
         * four return-branch String fields further down; the two groups are separate, and setting
         * one leaves the other unchanged.
         */
        private String branchName;
        private String branchContractTel;
        private String branchNumber;
        private String branchPosition;
        /**
         * Date-like fields are split between Object (builderDate, chargingEndDate, getVehicleDate,
         * orderTime, timeoutDate) and String (createDate, the two planUsing dates,
         * returnVehicleDate). None are parsed here, so comparing or formatting them needs the
         * caller to convert them first.
         */
        private Object builderDate;
        private Object carServiceFees;
        private Object carServiceRefundFees;
        private Object carrier;
        private Object charges;
        private Object chargingEndDate;
        /**
         * chargingStartDate is Object here but a String on a ManageViolationListBean record, so
         * code copying it between the two needs a conversion rather than a direct assignment.
         */
        private Object chargingStartDate;
        private Object cityname;
        private Object couponMoney;
        private String createDate;
        private Object current;
        private Object cusRealName;
        private Object deductionFees;
        private Object electricDifference;
        /**
         * electricityFee and electricityFees are two distinct fields with their own accessors; a
         * value written to one never appears in the other.
         */
        private Object electricityFee;
        private Object electricityFees;
        private Object extrachargesStatus;
        private String flightNumber;
        /**
         * This field name produces the accessor pair getGetVehicleDate and setGetVehicleDate;
         * renaming the field to drop the doubled prefix would change the method names that callers
         * use.
         */
        private Object getVehicleDate;
        private Object giveCarAddress;
        /**
         * giveCarLat and giveCarLng, like the recovery coordinates, are Object, so their numeric
         * type is not fixed; convert through Number or a parsed String before doing any arithmetic
         * on them.
         */
        private Object giveCarLat;
        private Object giveCarLng;
        private Object giveCarPrice;
        /**
         * id and orderId are Strings here, while a ManageViolationListBean record holds id and
         * orderId as ints; matching a list entry to this detail needs a conversion such as
         * String.valueOf on the int side.
         */
        private String id;
        /**
         * ifLock and ifLockString are both Strings, whereas orderStatus is an int and
         * isSendMessage and refundState are Object, so the raw halves of the paired fields do not
         * share one type.
         */
        private String ifLock;
        private String ifLockString;
        private Object isSendMessage;
        private Object isSendMessageString;
        private Object label;
        private String licenseP;
        private Object maintenanceCosts;
        private Object mileageDifference;
        private String model;
        private Object orderCost;
        private Object orderDiscountCost;
        private Object orderElectricDifference;
        private String orderId;
        private Object orderMileage;
        private String orderNo;
        /**
         * A primitive int, so an absent status reads as 0 and cannot be told apart from a status
         * that really is 0.
         */
        private int orderStatus;
        private String orderStatusString;
        private Object orderTime;
        private Object orderType;
        private Object otherFees;
        /**
         * current and pageSize are Object here, while ManageViolationListBean keeps them as
         * Strings on records and as ints in its pagination; each copy is a separate field.
         */
        private Object pageSize;
        private Object parkRealName;
        private Object phone;
        private String planUsingEndDate;
        private String planUsingStartDate;
        private Object provincename;
        private Object realName;
        private Object recoveryCarAddress;
        private Object recoveryCarLat;
        private Object recoveryCarLng;
        private Object recoveryCarPrice;
        private Object refundFees;
        private Object refundState;
        private Object refundStateString;
        private Object refundStatemoney;
        /**
         * remarks is Object here but a String on a ManageViolationListBean record, so moving it
         * across needs a type check or conversion.
         */
        private Object remarks;
        private Object rentBranchID;
        private String returnBranchContractTel;
        private String returnBranchName;
        private String returnBranchNumber;
        private String returnBranchPosition;
        private String returnVehicleDate;
        private Object serialNumber;
        private Object timeoutDate;
        private Object timeoutFree;
        private String userId;
        private Object userName;
        private Object userRealName;
        /**
         * vehicleID is an int and reads 0 when never set.
         */
        private int vehicleID;
        private double vehicleRecondFee;
        private String viewstatus;

        public Object getAccount() {
            return account;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public Object getActualpaymentcost() {
            return actualpaymentcost;
        }

        public void setActualpaymentcost(Object actualpaymentcost) {
            this.actualpaymentcost = actualpaymentcost;
        }

        public double getBasicServiceFee() {
            return basicServiceFee;
        }

        public void setBasicServiceFee(double basicServiceFee) {
            this.basicServiceFee = basicServiceFee;
        }

        public Object getBranchId() {
            return branchId;
        }

        public void setBranchId(Object branchId) {
            this.branchId = branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBranchContractTel() {
            return branchContractTel;
        }

        public void setBranchContractTel(String branchContractTel) {
            this.branchContractTel = branchContractTel;
        }

        public String getBranchNumber() {
            return branchNumber;
        }

        public void setBranchNumber(String branchNumber) {
            this.branchNumber = branchNumber;
        }

        public String getBranchPosition() {
            return branchPosition;
        }

        public void setBranchPosition(String branchPosition) {
            this.branchPosition = branchPosition;
        }

        public Object getBuilderDate() {
            return builderDate;
        }

        public void setBuilderDate(Object builderDate) {
            this.builderDate = builderDate;
        }

        public Object getCarServiceFees() {
            return carServiceFees;
        }

        public void setCarServiceFees(Object carServiceFees) {
            this.carServiceFees = carServiceFees;
        }

        public Object getCarServiceRefundFees() {
            return carServiceRefundFees;
        }

        public void setCarServiceRefundFees(Object carServiceRefundFees) {
            this.carServiceRefundFees = carServiceRefundFees;
        }

        public Object getCarrier() {
            return carrier;
        }

        public void setCarrier(Object carrier) {
            this.carrier = carrier;
        }

        public Object getCharges() {
            return charges;
        }

        public void setCharges(Object charges) {
            this.charges = charges;
        }

        public Object getChargingEndDate() {
            return chargingEndDate;
        }

        public void setChargingEndDate(Object chargingEndDate) {
            this.chargingEndDate = chargingEndDate;
        }

        public Object getChargingStartDate() {
            return chargingStartDate;
        }

        public void setChargingStartDate(Object chargingStartDate) {
            this.chargingStartDate = chargingStartDate;
        }

        public Object getCityname() {
            return cityname;
        }

        public void setCityname(Object cityname) {
            this.cityname = cityname;
        }

        public Object getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(Object couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCurrent() {
            return current;
        }

        public void setCurrent(Object current) {
            this.current = current;
        }

        public Object getCusRealName() {
            return cusRealName;
        }

        public void setCusRealName(Object cusRealName) {
            this.cusRealName = cusRealName;
        }

        public Object getDeductionFees() {
            return deductionFees;
        }

        public void setDeductionFees(Object deductionFees) {
            this.deductionFees = deductionFees;
        }

        public Object getElectricDifference() {
            return electricDifference;
        }

        public void setElectricDifference(Object electricDifference) {
            this.electricDifference = electricDifference;
        }

        public Object getElectricityFee() {
            return electricityFee;
        }

        public void setElectricityFee(Object electricityFee) {
            this.electricityFee = electricityFee;
        }

        public Object getElectricityFees() {
            return electricityFees;
        }

        public void setElectricityFees(Object electricityFees) {
            this.electricityFees = electricityFees;
        }

        public Object getExtrachargesStatus() {
            return extrachargesStatus;
        }

        public void setExtrachargesStatus(Object extrachargesStatus) {
            this.extrachargesStatus = extrachargesStatus;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public void setFlightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
        }

        /**
         * Returns the stored getVehicleDate value, or null when it was never set; its runtime type
         * is whatever the setter was given.
         */
        public Object getGetVehicleDate() {
            return getVehicleDate;
        }

        public void setGetVehicleDate(Object getVehicleDate) {
            this.getVehicleDate = getVehicleDate;
        }

        public Object getGiveCarAddress() {
            return giveCarAddress;
        }

        public void setGiveCarAddress(Object giveCarAddress) {
            this.giveCarAddress = giveCarAddress;
        }

        public Object getGiveCarLat() {
            return giveCarLat;
        }

        public void setGiveCarLat(Object giveCarLat) {
            this.giveCarLat = giveCarLat;
        }

        public Object getGiveCarLng() {
            return giveCarLng;
        }

        public void setGiveCarLng(Object giveCarLng) {
            this.giveCarLng = giveCarLng;
        }

        public Object getGiveCarPrice() {
            return giveCarPrice;
        }

        public void setGiveCarPrice(Object giveCarPrice) {
            this.giveCarPrice = giveCarPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIfLock() {
            return ifLock;
        }

        public void setIfLock(String ifLock) {
            this.ifLock = ifLock;
        }

        public String getIfLockString() {
            return ifLockString;
        }

        public void setIfLockString(String ifLockString) {
            this.ifLockString = ifLockString;
        }

        /**
         * Returns an Object, so even a flag-like value may arrive as a String, a Number or a
         * Boolean; test its type before comparing it.
         */
        public Object getIsSendMessage() {
            return isSendMessage;
        }

        public void setIsSendMessage(Object isSendMessage) {
            this.isSendMessage = isSendMessage;
        }

        public Object getIsSendMessageString() {
            return isSendMessageString;
        }

        public void setIsSendMessageString(Object isSendMessageString) {
            this.isSendMessageString = isSendMessageString;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public String getLicenseP() {
            return licenseP;
        }

        public void setLicenseP(String licenseP) {
            this.licenseP = licenseP;
        }

        public Object getMaintenanceCosts() {
            return maintenanceCosts;
        }

        public void setMaintenanceCosts(Object maintenanceCosts) {
            this.maintenanceCosts = maintenanceCosts;
        }

        public Object getMileageDifference() {
            return mileageDifference;
        }

        public void setMileageDifference(Object mileageDifference) {
            this.mileageDifference = mileageDifference;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public Object getOrderCost() {
            return orderCost;
        }

        public void setOrderCost(Object orderCost) {
            this.orderCost = orderCost;
        }

        public Object getOrderDiscountCost() {
            return orderDiscountCost;
        }

        public void setOrderDiscountCost(Object orderDiscountCost) {
            this.orderDiscountCost = orderDiscountCost;
        }

        public Object getOrderElectricDifference() {
            return orderElectricDifference;
        }

        public void setOrderElectricDifference(Object orderElectricDifference) {
            this.orderElectricDifference = orderElectricDifference;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Object getOrderMileage() {
            return orderMileage;
        }

        public void setOrderMileage(Object orderMileage) {
            this.orderMileage = orderMileage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Returned exactly as stored; it is not derived from orderStatus, so the two disagree
         * whenever only one of them has been set.
         */
        public String getOrderStatusString() {
            return orderStatusString;
        }

        public void setOrderStatusString(String orderStatusString) {
            this.orderStatusString = orderStatusString;
        }

        public Object getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Object orderTime) {
            this.orderTime = orderTime;
        }

        public Object getOrderType() {
            return orderType;
        }

        public void setOrderType(Object orderType) {
            this.orderType = orderType;
        }

        public Object getOtherFees() {
            return otherFees;
        }

        public void setOtherFees(Object otherFees) {
            this.otherFees = otherFees;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getParkRealName() {
            return parkRealName;
        }

        public void setParkRealName(Object parkRealName) {
            this.parkRealName = parkRealName;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getPlanUsingEndDate() {
            return planUsingEndDate;
        }

        public void setPlanUsingEndDate(String planUsingEndDate) {
            this.planUsingEndDate = planUsingEndDate;
        }

        public String getPlanUsingStartDate() {
            return planUsingStartDate;
        }

        public void setPlanUsingStartDate(String planUsingStartDate) {
            this.planUsingStartDate = planUsingStartDate;
        }

        public Object getProvincename() {
            return provincename;
        }

        public void setProvincename(Object provincename) {
            this.provincename = provincename;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public Object getRecoveryCarAddress() {
            return recoveryCarAddress;
        }

        public void setRecoveryCarAddress(Object recoveryCarAddress) {
            this.recoveryCarAddress = recoveryCarAddress;
        }

        public Object getRecoveryCarLat() {
            return recoveryCarLat;
        }

        public void setRecoveryCarLat(Object recoveryCarLat) {
            this.recoveryCarLat = recoveryCarLat;
        }

        public Object getRecoveryCarLng() {
            return recoveryCarLng;
        }

        public void setRecoveryCarLng(Object recoveryCarLng) {
            this.recoveryCarLng = recoveryCarLng;
        }

        public Object getRecoveryCarPrice() {
            return recoveryCarPrice;
        }

        public void setRecoveryCarPrice(Object recoveryCarPrice) {
            this.recoveryCarPrice = recoveryCarPrice;
        }

        public Object getRefundFees() {
            return refundFees;
        }

        public void setRefundFees(Object refundFees) {
            this.refundFees = refundFees;
        }

        public Object getRefundState() {
            return refundState;
        }

        public void setRefundState(Object refundState) {
            this.refundState = refundState;
        }

        /**
         * Typed Object even though it is a text form; for display, String.valueOf avoids a cast,
         * but it turns null into the text "null", so check for null first.
         */
        public Object getRefundStateString() {
            return refundStateString;
        }

        public void setRefundStateString(Object refundStateString) {
            this.refundStateString = refundStateString;
        }

        public Object getRefundStatemoney() {
            return refundStatemoney;
        }

        public void setRefundStatemoney(Object refundStatemoney) {
            this.refundStatemoney = refundStatemoney;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getRentBranchID() {
            return rentBranchID;
        }

        public void setRentBranchID(Object rentBranchID) {
            this.rentBranchID = rentBranchID;
        }

        public String getReturnBranchContractTel() {
            return returnBranchContractTel;
        }

        public void setReturnBranchContractTel(String returnBranchContractTel) {
            this.returnBranchContractTel = returnBranchContractTel;
        }

        public String getReturnBranchName() {
            return returnBranchName;
        }

        public void setReturnBranchName(String returnBranchName) {
            this.returnBranchName = returnBranchName;
        }

        public String getReturnBranchNumber() {
            return returnBranchNumber;
        }

        public void setReturnBranchNumber(String returnBranchNumber) {
            this.returnBranchNumber = returnBranchNumber;
        }

        public String getReturnBranchPosition() {
            return returnBranchPosition;
        }

        public void setReturnBranchPosition(String returnBranchPosition) {
            this.returnBranchPosition = returnBranchPosition;
        }

        /**
         * returnVehicleDate is a String here and on a ManageViolationListBean record, so it can be
         * copied between them without conversion.
         */
        public String getReturnVehicleDate() {
            return returnVehicleDate;
        }

        public void setReturnVehicleDate(String returnVehicleDate) {
            this.returnVehicleDate = returnVehicleDate;
        }

        public Object getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(Object serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Object getTimeoutDate() {
            return timeoutDate;
        }

        public void setTimeoutDate(Object timeoutDate) {
            this.timeoutDate = timeoutDate;
        }

        public Object getTimeoutFree() {
            return timeoutFree;
        }

        public void setTimeoutFree(Object timeoutFree) {
            this.timeoutFree = timeoutFree;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * userName is Object here but a String on a ManageViolationListBean record, so a cast
         * without a type check can fail.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(Object userRealName) {
            this.userRealName = userRealName;
        }

        /**
         * Returns 0 both when vehicleID was never set and when it really is 0; a test against 0
         * cannot separate the two cases.
         */
        public int getVehicleID() {
            return vehicleID;
        }

        public void setVehicleID(int vehicleID) {
            this.vehicleID = vehicleID;
        }

        /**
         * Returns 0.0 when never set; being a double, the value is held approximately, so format
         * or round it before showing or comparing.
         */
        public double getVehicleRecondFee() {
            return vehicleRecondFee;
        }

        public void setVehicleRecondFee(double vehicleRecondFee) {
            this.vehicleRecondFee = vehicleRecondFee;
        }

        /**
         * Returns the stored String, or null when setViewstatus never ran or was given null.
         */
        public String getViewstatus() {
            return viewstatus;
        }

        public void setViewstatus(String viewstatus) {
            this.viewstatus = viewstatus;
        }
    }
}
