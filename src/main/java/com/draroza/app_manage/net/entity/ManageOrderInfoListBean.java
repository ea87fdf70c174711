/*
 * Holds one page of order records as a plain data tree: the outer class carries a DataBean, which
 * pairs a PaginationBean of page counters with a list of RecordsBean entries. No method computes
 * or checks anything; each getter returns its stored field and each setter overwrites it, so
 * values come back exactly as they were set. Reference fields start as null and numeric fields as
 * 0 or 0.0, so an int or double field that was never set reads the same as a real zero. Of the
 * nested types, only RecordsBean implements Serializable; DataBean and PaginationBean do not.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single data field on top of what BaseResponse carries, and getData returns null until
 * setData has been called.
 */
public class ManageOrderInfoListBean extends BaseResponse {

    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * other holder of this response object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps one page; pagination and records are independent fields, and nothing here checks that
     * the number of records agrees with the page size or the total.
     */
    public static class DataBean {

        private PaginationBean pagination;
        /**
         * Stays null until setRecords runs, which is not the same as an empty list, so code that
         * iterates it has to check for null first.
         */
        private List<RecordsBean> records;

        public PaginationBean getPagination() {
            return pagination;
        }

        /**
         * Hands back the same list object that was stored, not a copy.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setPagination(PaginationBean pagination) {
            this.pagination = pagination;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later adds or removes on that
         * list show up through getRecords.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Three independent int counters with no derived page count and no range checks, so
         * negative or out-of-range values are kept as given.
         */
        public static class PaginationBean {

            private int total;
            private int pageSize;
            private int current;

            public int getTotal() {
                return total;
            }

            /**
             * Returns 0 when pageSize was never set, so a caller computing total / getPageSize()
             * would throw ArithmeticException; with total 45 and pageSize 10, integer division
             * gives 4, so the last partial page needs rounding up to reach 5.
             */
            public int getPageSize() {
                return pageSize;
            }

            /**
             * This int current belongs to the page and is a separate field from the String current
             * in RecordsBean; the two are never synced here.
             */
            public int getCurrent() {
                return current;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setCurrent(int current) {
                this.current = current;
            }
        }

        /**
         * One order row; every field is a String, int or double, which Java serialization handles,
         * so a record can go through ObjectOutputStream as it is. No serialVersionUID is declared,
         * so the runtime derives one from the class shape, and adding, removing or retyping a
         * field makes records written before the change throw InvalidClassException on reading.
         */
        public static class RecordsBean implements Serializable {

            private String cusRealName;
            /**
             * The only int among the id-like fields; rentBranchID, branchId, userId, orderId and
             * id are Strings, so comparing vehicleID with any of them needs a conversion first.
             */
            private int vehicleID;
            private String licenseP;
            private String phone;
            private String parkRealName;
            private String rentBranchID;
            /**
             * Stored alongside ifLockString with no link between them; setting one leaves the
             * other as it was, so code that changes one has to set both to keep them consistent.
             */
            private String ifLock;
            /**
             * Time and date fields such as this one, createDate, timeoutDate and the plan,
             * charging and vehicle dates are plain Strings; no parsing or format check happens
             * here, so any text is stored and returned unchanged.
             */
            private String orderTime;
            private String userName;
            private String remarks;
            private String userId;
            private String extrachargesStatus;
            /**
             * Money fields are split by type: basicServiceFee, orderDiscountCost, charges,
             * orderCost, actualpaymentcost and vehicleRecondFee are double and read as 0.0 when
             * unset, while fee fields declared as String, such as carServiceFees, refundFees and
             * couponMoney, read as null and have to be parsed before any arithmetic.
             */
            private double basicServiceFee;
            private double orderDiscountCost;
            private double charges;
            private double orderCost;
            /**
             * Difference values are Strings, so a caller needing a number must parse them;
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * non-numeric text.
             */
            private String mileageDifference;
            private String electricDifference;
            private String flightNumber;
            private String viewstatus;
            private String carServiceFees;
            private String deductionFees;
            private String refundFees;
            private double actualpaymentcost;
            private String refundState;
            private String refundStatemoney;
            private String maintenanceCosts;
            private String createDate;
            private String model;
            private String serialNumber;
            private String branchId;
            private String account;
            private String ifLockString;
            /**
             * orderId, orderNo and id are three separate String fields; nothing here ties them
             * together, so which one a caller uses to pick out an order is up to that caller.
             */
            private String orderId;
            private String orderNo;
            /**
             * Defaults to 0 when unset, so an order with no status can't be told apart from one
             * whose status is 0; orderStatusString is stored separately and is not derived from
             * this value.
             */
            private int orderStatus;
            private String orderStatusString;
            private String otherFees;
            /**
             * Like orderStatusString, this is held apart from refundState and refundStatemoney,
             * and none of the three is computed from another.
             */
            private String refundStateString;
            private String carrier;
            private String timeoutDate;
            private String planUsingStartDate;
            private String planUsingEndDate;
            private String chargingStartDate;
            private String chargingEndDate;
            private String getVehicleDate;
            private String electricityFees;
            private String orderMileage;
            private String timeoutFree;
            /**
             * Paired with isSendMessageString in the same unlinked way as the other raw and String
             * status fields.
             */
            private String isSendMessage;
            private String orderElectricDifference;
            private String isSendMessageString;
            private String realName;
            private String userRealName;
            private String returnBranchName;
            private String returnBranchNumber;
            private String returnBranchPosition;
            private String branchNumber;
            private String branchPosition;
            private String branchContractTel;
            private String returnBranchContractTel;
            private String couponMoney;//优惠券
            private String branchName;
            private String cityname;
            /**
             * Unlike the int current and pageSize in PaginationBean, these two record fields are
             * Strings stored on each record, and changing them does not affect the page counters.
             */
            private String current;
            private String electricityFee;
            private String id;
            private String pageSize;
            private String provincename;
            private String returnVehicleDate;
            private double vehicleRecondFee;

