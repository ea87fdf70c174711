/*
 * Holds the full details of one order as a response object: the outer class extends BaseResponse
 * and wraps one DataBean, and every order value lives in that nested class as a plain field with a
 * getter and a setter. Nothing is computed or validated; getters return stored values and setters
 * overwrite them one field at a time, so related fields such as coordinate pairs or costs can fall
 * out of step if only one is updated. Field types mix int, double and String, with unset defaults
 * of 0, 0.0 and null. Several values also found in ManageOrderCostInfoBean differ here in casing
 * or type, so the two classes can't be swapped field for field.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;

public class ManageOrderInfoBean extends BaseResponse {

    /**
     * Null until set, so every consumer must null-check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes to that DataBean are visible
     * through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares Serializable with no serialVersionUID, so the derived id changes with any field
     * change and older serialized copies stop deserializing. Every field is a primitive or a
     * String, so field contents can't make serialization fail.
     */
    public static class DataBean implements Serializable {

        /**
         * Money fields here are doubles defaulting to 0.0: an absent cost reads as zero, and
         * arithmetic carries binary rounding, e.g. 1.1 + 2.2 gives 3.3000000000000003, so round
         * before showing or comparing totals.
         */
        private double actualpaymentcost;
        private String address;
        private String arrivalDate;
        private double basicServiceFee;
        private String batteryLift;
        private String carColor;
        private String carName;
        private double carRentalServiceCharges;
        /**
         * Dates and times are raw Strings with no format enforced; parse them before comparing or
         * sorting, since String order goes by characters, not time.
         */
        private String createdate;
        private String customerTel;
        private String customerid;
        private String drivingLicenseUrl;
        private double electricityFee;
        private String flightnumber;
        /**
         * Numeric ids such as franchiseeId are ints capped at 2147483647, while customerid,
         * rentparkid, returnparkid and vehicleModelID are Strings; matching an int id against a
         * String one needs an explicit conversion such as String.valueOf(franchiseeId).
         */
        private int franchiseeId;
        /**
         * fuelFee is a double here but a String in ManageOrderCostInfoBean, so moving it between
         * the two means parsing one way, e.g. Double.parseDouble("8.0") gives 8.0, and formatting
         * the other.
         */
        private double fuelFee;
        private String giveCarAddress;
        /**
         * Coordinates come as lat/lng pairs written by separate setters; an unset one reads 0.0,
         * which is itself a valid coordinate, so 0.0 can't mark a missing point, and updating one
         * half of a pair leaves a mixed location.
         */
        private double giveCarLat;
        private double giveCarLng;
        private String giveCarPrice;
        private String id;
        /**
         * Flag-like values are ints, not booleans: unset reads 0 and no range is enforced, so
         * callers comparing against specific codes must decide how every other int is handled.
         */
        private int ifLock;
        private String introduction;
        private int isFirstUnLock;
        private int isOpenInvioce;
        private int isSendMessage;
        private int isevent;
        private String label;
        private double maintenanceCosts;
        private String modifydate;
        private String orderRemark;
        /**
         * Spelled ordercost, orderno and serialnumber here where ManageOrderCostInfoBean uses
         * orderCost, orderNo and serialNumber; the getter names follow that spelling, so code
         * touching both classes must call each class's own.
         */
        private double ordercost;
        private double orderdiscountcost;
        private String orderno;
        /**
         * An int here, while the orderStatus field of ManageOrderCostInfoBean is a String, so
         * comparing them needs a conversion, e.g. Integer.parseInt("3") gives 3 and non-numeric
         * text throws NumberFormatException.
         */
        private int orderstatus;
        private String ordertime;
        private int ordertype;
        private String outTradeNo;
        private String payType;
        private String planusingenddate;
        private String planusingstartdate;
        private String plateNumber;
        private String recoveryCarAddress;
        private double recoveryCarLat;
        private double recoveryCarLng;
        private String recoveryCarPrice;
        private String refundState;
        private String rentBranchMobile;
        private String rentBranchName;
        private String rentParkName;
        /**
         * Branch ids are ints while the matching park ids are Strings, so a branch and its park
         * can't be looked up with one key type.
         */
        private int rentbranchid;
        private String rentparkid;
        private String returnBranchName;
        /**
         * The return coordinates are separate fields from the recoveryCar and take pairs; nothing
         * here links or copies one pair into another.
         */
        private double returnLat;
        private double returnLng;
        private String returnParkName;
        private int returnbranchid;
        private String returnparkid;
        private String serialnumber;
        private double takeLat;
        private double takeLng;
        private double takeMiles;
        private String types;
        private String vehicleModelID;
        private double vehicleRecondFee;
        private String vehicleRuleID;
        private String vehicleSource;
        /**
         * An int, while vehicleModelID and vehicleRuleID are Strings, so the three can't be
         * compared without converting.
         */
        private int vehicleid;
        /**
         * A plain int count; nothing stops a negative value from being stored.
         */
        private int violationNum;

        public double getActualpaymentcost() {
            return actualpaymentcost;
        }

        public String getAddress() {
            return address;
        }

        public String getArrivalDate() {
            return arrivalDate;
        }

        public double getBasicServiceFee() {
            return basicServiceFee;
        }

        public String getBatteryLift() {
            return batteryLift;
        }

        public String getCarColor() {
            return carColor;
        }

        public String getCarName() {
            return carName;
        }

        public double getCarRentalServiceCharges() {
            return carRentalServiceCharges;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getDrivingLicenseUrl() {
            return drivingLicenseUrl;
        }

        public double getElectricityFee() {
            return electricityFee;
        }

        public String getFlightnumber() {
            return flightnumber;
        }

        public int getFranchiseeId() {
            return franchiseeId;
        }

        public double getFuelFee() {
            return fuelFee;
        }

        public String getGiveCarAddress() {
            return giveCarAddress;
        }

        public double getGiveCarLat() {
            return giveCarLat;
        }

        public double getGiveCarLng() {
            return giveCarLng;
        }

        public String getGiveCarPrice() {
            return giveCarPrice;
        }

        public String getId() {
            return id;
        }

        public int getIfLock() {
            return ifLock;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsFirstUnLock() {
            return isFirstUnLock;
        }

        public int getIsOpenInvioce() {
            return isOpenInvioce;
        }

        public int getIsSendMessage() {
            return isSendMessage;
        }

        public int getIsevent() {
            return isevent;
        }

        public String getLabel() {
            return label;
        }

        public double getMaintenanceCosts() {
            return maintenanceCosts;
        }

        public String getModifydate() {
            return modifydate;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public double getOrdercost() {
            return ordercost;
        }

        public double getOrderdiscountcost() {
            return orderdiscountcost;
        }

        public String getOrderno() {
            return orderno;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public int getOrdertype() {
            return ordertype;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPlanusingenddate() {
            return planusingenddate;
        }

        public String getPlanusingstartdate() {
            return planusingstartdate;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getRecoveryCarAddress() {
            return recoveryCarAddress;
        }

        public double getRecoveryCarLat() {
            return recoveryCarLat;
        }

        public double getRecoveryCarLng() {
            return recoveryCarLng;
        }

        public String getRecoveryCarPrice() {
            return recoveryCarPrice;
        }

        public String getRefundState() {
            return refundState;
        }

        public String getRentBranchMobile() {
            return rentBranchMobile;
        }

        public String getRentBranchName() {
            return rentBranchName;
        }

        public String getRentParkName() {
            return rentParkName;
        }

        public int getRentbranchid() {
            return rentbranchid;
        }

        public String getRentparkid() {
            return rentparkid;
        }

        public String getReturnBranchName() {
            return returnBranchName;
        }

        public double getReturnLat() {
            return returnLat;
        }

        public double getReturnLng() {
            return returnLng;
        }

        public String getReturnParkName() {
            return returnParkName;
        }

        public int getReturnbranchid() {
            return returnbranchid;
        }

        public String getReturnparkid() {
            return returnparkid;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public double getTakeLat() {
            return takeLat;
        }

        public double getTakeLng() {
            return takeLng;
        }

        public double getTakeMiles() {
            return takeMiles;
        }

        public String getTypes() {
            return types;
        }

        public String getVehicleModelID() {
            return vehicleModelID;
        }

        public double getVehicleRecondFee() {
            return vehicleRecondFee;
        }

        public String getVehicleRuleID() {
            return vehicleRuleID;
        }

        public String getVehicleSource() {
            return vehicleSource;
        }

        public int getVehicleid() {
            return vehicleid;
        }

        public int getViolationNum() {
            return violationNum;
        }

        /**
         * Setters store the argument as given, with no validation, rounding or recalculation, so
         * e.g. setOrdercost leaves actualpaymentcost unchanged.
         */
        public void setActualpaymentcost(double actualpaymentcost) {
            this.actualpaymentcost = actualpaymentcost;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public void setBasicServiceFee(double basicServiceFee) {
            this.basicServiceFee = basicServiceFee;
        }

        public void setBatteryLift(String batteryLift) {
            this.batteryLift = batteryLift;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarRentalServiceCharges(double carRentalServiceCharges) {
            this.carRentalServiceCharges = carRentalServiceCharges;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setCustomerTel(String customerTel) {
            this.customerTel = customerTel;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public void setDrivingLicenseUrl(String drivingLicenseUrl) {
            this.drivingLicenseUrl = drivingLicenseUrl;
        }

        public void setElectricityFee(double electricityFee) {
            this.electricityFee = electricityFee;
        }

        public void setFlightnumber(String flightnumber) {
            this.flightnumber = flightnumber;
        }

        public void setFranchiseeId(int franchiseeId) {
            this.franchiseeId = franchiseeId;
        }

        public void setFuelFee(double fuelFee) {
            this.fuelFee = fuelFee;
        }

        public void setGiveCarAddress(String giveCarAddress) {
            this.giveCarAddress = giveCarAddress;
        }

        /**
         * Writes only the latitude; call setGiveCarLng as well when moving the point so the pair
         * stays consistent.
         */
        public void setGiveCarLat(double giveCarLat) {
            this.giveCarLat = giveCarLat;
        }

        public void setGiveCarLng(double giveCarLng) {
            this.giveCarLng = giveCarLng;
        }

        public void setGiveCarPrice(String giveCarPrice) {
            this.giveCarPrice = giveCarPrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfLock(int ifLock) {
            this.ifLock = ifLock;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsFirstUnLock(int isFirstUnLock) {
            this.isFirstUnLock = isFirstUnLock;
        }

        public void setIsOpenInvioce(int isOpenInvioce) {
            this.isOpenInvioce = isOpenInvioce;
        }

        public void setIsSendMessage(int isSendMessage) {
            this.isSendMessage = isSendMessage;
        }

        public void setIsevent(int isevent) {
            this.isevent = isevent;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMaintenanceCosts(double maintenanceCosts) {
            this.maintenanceCosts = maintenanceCosts;
        }

        public void setModifydate(String modifydate) {
            this.modifydate = modifydate;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        /**
         * Changing the cost does not touch orderdiscountcost or actualpaymentcost; keep them in
         * step by hand if they must agree.
         */
        public void setOrdercost(double ordercost) {
            this.ordercost = ordercost;
        }

        public void setOrderdiscountcost(double orderdiscountcost) {
            this.orderdiscountcost = orderdiscountcost;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Any int is accepted, including values no caller checks for; the getter returns it
         * unchanged.
         */
        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPlanusingenddate(String planusingenddate) {
            this.planusingenddate = planusingenddate;
        }

        public void setPlanusingstartdate(String planusingstartdate) {
            this.planusingstartdate = planusingstartdate;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setRecoveryCarAddress(String recoveryCarAddress) {
            this.recoveryCarAddress = recoveryCarAddress;
        }

        public void setRecoveryCarLat(double recoveryCarLat) {
            this.recoveryCarLat = recoveryCarLat;
        }

        public void setRecoveryCarLng(double recoveryCarLng) {
            this.recoveryCarLng = recoveryCarLng;
        }

        public void setRecoveryCarPrice(String recoveryCarPrice) {
            this.recoveryCarPrice = recoveryCarPrice;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public void setRentBranchMobile(String rentBranchMobile) {
            this.rentBranchMobile = rentBranchMobile;
        }

        public void setRentBranchName(String rentBranchName) {
            this.rentBranchName = rentBranchName;
        }

        public void setRentParkName(String rentParkName) {
            this.rentParkName = rentParkName;
        }

        public void setRentbranchid(int rentbranchid) {
            this.rentbranchid = rentbranchid;
        }

        public void setRentparkid(String rentparkid) {
            this.rentparkid = rentparkid;
        }

        public void setReturnBranchName(String returnBranchName) {
            this.returnBranchName = returnBranchName;
        }

        public void setReturnLat(double returnLat) {
            this.returnLat = returnLat;
        }

        public void setReturnLng(double returnLng) {
            this.returnLng = returnLng;
        }

        public void setReturnParkName(String returnParkName) {
            this.returnParkName = returnParkName;
        }

        public void setReturnbranchid(int returnbranchid) {
            this.returnbranchid = returnbranchid;
        }

        public void setReturnparkid(String returnparkid) {
            this.returnparkid = returnparkid;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public void setTakeLat(double takeLat) {
            this.takeLat = takeLat;
        }

        public void setTakeLng(double takeLng) {
            this.takeLng = takeLng;
        }

        public void setTakeMiles(double takeMiles) {
            this.takeMiles = takeMiles;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public void setVehicleModelID(String vehicleModelID) {
            this.vehicleModelID = vehicleModelID;
        }

        public void setVehicleRecondFee(double vehicleRecondFee) {
            this.vehicleRecondFee = vehicleRecondFee;
        }

        public void setVehicleRuleID(String vehicleRuleID) {
            this.vehicleRuleID = vehicleRuleID;
        }

        public void setVehicleSource(String vehicleSource) {
            this.vehicleSource = vehicleSource;
        }

        public void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        /**
         * Accepts negatives as well; getViolationNum returns exactly what was last stored, or 0 if
         * never set.
         */
        public void setViolationNum(int violationNum) {
            this.violationNum = violationNum;
        }
    }
}
