/*
 * Models a response that carries one vehicle record: the outer class extends BaseResponse and
 * holds a DataBean, which wraps a single TLycxVehicleBean with the vehicle's fields. It uses
 * Gson's @SerializedName to bind one JSON key to a field with a different name. Every other member
 * is a plain getter or setter over a private field, with no checks or conversions. A caller reads
 * the vehicle through getData() and then getTLycxVehicle(), and either step returns null if it was
 * never set. Numeric fields are primitives, so a missing value reads as 0 or 0.0, while text
 * fields read as null.
 */
package com.draroza.app_manage.net.entity;

import com.google.gson.annotations.SerializedName;
import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;

public class ManageCarInfoBean extends BaseResponse {

    /**
     * Null until set, so check it before calling getTLycxVehicle.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps exactly one vehicle object rather than a list, unlike the DataBean in
     * ManageCarInfoListBean. It is not itself Serializable.
     */
    public static class DataBean {

        /**
         * Under Gson's default field naming this field matches the key tLycxVehicle. The accessors
         * spell it TLycxVehicle with a capital T, so renaming the field changes the key it binds
         * to even if the accessor names stay the same.
         */
        private TLycxVehicleBean tLycxVehicle;

        public TLycxVehicleBean getTLycxVehicle() {
            return tLycxVehicle;
        }

        public void setTLycxVehicle(TLycxVehicleBean tLycxVehicle) {
            this.tLycxVehicle = tLycxVehicle;
        }

        /**
         * Declared Serializable and holds only String, int and double fields, so default Java
         * serialization covers it with no custom code. It can therefore be passed around apart
         * from its DataBean, which is not Serializable.
         */
        public static class TLycxVehicleBean implements Serializable {

            /**
             * Dates in this class are kept as raw strings with no format applied. Comparing or
             * sorting them needs parsing first, and that parsing must handle null or malformed
             * text.
             */
            private String annualSurveyDate;
            private String batteryLift;
            /**
             * branchID, parkID, franchiseeId and cityId are ints here, while ManageApplyUserBean
             * keeps its ids as Strings. Values copied between the two classes need conversion, and
             * an unset int id reads as 0.
             */
            private int branchID;
            private String carColor;
            private String carName;
            private int cityId;
            /**
             * Binds the JSON key code to this field, so {"code":"A1"} makes getCodeX() return
             * "A1". The name codeX is not itself the key; without the annotation, Gson would look
             * for a key named codeX instead.
             */
            @SerializedName("code")
            private String codeX;
            private String createDate;
            /**
             * currentEle and dis are doubles that default to 0.0 when absent. Compare them with a
             * tolerance rather than ==, since floating values can differ in their last digits.
             */
            private double currentEle;
            private int detainType;
            private String deviceID;
            private String deviceType;
            private double dis;
            private String drivingLicenseUrl;
            private String engineNo;
            private int franchiseeId;
            private int id;
            private String imgChangeDate;
            private String insuranceDate;
            private String introduction;
            /**
             * isDelete, isUseKey, isshowapp and supportBluetooth are ints rather than booleans, so
             * tests compare them against numbers. An absent value reads the same as an explicit 0.
             */
            private int isDelete;
            private int isUseKey;
            private int isshowapp;
            private String keyBoard;
            private String latestModifyDate;
            private int limitCarNumber;
            private String modifyDate;
            /**
             * nowOrderStatus is a String while orderStatus below is an int. They are separate
             * fields, and nothing in this class keeps them consistent with each other.
             */
            private String nowOrderStatus;
            /**
             * oil and batteryLift are text, so any numeric use needs parsing, which fails on null
             * or non-numeric input.
             */
            private String oil;
            private String onlineStatus;
            private String orderId;
            private int orderStatus;
            /**
             * orderId and outTradeNo are Strings, so an absent value here is null rather than 0,
             * unlike the int ids around it.
             */
            private String outTradeNo;
            private int parkID;
            private String plateNumber;
            /**
             * provinceId is a String while cityId is an int, so these two ids need different
             * handling in any lookup or comparison.
             */
            private String provinceId;
            private String remark;
            private String showName;
            private String sn;
            private int speakType;
            private int status;
            private int supportBluetooth;
            private String tcuType;
            private String uploadImgUrl;
            private String uploadImgUrlTwo;
            private int vehicleAge;
            /**
             * The coordinates are Strings. Turning them into numbers with Double.parseDouble
             * throws NullPointerException on null and NumberFormatException on other non-numeric
             * text, so callers must guard that step.
             */
            private String vehicleLat;
            private String vehicleLng;
            private int vehicleModelID;
            private int vehicleSource;
            private String vehicleSourceID;
            private String vin;
            /**
             * The getters and setters below follow the same field order: all the getters first,
             * then all the setters.
             */
            private int violationQuery;

            public String getAnnualSurveyDate() {
                return annualSurveyDate;
            }

            public String getBatteryLift() {
                return batteryLift;
            }

            public int getBranchID() {
                return branchID;
            }

            public String getCarColor() {
                return carColor;
            }

            public String getCarName() {
                return carName;
            }

            public int getCityId() {
                return cityId;
            }

