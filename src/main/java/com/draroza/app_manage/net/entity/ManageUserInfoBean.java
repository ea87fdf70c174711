/*
 * Holds a nested user-profile payload as plain mutable fields. ManageUserInfoBean adds one data
 * field to whatever BaseResponse carries, DataBean wraps one UserInfoBean, and UserInfoBean holds
 * the scalar profile values plus four nested beans for login, driver, identity and staff details.
 * Every type here only stores and returns values through getters and setters, with no validation,
 * defaults or derived values, so an unset field reads back as null, or 0 for the single int.
 * Reading a deep value means walking getData(), then getUserInfo(), then a nested getter, and
 * checking each step for null, because any link in that chain may be missing.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

import java.io.Serializable;

/**
 * The only state this type adds on top of BaseResponse is the data reference. That reference stays
 * null until setData is called, so callers must check getData() for null before going deeper.
 */
public class ManageUserInfoBean extends BaseResponse {
    /**
     * getData hands back this same reference, not a copy. Changes made through the returned
     * DataBean therefore show up in this response as well.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing ManageUserInfoBean. It declares
     * Serializable itself, so it can be written with Java serialization on its own whether or not
     * the enclosing type can.
     */
    public static class DataBean implements Serializable{
        /**
         * There is at most one profile per payload. This is null when none was set, and every read
         * of a profile field has to check it first.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Flat profile record in which nearly every scalar is a String, including values whose
         * names suggest numbers, amounts or yes/no flags, so any arithmetic or comparison is left
         * to callers. The four bean-typed fields each refer to an independent object, and each may
         * be null on its own.
         */
        public static class UserInfoBean implements Serializable{
            private String account;
            /**
             * Stored as text. Converting it with Integer.parseInt throws NumberFormatException on
             * null, empty or non-digit input, so a caller that needs an int must guard for all
             * three.
             */
            private String age;
            /**
             * Kept as a String, so nothing here rounds or formats it. For arithmetic, parse it
             * first, for example with new BigDecimal(balance), which throws on null or malformed
             * text; BigDecimal avoids the binary rounding a double would add.
             */
            private String balance;
            /**
             * Also text, not an int. A caller showing or comparing a count must parse it and
             * handle null or non-numeric values itself.
             */
            private String couponsNum;
            /**
             * Nothing here parses or checks this as a date. It is also unrelated to the createTime
             * field inside CustomerLoginInfoBean, and each can hold a different value.
             */
            private String createTime;
            /**
             * Nested login and device details. These may be null even when the rest of the profile
             * is filled in, so check before calling its getters.
             */
            private CustomerLoginInfoBean customerLoginInfo;
            /**
             * A plain String. Any status logic built on it has to compare text and must treat null
             * as a separate case.
             */
            private String customerVehicleStatus;
            /**
             * deposit and depositType are independent Strings. Nothing here checks that they agree
             * or are set together.
             */
            private String deposit;
            private String depositType;
            /**
             * Driver details, or null. DriverBean carries its own status, which nothing here keeps
             * in step with driverStatus below.
             */
            private DriverBean driver;
            private String driverStatus;
            private String email;
            private String gender;
            private String hobby;
            private String hometown;
            /**
             * Identifier of this profile, stored as text. The customerId fields in the nested
             * beans are separate values, and nothing here keeps them equal to it.
             */
            private String id;
            /**
             * Identity details, or null. Its status field is separate from identityStatus on this
             * bean.
             */
            private IdentityBean identity;
            private String identityStatus;
            private String imgPath;
            private String industry;
            /**
             * isAllowOrder and the other is-prefixed fields below are Strings, not booleans. A
             * check must compare against the exact text the payload uses, and null needs its own
             * branch rather than being read as false.
             */
            private String isAllowOrder;
            private String isCustomerProtocol;
            private String isProtection;
            private String isSecretProtocol;
            private String isStaff;
            private String lastLoginTime;
            private String memberType;
            private String mobile;
            /**
             * Independent of the realName fields in DriverBean and IdentityBean. Setting any one
             * of them never updates the others.
             */
            private String realName;
            private String signature;
            private String spareMobile;
            /**
             * Staff details, or null. No code here ties this field to the isStaff String.
             */
            private StaffBean staff;
            private String status;
            private String userName;
            private String userType;