            public String getExtrachargesStatus() {
                return extrachargesStatus;
            }

            public void setExtrachargesStatus(String extrachargesStatus) {
                this.extrachargesStatus = extrachargesStatus;
            }
            /**
             * Returns the String as stored, or null if it was never set, so arithmetic on this
             * amount needs a null check and a parse first.
             */
            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCusRealName() {
                return cusRealName;
            }

            public void setCusRealName(String cusRealName) {
                this.cusRealName = cusRealName;
            }

            /**
             * Returns 0 when vehicleID was never set, which callers can't tell apart from a real
             * value of 0.
             */
            public int getVehicleID() {
                return vehicleID;
            }

            public void setVehicleID(int vehicleID) {
                this.vehicleID = vehicleID;
            }

            public String getLicenseP() {
                return licenseP;
            }

            public void setLicenseP(String licenseP) {
                this.licenseP = licenseP;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getParkRealName() {
                return parkRealName;
            }

            public void setParkRealName(String parkRealName) {
                this.parkRealName = parkRealName;
            }

            public String getRentBranchID() {
                return rentBranchID;
            }

            public void setRentBranchID(String rentBranchID) {
                this.rentBranchID = rentBranchID;
            }

            public String getIfLock() {
                return ifLock;
            }

            public void setIfLock(String ifLock) {
                this.ifLock = ifLock;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public double getBasicServiceFee() {
                return basicServiceFee;
            }

            public void setBasicServiceFee(double basicServiceFee) {
                this.basicServiceFee = basicServiceFee;
            }

            public double getOrderDiscountCost() {
                return orderDiscountCost;
            }

            public void setOrderDiscountCost(double orderDiscountCost) {
                this.orderDiscountCost = orderDiscountCost;
            }

            public double getCharges() {
                return charges;
            }

            public void setCharges(double charges) {
                this.charges = charges;
            }

            public double getOrderCost() {
                return orderCost;
            }

            public void setOrderCost(double orderCost) {
                this.orderCost = orderCost;
            }

            public String getMileageDifference() {
                return mileageDifference;
            }

            public void setMileageDifference(String mileageDifference) {
                this.mileageDifference = mileageDifference;
            }

            public String getElectricDifference() {
                return electricDifference;
            }

            public void setElectricDifference(String electricDifference) {
                this.electricDifference = electricDifference;
            }

            public String getFlightNumber() {
                return flightNumber;
            }

            public void setFlightNumber(String flightNumber) {
                this.flightNumber = flightNumber;
            }

            public String getViewstatus() {
                return viewstatus;
            }

            public void setViewstatus(String viewstatus) {
                this.viewstatus = viewstatus;
            }

            public String getCarServiceFees() {
                return carServiceFees;
            }

            public void setCarServiceFees(String carServiceFees) {
                this.carServiceFees = carServiceFees;
            }

            public String getDeductionFees() {
                return deductionFees;
            }

            public void setDeductionFees(String deductionFees) {
                this.deductionFees = deductionFees;
            }

            public String getRefundFees() {
                return refundFees;
            }

            public void setRefundFees(String refundFees) {
                this.refundFees = refundFees;
            }

            /**
             * Returns the stored double directly; summing doubles can pick up binary rounding, for
             * example 0.1 + 0.2 gives 0.30000000000000004, so totals shown to users need rounding
             * or BigDecimal.
             */
            public double getActualpaymentcost() {
                return actualpaymentcost;
            }

            public void setActualpaymentcost(double actualpaymentcost) {
                this.actualpaymentcost = actualpaymentcost;
            }

            public String getRefundState() {
                return refundState;
            }

            public void setRefundState(String refundState) {
                this.refundState = refundState;
            }

            public String getRefundStatemoney() {
                return refundStatemoney;
            }

            public void setRefundStatemoney(String refundStatemoney) {
                this.refundStatemoney = refundStatemoney;
            }

            public String getMaintenanceCosts() {
                return maintenanceCosts;
            }

            public void setMaintenanceCosts(String maintenanceCosts) {
                this.maintenanceCosts = maintenanceCosts;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getBranchId() {
                return branchId;
            }

            public void setBranchId(String branchId) {
                this.branchId = branchId;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getIfLockString() {
                return ifLockString;
            }

            public void setIfLockString(String ifLockString) {
                this.ifLockString = ifLockString;
            }

            /**
             * Null until setOrderId runs; like every String getter here, it applies no default.
             */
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

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusString() {
                return orderStatusString;
            }

            public void setOrderStatusString(String orderStatusString) {
                this.orderStatusString = orderStatusString;
            }

            public String getOtherFees() {
                return otherFees;
            }

            public void setOtherFees(String otherFees) {
                this.otherFees = otherFees;
            }

            public String getRefundStateString() {
                return refundStateString;
            }

            public void setRefundStateString(String refundStateString) {
                this.refundStateString = refundStateString;
            }

            public String getCarrier() {
                return carrier;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public String getTimeoutDate() {
                return timeoutDate;
            }

            public void setTimeoutDate(String timeoutDate) {
                this.timeoutDate = timeoutDate;
            }

            public String getPlanUsingStartDate() {
                return planUsingStartDate;
            }

            public void setPlanUsingStartDate(String planUsingStartDate) {
                this.planUsingStartDate = planUsingStartDate;
            }

            public String getPlanUsingEndDate() {
                return planUsingEndDate;
            }

            public void setPlanUsingEndDate(String planUsingEndDate) {
                this.planUsingEndDate = planUsingEndDate;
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

            public String getGetVehicleDate() {
                return getVehicleDate;
            }

            public void setGetVehicleDate(String getVehicleDate) {
                this.getVehicleDate = getVehicleDate;
            }

            public String getElectricityFees() {
                return electricityFees;
            }

            public void setElectricityFees(String electricityFees) {
                this.electricityFees = electricityFees;
            }

            public String getOrderMileage() {
                return orderMileage;
            }

            public void setOrderMileage(String orderMileage) {
                this.orderMileage = orderMileage;
            }

            public String getTimeoutFree() {
                return timeoutFree;
            }

            public void setTimeoutFree(String timeoutFree) {
                this.timeoutFree = timeoutFree;
            }

            public String getIsSendMessage() {
                return isSendMessage;
            }

            public void setIsSendMessage(String isSendMessage) {
                this.isSendMessage = isSendMessage;
            }

            public String getOrderElectricDifference() {
                return orderElectricDifference;
            }

            public void setOrderElectricDifference(String orderElectricDifference) {
                this.orderElectricDifference = orderElectricDifference;
            }

            public String getIsSendMessageString() {
                return isSendMessageString;
            }

            public void setIsSendMessageString(String isSendMessageString) {
                this.isSendMessageString = isSendMessageString;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * cusRealName, parkRealName, realName and userRealName are four separate String
             * fields, and each getter returns only its own field, with no fallback from one to
             * another.
             */
            public String getUserRealName() {
                return userRealName;
            }

            public void setUserRealName(String userRealName) {
                this.userRealName = userRealName;
            }

            /**
             * The return-branch fields form a second set next to branchName, branchNumber,
             * branchPosition and branchContractTel, and the two sets are stored independently.
             */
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

            public String getBranchContractTel() {
                return branchContractTel;
            }

            public void setBranchContractTel(String branchContractTel) {
                this.branchContractTel = branchContractTel;
            }

            public String getReturnBranchContractTel() {
                return returnBranchContractTel;
            }

            public void setReturnBranchContractTel(String returnBranchContractTel) {
                this.returnBranchContractTel = returnBranchContractTel;
            }

            public String getBranchName() {
                return branchName;
            }

            public void setBranchName(String branchName) {
                this.branchName = branchName;
            }

            public String getCityname() {
                return cityname;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            /**
             * Returns this record's String current, not the page number held in PaginationBean.
             */
            public String getCurrent() {
                return current;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public String getElectricityFee() {
                return electricityFee;
            }

            public void setElectricityFee(String electricityFee) {
                this.electricityFee = electricityFee;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getProvincename() {
                return provincename;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            public String getReturnVehicleDate() {
                return returnVehicleDate;
            }

            public void setReturnVehicleDate(String returnVehicleDate) {
                this.returnVehicleDate = returnVehicleDate;
            }

            /**
             * The last of the double fee fields; it reads 0.0 after construction, the same as the
             * others of its type.
             */
            public double getVehicleRecondFee() {
                return vehicleRecondFee;
            }

            /**
             * Accepts any double, including negative values and NaN, because no setter in this
             * class validates its input.
             */
            public void setVehicleRecondFee(double vehicleRecondFee) {
                this.vehicleRecondFee = vehicleRecondFee;
            }
        }
    }
}