            /**
             * Accessor for the field bound to the code key. Gson reads and writes the field
             * directly, so this method's name has no effect on the mapping.
             */
            public String getCodeX() {
                return codeX;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Returns the primitive value, which is 0.0 when the key was absent or the setter was
             * never called.
             */
            public double getCurrentEle() {
                return currentEle;
            }

            public int getDetainType() {
                return detainType;
            }

            public String getDeviceID() {
                return deviceID;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public double getDis() {
                return dis;
            }

            public String getDrivingLicenseUrl() {
                return drivingLicenseUrl;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public int getFranchiseeId() {
                return franchiseeId;
            }

            /**
             * Because id is an int, an unset vehicle id reads as 0 and cannot be told apart from a
             * real id of 0.
             */
            public int getId() {
                return id;
            }

            public String getImgChangeDate() {
                return imgChangeDate;
            }

            public String getInsuranceDate() {
                return insuranceDate;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getIsUseKey() {
                return isUseKey;
            }

            public int getIsshowapp() {
                return isshowapp;
            }

            public String getKeyBoard() {
                return keyBoard;
            }

            public String getLatestModifyDate() {
                return latestModifyDate;
            }

            public int getLimitCarNumber() {
                return limitCarNumber;
            }

            public String getModifyDate() {
                return modifyDate;
            }

            public String getNowOrderStatus() {
                return nowOrderStatus;
            }

            public String getOil() {
                return oil;
            }

            public String getOnlineStatus() {
                return onlineStatus;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public int getParkID() {
                return parkID;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getRemark() {
                return remark;
            }

            public String getShowName() {
                return showName;
            }

            public String getSn() {
                return sn;
            }

            public int getSpeakType() {
                return speakType;
            }

            public int getStatus() {
                return status;
            }

            public int getSupportBluetooth() {
                return supportBluetooth;
            }

            public String getTcuType() {
                return tcuType;
            }

            public String getUploadImgUrl() {
                return uploadImgUrl;
            }

            public String getUploadImgUrlTwo() {
                return uploadImgUrlTwo;
            }

            public int getVehicleAge() {
                return vehicleAge;
            }

            public String getVehicleLat() {
                return vehicleLat;
            }

            public String getVehicleLng() {
                return vehicleLng;
            }

            public int getVehicleModelID() {
                return vehicleModelID;
            }

            public int getVehicleSource() {
                return vehicleSource;
            }

            public String getVehicleSourceID() {
                return vehicleSourceID;
            }

            public String getVin() {
                return vin;
            }

            public int getViolationQuery() {
                return violationQuery;
            }

            public void setAnnualSurveyDate(String annualSurveyDate) {
                this.annualSurveyDate = annualSurveyDate;
            }

            public void setBatteryLift(String batteryLift) {
                this.batteryLift = batteryLift;
            }

            public void setBranchID(int branchID) {
                this.branchID = branchID;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            /**
             * Writing here changes what Gson emits under the key code when this object is
             * serialized, not under codeX.
             */
            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCurrentEle(double currentEle) {
                this.currentEle = currentEle;
            }

            public void setDetainType(int detainType) {
                this.detainType = detainType;
            }

            public void setDeviceID(String deviceID) {
                this.deviceID = deviceID;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setDis(double dis) {
                this.dis = dis;
            }

            public void setDrivingLicenseUrl(String drivingLicenseUrl) {
                this.drivingLicenseUrl = drivingLicenseUrl;
            }

            public void setEngineNo(String engineNo) {
                this.engineNo = engineNo;
            }

            public void setFranchiseeId(int franchiseeId) {
                this.franchiseeId = franchiseeId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgChangeDate(String imgChangeDate) {
                this.imgChangeDate = imgChangeDate;
            }

            public void setInsuranceDate(String insuranceDate) {
                this.insuranceDate = insuranceDate;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setIsUseKey(int isUseKey) {
                this.isUseKey = isUseKey;
            }

            public void setIsshowapp(int isshowapp) {
                this.isshowapp = isshowapp;
            }

            public void setKeyBoard(String keyBoard) {
                this.keyBoard = keyBoard;
            }

            public void setLatestModifyDate(String latestModifyDate) {
                this.latestModifyDate = latestModifyDate;
            }

            public void setLimitCarNumber(int limitCarNumber) {
                this.limitCarNumber = limitCarNumber;
            }

            public void setModifyDate(String modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setNowOrderStatus(String nowOrderStatus) {
                this.nowOrderStatus = nowOrderStatus;
            }

            public void setOil(String oil) {
                this.oil = oil;
            }

            public void setOnlineStatus(String onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public void setParkID(int parkID) {
                this.parkID = parkID;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSpeakType(int speakType) {
                this.speakType = speakType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupportBluetooth(int supportBluetooth) {
                this.supportBluetooth = supportBluetooth;
            }

            public void setTcuType(String tcuType) {
                this.tcuType = tcuType;
            }

            public void setUploadImgUrl(String uploadImgUrl) {
                this.uploadImgUrl = uploadImgUrl;
            }

            public void setUploadImgUrlTwo(String uploadImgUrlTwo) {
                this.uploadImgUrlTwo = uploadImgUrlTwo;
            }

            public void setVehicleAge(int vehicleAge) {
                this.vehicleAge = vehicleAge;
            }

            public void setVehicleLat(String vehicleLat) {
                this.vehicleLat = vehicleLat;
            }

            public void setVehicleLng(String vehicleLng) {
                this.vehicleLng = vehicleLng;
            }

            public void setVehicleModelID(int vehicleModelID) {
                this.vehicleModelID = vehicleModelID;
            }

            public void setVehicleSource(int vehicleSource) {
                this.vehicleSource = vehicleSource;
            }

            public void setVehicleSourceID(String vehicleSourceID) {
                this.vehicleSourceID = vehicleSourceID;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            /**
             * Like every setter in this class, stores the value with no range check, so any int is
             * accepted.
             */
            public void setViolationQuery(int violationQuery) {
                this.violationQuery = violationQuery;
            }
        }
    }
}