            /**
             * The getters below return the stored references unchanged. For the nested beans this
             * means callers share the object held here rather than getting a copy.
             */
            public String getAccount() {
                return account;
            }

            public String getAge() {
                return age;
            }

            public String getBalance() {
                return balance;
            }

            public String getCouponsNum() {
                return couponsNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns the nested bean as held, or null. Callers then read its fields directly.
             */
            public CustomerLoginInfoBean getCustomerLoginInfo() {
                return customerLoginInfo;
            }

            public String getCustomerVehicleStatus() {
                return customerVehicleStatus;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getDepositType() {
                return depositType;
            }

            public DriverBean getDriver() {
                return driver;
            }

            public String getDriverStatus() {
                return driverStatus;
            }

            public String getEmail() {
                return email;
            }

            public String getGender() {
                return gender;
            }

            public String getHobby() {
                return hobby;
            }

            public String getHometown() {
                return hometown;
            }

            public String getId() {
                return id;
            }

            public IdentityBean getIdentity() {
                return identity;
            }

            public String getIdentityStatus() {
                return identityStatus;
            }

            public String getImgPath() {
                return imgPath;
            }

            public String getIndustry() {
                return industry;
            }

            public String getIsAllowOrder() {
                return isAllowOrder;
            }

            public String getIsCustomerProtocol() {
                return isCustomerProtocol;
            }

            public String getIsProtection() {
                return isProtection;
            }

            public String getIsSecretProtocol() {
                return isSecretProtocol;
            }

            public String getIsStaff() {
                return isStaff;
            }

            public String getLastLoginTime() {
                return lastLoginTime;
            }

            public String getMemberType() {
                return memberType;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRealName() {
                return realName;
            }

            public String getSignature() {
                return signature;
            }

            public String getSpareMobile() {
                return spareMobile;
            }

            public StaffBean getStaff() {
                return staff;
            }

            public String getStatus() {
                return status;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserType() {
                return userType;
            }

            /**
             * The setters below store the argument as given, null included, with no trimming or
             * checks. A later call simply overwrites the earlier value.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setCouponsNum(String couponsNum) {
                this.couponsNum = couponsNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Replaces the whole nested bean. Fields from the previous CustomerLoginInfoBean are
             * not merged into the new one.
             */
            public void setCustomerLoginInfo(CustomerLoginInfoBean customerLoginInfo) {
                this.customerLoginInfo = customerLoginInfo;
            }

            public void setCustomerVehicleStatus(String customerVehicleStatus) {
                this.customerVehicleStatus = customerVehicleStatus;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public void setDepositType(String depositType) {
                this.depositType = depositType;
            }

            public void setDriver(DriverBean driver) {
                this.driver = driver;
            }

            public void setDriverStatus(String driverStatus) {
                this.driverStatus = driverStatus;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdentity(IdentityBean identity) {
                this.identity = identity;
            }

            public void setIdentityStatus(String identityStatus) {
                this.identityStatus = identityStatus;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public void setIsAllowOrder(String isAllowOrder) {
                this.isAllowOrder = isAllowOrder;
            }

            public void setIsCustomerProtocol(String isCustomerProtocol) {
                this.isCustomerProtocol = isCustomerProtocol;
            }

            public void setIsProtection(String isProtection) {
                this.isProtection = isProtection;
            }

            public void setIsSecretProtocol(String isSecretProtocol) {
                this.isSecretProtocol = isSecretProtocol;
            }

            public void setIsStaff(String isStaff) {
                this.isStaff = isStaff;
            }

            public void setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setSpareMobile(String spareMobile) {
                this.spareMobile = spareMobile;
            }

            public void setStaff(StaffBean staff) {
                this.staff = staff;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * Login and device details attached to a profile. Every value is a String except
             * source, which is a primitive int.
             */
            public static class CustomerLoginInfoBean implements Serializable{
                private String adcode;
                private String appVersion;
                private String cityCode;
                private String cityName;
                /**
                 * Separate from UserInfoBean.createTime and never synced with it.
                 */
                private String createTime;
                /**
                 * A copy of an identifier kept as text. Nothing here checks it against
                 * UserInfoBean.id.
                 */
                private String customerId;
                private String deviceId;
                /**
                 * Latitude and longitude are both Strings. Any distance or map use needs
                 * Double.parseDouble first, which throws NullPointerException on null and
                 * NumberFormatException on malformed text.
                 */
                private String lat;
                private String lon;
                private String phoneName;
                private String platForm;
                private String pushId;
                private String qqOpenid;
                /**
                 * Primitive int, so it starts at 0 when never set and cannot hold null. A stored 0
                 * cannot be told apart from a missing value.
                 */
                private int source;
                private String systemNumber;
                private String waLoginData;
                private String waSignupData;
                private String wxToken;

                public String getAdcode() {
                    return adcode;
                }

                public String getAppVersion() {
                    return appVersion;
                }

                public String getCityCode() {
                    return cityCode;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getCustomerId() {
                    return customerId;
                }

                public String getDeviceId() {
                    return deviceId;
                }

                public String getLat() {
                    return lat;
                }

                public String getLon() {
                    return lon;
                }

                public String getPhoneName() {
                    return phoneName;
                }

                public String getPlatForm() {
                    return platForm;
                }

                public String getPushId() {
                    return pushId;
                }

                public String getQqOpenid() {
                    return qqOpenid;
                }

                /**
                 * Returns 0 if setSource was never called, not null.
                 */
                public int getSource() {
                    return source;
                }

                public String getSystemNumber() {
                    return systemNumber;
                }

                public String getWaLoginData() {
                    return waLoginData;
                }

                public String getWaSignupData() {
                    return waSignupData;
                }

                public String getWxToken() {
                    return wxToken;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public void setAppVersion(String appVersion) {
                    this.appVersion = appVersion;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLon(String lon) {
                    this.lon = lon;
                }

                public void setPhoneName(String phoneName) {
                    this.phoneName = phoneName;
                }

                public void setPlatForm(String platForm) {
                    this.platForm = platForm;
                }

                public void setPushId(String pushId) {
                    this.pushId = pushId;
                }

                public void setQqOpenid(String qqOpenid) {
                    this.qqOpenid = qqOpenid;
                }

                /**
                 * Takes a primitive, so a caller holding an Integer that is null gets a
                 * NullPointerException while unboxing, before this setter runs.
                 */
                public void setSource(int source) {
                    this.source = source;
                }

                public void setSystemNumber(String systemNumber) {
                    this.systemNumber = systemNumber;
                }

                public void setWaLoginData(String waLoginData) {
                    this.waLoginData = waLoginData;
                }

                public void setWaSignupData(String waSignupData) {
                    this.waSignupData = waSignupData;
                }

                public void setWxToken(String wxToken) {
                    this.wxToken = wxToken;
                }
            }

            /**
             * Driver details for the profile. Every field is a String, including the date and
             * validity fields, and none of them are parsed or compared here.
             */
            public static class DriverBean implements Serializable{
                private String customerId;
                private String driverNo;
                /**
                 * driverPageUrl and driverSubPageUrl are stored as plain text. Nothing here checks
                 * that either one is a valid URL.
                 */
                private String driverPageUrl;
                private String driverSubPageUrl;
                private String drivingModel;
                private String fileNumber;
                private String realName;
                /**
                 * receiveDate and termOfValidity are text only. Any expiry check must parse them
                 * elsewhere.
                 */
                private String receiveDate;
                /**
                 * Meaningful only alongside status. Nothing here clears it when status changes.
                 */
                private String rejectCause;
                /**
                 * Separate from UserInfoBean.driverStatus, and the two may disagree.
                 */
                private String status;
                private String termOfValidity;

                public String getCustomerId() {
                    return customerId;
                }

                public String getDriverNo() {
                    return driverNo;
                }

                public String getDriverPageUrl() {
                    return driverPageUrl;
                }

                public String getDriverSubPageUrl() {
                    return driverSubPageUrl;
                }

                public String getDrivingModel() {
                    return drivingModel;
                }

                public String getFileNumber() {
                    return fileNumber;
                }

                public String getRealName() {
                    return realName;
                }

                public String getReceiveDate() {
                    return receiveDate;
                }

                public String getRejectCause() {
                    return rejectCause;
                }

                public String getStatus() {
                    return status;
                }

                public String getTermOfValidity() {
                    return termOfValidity;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public void setDriverNo(String driverNo) {
                    this.driverNo = driverNo;
                }

                public void setDriverPageUrl(String driverPageUrl) {
                    this.driverPageUrl = driverPageUrl;
                }

                public void setDriverSubPageUrl(String driverSubPageUrl) {
                    this.driverSubPageUrl = driverSubPageUrl;
                }

                public void setDrivingModel(String drivingModel) {
                    this.drivingModel = drivingModel;
                }

                public void setFileNumber(String fileNumber) {
                    this.fileNumber = fileNumber;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setReceiveDate(String receiveDate) {
                    this.receiveDate = receiveDate;
                }

                public void setRejectCause(String rejectCause) {
                    this.rejectCause = rejectCause;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setTermOfValidity(String termOfValidity) {
                    this.termOfValidity = termOfValidity;
                }
            }

            /**
             * Identity document details for the profile. All fields are Strings, and two of them
             * hold the front and back image URLs separately.
             */
            public static class IdentityBean implements Serializable{
                private String customerId;
                private String identityBackUrl;
                /**
                 * Stored as given, with no format or length check.
                 */
                private String identityNo;
                private String identityUrl;
                private String realName;
                private String rejectCause;
                /**
                 * Independent of UserInfoBean.identityStatus. Nothing here keeps them equal.
                 */
                private String status;

                public String getCustomerId() {
                    return customerId;
                }

                public String getIdentityBackUrl() {
                    return identityBackUrl;
                }

                public String getIdentityNo() {
                    return identityNo;
                }

                public String getIdentityUrl() {
                    return identityUrl;
                }

                public String getRealName() {
                    return realName;
                }

                public String getRejectCause() {
                    return rejectCause;
                }

                public String getStatus() {
                    return status;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public void setIdentityBackUrl(String identityBackUrl) {
                    this.identityBackUrl = identityBackUrl;
                }

                public void setIdentityNo(String identityNo) {
                    this.identityNo = identityNo;
                }

                public void setIdentityUrl(String identityUrl) {
                    this.identityUrl = identityUrl;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setRejectCause(String rejectCause) {
                    this.rejectCause = rejectCause;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Staff details. Three fields are Strings, while companyUrl is declared as Object.
             */
            public static class StaffBean implements Serializable{
                /**
                 * Declared as Object, so callers must check its runtime type before casting.
                 * Because this class is Serializable, writing it with ObjectOutputStream throws
                 * NotSerializableException if this field holds a value that is not Serializable;
                 * null is written without trouble.
                 */
                private Object companyUrl;
                private String employeeName;
                private String lastDepartmentName;
                private String realHqdeparmentName;

                /**
                 * Returns whatever object was stored, or null. Casting it without an instanceof
                 * check can throw ClassCastException.
                 */
                public Object getCompanyUrl() {
                    return companyUrl;
                }

                public String getEmployeeName() {
                    return employeeName;
                }

                public String getLastDepartmentName() {
                    return lastDepartmentName;
                }

                public String getRealHqdeparmentName() {
                    return realHqdeparmentName;
                }

                /**
                 * Accepts any object at all. The serialization rule on the field limits what is
                 * safe to store here.
                 */
                public void setCompanyUrl(Object companyUrl) {
                    this.companyUrl = companyUrl;
                }

                public void setEmployeeName(String employeeName) {
                    this.employeeName = employeeName;
                }

                public void setLastDepartmentName(String lastDepartmentName) {
                    this.lastDepartmentName = lastDepartmentName;
                }

                public void setRealHqdeparmentName(String realHqdeparmentName) {
                    this.realHqdeparmentName = realHqdeparmentName;
                }
            }
        }
    }
}
