/*
 * Holds one response payload as plain mutable data, with no logic beyond storing and returning
 * values. ManageViolationInfoBean extends BaseResponse and adds a single DataBean reachable
 * through getData and setData. DataBean is a flat record of private fields, and every one of them
 * has a plain getter and setter that neither validates, converts nor derives anything. Nothing is
 * shared between instances, and no call order is required, but a reader must set data before
 * reading through it.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Whatever BaseResponse carries is inherited unchanged, and the only addition is the data field.
 * Code that chains calls such as getData().getOrderNo() must first check getData() for null,
 * because a fresh instance has no DataBean until setData is called.
 */
public class ManageViolationInfoBean extends BaseResponse {

    /**
     * Stays null until setData is called, since no constructor or initializer creates a DataBean
     * here.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so a caller that changes the returned
     * DataBean through its setters changes what every other holder of this response sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference as given, with no copy and no null check, so passing null removes the
     * payload and later getData calls return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being a static nested class, a DataBean can be created and filled without any
     * ManageViolationInfoBean instance and keeps no link back to one. It has no equals, hashCode
     * or toString of its own, so two beans with the same field values still compare unequal with
     * equals.
     */
    public static class DataBean {

        /**
         * Fields typed Object accept a value of any runtime type, so the compiler checks nothing
         * about what they hold. A reader must test with instanceof before casting; casting a value
         * that is not a String to String, for example, throws ClassCastException.
         */
        private Object account;
        private Object actualpaymentcost;
        /**
         * As a primitive double this field starts at 0.0 and can never be null, so a bean whose
         * fee was never set cannot be told apart from one whose fee really is 0.0. Sums of doubles
         * carry binary rounding, for example 0.1 plus 0.2 gives 0.30000000000000004, so round or
         * format before display.
         */
        private double basicServiceFee;
        /**
         * String fields start as null, not as an empty string, until their setter is called, so
         * text checks should handle null first.
         */
        private String branchContractTel;
        private Object branchId;
        private String branchName;
        private String branchNumber;
        private String branchPosition;
        private Object builderDate;
        private Object carServiceFees;
        private Object carServiceRefundFees;
        private Object carrier;
        private Object charges;
        private Object chargingEndDate;
        private Object chargingStartDate;
        private Object cityname;
        private Object couponMoney;
        /**
         * Kept as raw text with no parsing, so comparing two dates here only compares characters,
         * which matches time order only if both strings share one fixed-width format.
         */
        private String createDate;
        private Object current;
        private Object cusRealName;
        private Object deductionFees;
        private Object electricDifference;
        private Object electricityFee;
        private Object electricityFees;
        private Object extrachargesStatus;
        /**
         * Stored and returned unchanged; nothing in this class reads or checks it.
         */
        private String flightNumber;
        private Object getVehicleDate;
        private Object giveCarAddress;
        private Object giveCarLat;
        private Object giveCarLng;
        private Object giveCarPrice;
        /**
         * This id, orderId and orderNo are three independent strings, and no rule here keeps them
         * consistent with one another.
         */
        private String id;
        /**
         * ifLock and ifLockString are stored separately, and setting one never updates the other,
         * so code that changes one must set both itself to keep them in step.
         */
        private String ifLock;
        private String ifLockString;
        private Object isSendMessage;
        private Object isSendMessageString;
        private Object label;
        private String licenseP;//车牌
        private Object maintenanceCosts;
        private Object mileageDifference;
        private String model;//车型
        private Object orderCost;
        private Object orderDiscountCost;
        private Object orderElectricDifference;
        private String orderId;
        private Object orderMileage;
        private String orderNo;
        /**
         * A primitive int that reads 0 until set, so 0 serves both as a never-set value and as a
         * real status; orderStatusString beside it is likewise independent and never derived from
         * this number.
         */
        private int orderStatus;
        private String orderStatusString;
        private Object orderTime;
        private Object orderType;
        private Object otherFees;
        private Object pageSize;
        private Object parkRealName;
        private Object phone;
        /**
         * The planned start and end are separate strings, and no check here ensures the start
         * comes before the end or that either is present.
         */
        private String planUsingEndDate;
        private String planUsingStartDate;
        private Object provincename;
        private Object realName;
        private Object recoveryCarAddress;
        private Object recoveryCarLat;
        private Object recoveryCarLng;
        private Object recoveryCarPrice;
        private Object refundFees;
        /**
         * refundState, refundStateString and refundStatemoney are three unrelated slots of type
         * Object; changing one leaves the others as they were.
         */
        private Object refundState;
        private Object refundStateString;
        private Object refundStatemoney;
        private Object remarks;
        private Object rentBranchID;
        /**
         * The return branch fields mirror the branch fields above, but the two groups are stored
         * separately and nothing copies one group into the other.
         */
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
         * Unlike userId, id and orderId, which are strings, this identifier is a primitive int, so
         * it defaults to 0 and cannot be null.
         */
        private int vehicleID;
        /**
         * Like basicServiceFee, a primitive double that defaults to 0.0 when never set and is
         * returned exactly as stored.
         */
        private double vehicleRecondFee;
        private String viewstatus;

