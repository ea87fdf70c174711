/*
 * Data model for a paged list of order records returned by the server: the outer object is a
 * BaseResponse whose data carries paging counters and a list of records. Every member is a private
 * field with a getter and setter that store or return the value unchanged, with no validation or
 * conversion, so values come back exactly as the response held them. The record type implements
 * Serializable, while the outer two types do not declare it.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ManageApplyCarOrderListBean extends BaseResponse{

    /**
     * Null until set; code reading getData().getRecords() needs a null check at each level, since
     * nothing here supplies defaults.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean reference, so changes made to that object show up in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging envelope: current, pages, size and total are counters, the boolean flags are carried
     * as received, and records holds the order entries.
     */
    public static class DataBean {

        /**
         * Primitive paging fields read 0 or false on any instance never given a value, which
         * cannot be told apart from a real zero or false.
         */
        private int current;
        private boolean optimizeCountSql;
        private int pages;
        private boolean searchCount;
        private boolean hitCount;
        /**
         * The element type is left open, so any code reading orders must cast each element;
         * nothing in this class fills or reads it.
         */
        private List<?> orders;
        /**
         * May be null when never set; nothing here substitutes an empty list.
         */
        private List<RecordsBean> records;


        /**
         * Whatever number the response carried; this class does not relate current to pages, so
         * current 5 with pages 3 is stored as is.
         */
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


        /**
         * Not computed from total and size: total 25 with size 10 would give 3 pages by ceiling
         * division, but this getter only returns the stored value.
         */
        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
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

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Accepts a list of any element type, including null.
         */
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Returns the stored reference, not a copy, so adding to or clearing the returned list
         * changes this bean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the given list without copying; later changes the caller makes to that list show
         * through getRecords.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Declared after the accessors above; declaration order does not affect how these fields
         * are stored or read.
         */
        private int total;
        private int size;


        /**
         * Kept as int, so a count above Integer.MAX_VALUE cannot be held here.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * A stored count; nothing here keeps it equal to records.size().
         */
        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * One order entry; it implements Serializable, and every field is a String or a primitive,
         * so the whole record can be written by Java serialization.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Identifiers mix types: id, customerid, rentparkid and returnparkid are Strings,
             * while rentbranchid, returnbranchid, vehicleid and franchiseeId are ints, so the
             * first group compares with equals and the second with ==.
             */
            private String id;
            private String orderno;
            private String label;
            private String customerid;
            private String userName;
            private String phone;
            /**
             * Order type and status are plain int codes with no constants or checks here; an unset
             * record reads 0 for both.
             */
            private int ordertype;
            private int orderstatus;
            /**
             * The rent and return sides use matching field sets (branch name, park name, branch
             * id, park id), with a mobile field only on the rent side.
             */
            private String rentBranchMobile;
            private String rentBranchName;
            private String rentParkName;
            private int rentbranchid;
            private String rentparkid;
            private String vehicleRuleID;
            private String returnBranchName;
            private String returnParkName;
            private int returnbranchid;
            private String returnparkid;
            /**
             * These five fee amounts are doubles, while ordercost, orderdiscountcost and
             * actualpaymentcost below are Strings; a sum across the two groups needs the strings
             * parsed first, and an unset double reads 0.0.
             */
            private double carRentalServiceCharges;
            private double maintenanceCosts;
            private double electricityFee;
            private double fuelFee;
            private double basicServiceFee;
            /**
             * Cost amounts are kept as text exactly as received; Double.parseDouble throws on null
             * or non-numeric text, so callers that parse must handle both.
             */
            private String ordercost;
            private String orderdiscountcost;
            private String actualpaymentcost;
            private String plateNumber;
            private String vehicleModelID;
            /**
             * All date and time values are Strings with no parsing or format check here, so any
             * ordering or arithmetic needs parsing by the caller.
             */
            private String ordertime;
            private String planusingstartdate;
            private String planusingenddate;
            private String getvehicledate;
            /**
             * The give-car coordinates and price are Strings, while the take coordinates and miles
             * below are doubles, so the two coordinate pairs need different handling.
             */
            private String giveCarLat;
            private String giveCarLng;
            private String giveCarPrice;
            private double takeMiles;
            private double takeLat;
            private double takeLng;
            /**
             * The recovery coordinates and price mirror the give-car fields as Strings.
             */
            private String recoveryCarLat;
            private String recoveryCarLng;
            private String recoveryCarPrice;
            /**
             * Stored as a double like the fee fields, not as text like the order costs.
             */
            private double vehicleRecondFee;
            private String types;
            private String paymentdate;
            private String createdate;
            private String modifydate;
            /**
             * isevent, ifLock, isSendMessage, isOpenInvioce and isFirstUnLock are ints, not
             * booleans, so reading code decides what a nonzero value means; this class does no
             * mapping.
             */
            private int isevent;
            private int vehicleid;
            private int vehicleStatus;
            private int ifLock;
            private int isSendMessage;
            /**
             * Arrival date and flight number are plain text and stay null when never set.
             */
            private String arrivalDate;
            private String flightnumber;
            /**
             * The remark is free text, stored without a length limit or trimming.
             */
            private String orderRemark;
            private String chargingstartdate;
            private String serialnumber;
            private int isOpenInvioce;
            private int isFirstUnLock;
            /**
             * payType is a String, unlike ordertype and orderstatus, which are ints.
             */
            private String payType;
            private String outTradeNo;
            /**
             * Stored as a double; an unset record reads 0.0, the same as a real reading of zero.
             */
            private double takeResidualBattery;
            /**
             * Free-text address strings, kept alongside the String coordinates above.
             */
            private String giveCarAddress;
            private String recoveryCarAddress;
            private int franchiseeId;



            /**
             * Every accessor below returns or stores its field as is, with no trimming, copying,
             * defaulting or range check, so setters accept null Strings and any int or double.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getCustomerid() {
                return customerid;
            }

            public void setCustomerid(String customerid) {
                this.customerid = customerid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(int ordertype) {
                this.ordertype = ordertype;
            }

            public int getOrderstatus() {
                return orderstatus;
            }

            public void setOrderstatus(int orderstatus) {
                this.orderstatus = orderstatus;
            }

            public String getRentBranchMobile() {
                return rentBranchMobile;
            }

            public void setRentBranchMobile(String rentBranchMobile) {
                this.rentBranchMobile = rentBranchMobile;
            }

            public String getRentBranchName() {
                return rentBranchName;
            }

            public void setRentBranchName(String rentBranchName) {
                this.rentBranchName = rentBranchName;
            }

            public String getRentParkName() {
                return rentParkName;
            }

            public void setRentParkName(String rentParkName) {
                this.rentParkName = rentParkName;
            }

            public int getRentbranchid() {
                return rentbranchid;
            }

            public void setRentbranchid(int rentbranchid) {
                this.rentbranchid = rentbranchid;
            }

            public String getRentparkid() {
                return rentparkid;
            }

            public void setRentparkid(String rentparkid) {
                this.rentparkid = rentparkid;
            }

            public String getVehicleRuleID() {
                return vehicleRuleID;
            }

            public void setVehicleRuleID(String vehicleRuleID) {
                this.vehicleRuleID = vehicleRuleID;
            }

            public String getReturnBranchName() {
                return returnBranchName;
            }

            public void setReturnBranchName(String returnBranchName) {
                this.returnBranchName = returnBranchName;
            }

            public String getReturnParkName() {
                return returnParkName;
            }

            public void setReturnParkName(String returnParkName) {
                this.returnParkName = returnParkName;
            }

            public int getReturnbranchid() {
                return returnbranchid;
            }

            public void setReturnbranchid(int returnbranchid) {
                this.returnbranchid = returnbranchid;
            }

            public String getReturnparkid() {
                return returnparkid;
            }

            public void setReturnparkid(String returnparkid) {
                this.returnparkid = returnparkid;
            }

            /**
             * Returns the double as stored; sums of such values can show binary rounding (0.1 +
             * 0.2 gives 0.30000000000000004), so display code formats them.
             */
            public double getCarRentalServiceCharges() {
                return carRentalServiceCharges;
            }

            public void setCarRentalServiceCharges(double carRentalServiceCharges) {
                this.carRentalServiceCharges = carRentalServiceCharges;
            }

            public double getMaintenanceCosts() {
                return maintenanceCosts;
            }

            public void setMaintenanceCosts(double maintenanceCosts) {
                this.maintenanceCosts = maintenanceCosts;
            }

            public double getElectricityFee() {
                return electricityFee;
            }

            public void setElectricityFee(double electricityFee) {
                this.electricityFee = electricityFee;
            }

            public double getFuelFee() {
                return fuelFee;
            }

            public void setFuelFee(double fuelFee) {
                this.fuelFee = fuelFee;
            }

            public double getBasicServiceFee() {
                return basicServiceFee;
            }

            public void setBasicServiceFee(double basicServiceFee) {
                this.basicServiceFee = basicServiceFee;
            }

            public String getOrdercost() {
                return ordercost;
            }

            public void setOrdercost(String ordercost) {
                this.ordercost = ordercost;
            }

            public String getOrderdiscountcost() {
                return orderdiscountcost;
            }

            public void setOrderdiscountcost(String orderdiscountcost) {
                this.orderdiscountcost = orderdiscountcost;
            }

            /**
             * Not derived from ordercost and orderdiscountcost; each of the three is its own
             * stored value, and no arithmetic links them here.
             */
            public String getActualpaymentcost() {
                return actualpaymentcost;
            }

            public void setActualpaymentcost(String actualpaymentcost) {
                this.actualpaymentcost = actualpaymentcost;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getVehicleModelID() {
                return vehicleModelID;
            }

            public void setVehicleModelID(String vehicleModelID) {
                this.vehicleModelID = vehicleModelID;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public void setOrdertime(String ordertime) {
                this.ordertime = ordertime;
            }

            public String getPlanusingstartdate() {
                return planusingstartdate;
            }

            public void setPlanusingstartdate(String planusingstartdate) {
                this.planusingstartdate = planusingstartdate;
            }

            public String getPlanusingenddate() {
                return planusingenddate;
            }

            public void setPlanusingenddate(String planusingenddate) {
                this.planusingenddate = planusingenddate;
            }

            public String getGetvehicledate() {
                return getvehicledate;
            }

            public void setGetvehicledate(String getvehicledate) {
                this.getvehicledate = getvehicledate;
            }

            /**
             * Returns the latitude text as stored; getTakeLat, by contrast, returns a double.
             */
            public String getGiveCarLat() {
                return giveCarLat;
            }

            public void setGiveCarLat(String giveCarLat) {
                this.giveCarLat = giveCarLat;
            }

            public String getGiveCarLng() {
                return giveCarLng;
            }

            public void setGiveCarLng(String giveCarLng) {
                this.giveCarLng = giveCarLng;
            }

            public String getGiveCarPrice() {
                return giveCarPrice;
            }

            public void setGiveCarPrice(String giveCarPrice) {
                this.giveCarPrice = giveCarPrice;
            }

            public double getTakeMiles() {
                return takeMiles;
            }

            public void setTakeMiles(double takeMiles) {
                this.takeMiles = takeMiles;
            }

            /**
             * A record never given a value returns 0.0, which is also a valid coordinate, so 0.0
             * alone does not show that the value is missing.
             */
            public double getTakeLat() {
                return takeLat;
            }

            public void setTakeLat(double takeLat) {
                this.takeLat = takeLat;
            }

            public double getTakeLng() {
                return takeLng;
            }

            public void setTakeLng(double takeLng) {
                this.takeLng = takeLng;
            }

            public String getRecoveryCarLat() {
                return recoveryCarLat;
            }

            public void setRecoveryCarLat(String recoveryCarLat) {
                this.recoveryCarLat = recoveryCarLat;
            }

            public String getRecoveryCarLng() {
                return recoveryCarLng;
            }

            public void setRecoveryCarLng(String recoveryCarLng) {
                this.recoveryCarLng = recoveryCarLng;
            }

            public String getRecoveryCarPrice() {
                return recoveryCarPrice;
            }

            public void setRecoveryCarPrice(String recoveryCarPrice) {
                this.recoveryCarPrice = recoveryCarPrice;
            }

            public double getVehicleRecondFee() {
                return vehicleRecondFee;
            }

            public void setVehicleRecondFee(double vehicleRecondFee) {
                this.vehicleRecondFee = vehicleRecondFee;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public String getPaymentdate() {
                return paymentdate;
            }

            public void setPaymentdate(String paymentdate) {
                this.paymentdate = paymentdate;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getModifydate() {
                return modifydate;
            }

            public void setModifydate(String modifydate) {
                this.modifydate = modifydate;
            }

            /**
             * Returns the int as stored; nothing limits it to 0 or 1.
             */
            public int getIsevent() {
                return isevent;
            }

            public void setIsevent(int isevent) {
                this.isevent = isevent;
            }

            /**
             * An int here, though vehicleModelID and vehicleRuleID are Strings.
             */
            public int getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(int vehicleid) {
                this.vehicleid = vehicleid;
            }

            public int getVehicleStatus() {
                return vehicleStatus;
            }

            public void setVehicleStatus(int vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public int getIfLock() {
                return ifLock;
            }

            public void setIfLock(int ifLock) {
                this.ifLock = ifLock;
            }

            public int getIsSendMessage() {
                return isSendMessage;
            }

            public void setIsSendMessage(int isSendMessage) {
                this.isSendMessage = isSendMessage;
            }

            public String getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(String arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getFlightnumber() {
                return flightnumber;
            }

            public void setFlightnumber(String flightnumber) {
                this.flightnumber = flightnumber;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public String getChargingstartdate() {
                return chargingstartdate;
            }

            public void setChargingstartdate(String chargingstartdate) {
                this.chargingstartdate = chargingstartdate;
            }

            public String getSerialnumber() {
                return serialnumber;
            }

            public void setSerialnumber(String serialnumber) {
                this.serialnumber = serialnumber;
            }

            public int getIsOpenInvioce() {
                return isOpenInvioce;
            }

            public void setIsOpenInvioce(int isOpenInvioce) {
                this.isOpenInvioce = isOpenInvioce;
            }

            public int getIsFirstUnLock() {
                return isFirstUnLock;
            }

            public void setIsFirstUnLock(int isFirstUnLock) {
                this.isFirstUnLock = isFirstUnLock;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            /**
             * Text as received; nothing here relates it to payType or paymentdate.
             */
            public String getOutTradeNo() {
                return outTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public double getTakeResidualBattery() {
                return takeResidualBattery;
            }

            public void setTakeResidualBattery(double takeResidualBattery) {
                this.takeResidualBattery = takeResidualBattery;
            }

            public String getGiveCarAddress() {
                return giveCarAddress;
            }

            public void setGiveCarAddress(String giveCarAddress) {
                this.giveCarAddress = giveCarAddress;
            }

            public String getRecoveryCarAddress() {
                return recoveryCarAddress;
            }

            public void setRecoveryCarAddress(String recoveryCarAddress) {
                this.recoveryCarAddress = recoveryCarAddress;
            }

            /**
             * Returns 0 for a record never given a franchisee id.
             */
            public int getFranchiseeId() {
                return franchiseeId;
            }

            public void setFranchiseeId(int franchiseeId) {
                this.franchiseeId = franchiseeId;
            }

        }
    }
}