        /**
         * Returns whatever object was last stored, or null; the runtime type can differ from one
         * call of setAccount to the next.
         */
        public Object getAccount() {
            return account;
        }

        /**
         * Accepts any object, so setAccount("a") followed by setAccount(5) leaves getAccount
         * returning an Integer.
         */
        public void setAccount(Object account) {
            this.account = account;
        }

        public Object getActualpaymentcost() {
            return actualpaymentcost;
        }

        public void setActualpaymentcost(Object actualpaymentcost) {
            this.actualpaymentcost = actualpaymentcost;
        }

        /**
         * Returns the primitive value itself, so the caller gets a copy and no later change to the
         * bean affects it.
         */
        public double getBasicServiceFee() {
            return basicServiceFee;
        }

        /**
         * Stores the value with no range check, so negative values, NaN and infinities are all
         * kept as given.
         */
        public void setBasicServiceFee(double basicServiceFee) {
            this.basicServiceFee = basicServiceFee;
        }

        public String getBranchContractTel() {
            return branchContractTel;
        }

        public void setBranchContractTel(String branchContractTel) {
            this.branchContractTel = branchContractTel;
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

        /**
         * Returns the text exactly as stored, with no formatting or time zone handling applied.
         */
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
         * The accessor name starts with getGet because the field itself is named getVehicleDate
         * and the accessor follows the usual get plus field name pattern.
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

        /**
         * Returns the raw string with no conversion to boolean, so callers must compare the text
         * themselves and handle null.
         */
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

        /**
         * Returns the stored plate text unchanged, or null if it was never set.
         */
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

        /**
         * Stores the string as given; empty strings and null are both kept without complaint.
         */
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

        /**
         * Returns the stored int, which is 0 on a bean whose status was never set.
         */
        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * Any int is accepted, including negative values, since there is no check against a known
         * set of statuses.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Returns only what setOrderStatusString stored; it is never computed from getOrderStatus.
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

        /**
         * pageSize is typed Object, so code that needs it as a number must check its runtime type
         * before casting.
         */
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

        /**
         * Returns the stored object as is; callers comparing it to a number must not assume it is
         * an Integer, since any type may have been set.
         */
        public Object getRefundState() {
            return refundState;
        }

        public void setRefundState(Object refundState) {
            this.refundState = refundState;
        }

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
         * Returns the raw string; compared with getReturnBranchName and the other return fields,
         * nothing ties these values together.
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

        /**
         * userId is a String while vehicleID is an int, so callers that join ids must convert
         * types themselves.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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
         * Returns 0 when the vehicle id was never set, which callers cannot tell apart from a real
         * id of 0.
         */
        public int getVehicleID() {
            return vehicleID;
        }

        /**
         * Stores any int, including 0 and negative numbers, without validation.
         */
        public void setVehicleID(int vehicleID) {
            this.vehicleID = vehicleID;
        }

        /**
         * Returns the primitive double as stored, 0.0 by default; format or round it before
         * showing it as money.
         */
        public double getVehicleRecondFee() {
            return vehicleRecondFee;
        }

        /**
         * Stores the given double without rounding, so a value such as 10.005 is kept with its
         * binary approximation.
         */
        public void setVehicleRecondFee(double vehicleRecondFee) {
            this.vehicleRecondFee = vehicleRecondFee;
        }

        public String getViewstatus() {
            return viewstatus;
        }

        /**
         * Like every other setter in DataBean, this only assigns the field, so it has no side
         * effects and can be called in any order.
         */
        public void setViewstatus(String viewstatus) {
            this.viewstatus = viewstatus;
        }
    }
}
