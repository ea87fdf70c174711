/*
 * Holds a user-profile payload whose field names match ManageUserInfoBean: ManageUserInfoBeanNew
 * carries data, DataBean wraps one UserInfoBean, and that holds the profile scalars plus nested
 * driver, identity and staff beans. Several fields are typed Object instead of String or a bean,
 * namely couponsNum, customerLoginInfo and customerVehicleStatus on the profile, five driver
 * fields and the identity status, so readers must test the runtime type before use. None of the
 * classes here declare Serializable. Values pass straight through getters and setters with no
 * checks, and unset fields read back as null.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * The only state this type adds to BaseResponse is data, which stays null until setData is called.
 */
public class ManageUserInfoBeanNew extends BaseResponse {
    /**
     * getData returns this exact reference, so edits through it change this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike ManageUserInfoBean.DataBean. Passing it to
     * ObjectOutputStream throws NotSerializableException.
     */
    public static class DataBean {
        /**
         * Null when no profile was set, so check it before reading any profile field.
         */
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Same field names as ManageUserInfoBean.DataBean.UserInfoBean, but couponsNum,
         * customerLoginInfo and customerVehicleStatus are Object here. Code written against one
         * type cannot read the other without converting those fields.
         */
        public static class UserInfoBean {
            private String account;
            private String age;
            private String balance;
            /**
             * Typed Object, so the stored value keeps its own runtime type. Test it with
             * instanceof before casting, because a cast to the wrong type throws
             * ClassCastException.
             */
            private Object couponsNum;
            private String createTime;
            /**
             * Held as an untyped Object rather than a login bean. None of its contents can be read
             * without first casting it to a known type.
             */
            private Object customerLoginInfo;
            /**
             * Object as well. Comparing it to text needs a type check or a String.valueOf call,
             * and String.valueOf turns null into the text "null".
             */
            private Object customerVehicleStatus;
            private String deposit;
            private String depositType;
            /**
             * DriverBean here is a different class from ManageUserInfoBean's DriverBean, so
             * instances cannot be assigned across the two.
             */
            private DriverBean driver;
            private String driverStatus;
            private String email;
            private String gender;
            private String hobby;
            private String hometown;
            /**
             * Text identifier. The customerId fields in the nested beans are not linked to it.
             */
            private String id;
            private IdentityBean identity;
            private String identityStatus;
            private String imgPath;
            private String industry;
            /**
             * isAllowOrder and the other is-prefixed fields are Strings, not booleans. Compare
             * their text, and handle null separately.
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
             * Independent of the realName fields in DriverBean and IdentityBean.
             */
            private String realName;
            private String signature;
            private String spareMobile;
            private StaffBean staff;
            private String status;
            private String userName;
            private String userType;

            /**
             * Getters return stored references unchanged. The Object-typed ones push the runtime
             * type check onto the caller.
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

            /**
             * Returns an Object. A caller wanting a number must check whether it holds a Number, a
             * String or null, and convert it accordingly.
             */
            public Object getCouponsNum() {
                return couponsNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns an Object, not a bean. Callers get no typed access to login fields through
             * it.
             */
            public Object getCustomerLoginInfo() {
                return customerLoginInfo;
            }

            public Object getCustomerVehicleStatus() {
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
             * Setters store the argument as given, null included, and later calls overwrite
             * earlier values.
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

            /**
             * Accepts any object, so nothing stops a String in one call and a Number in the next.
             * Readers must handle every type that might be stored here.
             */
            public void setCouponsNum(Object couponsNum) {
                this.couponsNum = couponsNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Accepts any object. No conversion into a structured login type happens here.
             */
            public void setCustomerLoginInfo(Object customerLoginInfo) {
                this.customerLoginInfo = customerLoginInfo;
            }

            public void setCustomerVehicleStatus(Object customerVehicleStatus) {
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
             * A mix of String and Object fields: the identifiers, page URLs, name and reject cause
             * are Strings, while drivingModel, fileNumber, receiveDate, status and termOfValidity
             * are Object and need a type check before use.
             */
            public static class DriverBean {
                private String customerId;
                private String driverNo;
                private String driverPageUrl;
                private String driverSubPageUrl;
                /**
                 * Object-typed, like fileNumber, receiveDate and termOfValidity below. Printing
                 * one gives its toString() output, and concatenating a null one gives the text
                 * "null".
                 */
                private Object drivingModel;
                private Object fileNumber;
                private String realName;
                private Object receiveDate;
                private String rejectCause;
                /**
                 * Object rather than String, and separate from UserInfoBean.driverStatus. An
                 * equals check against a String literal is false unless the stored value is itself
                 * an equal String.
                 */
                private Object status;
                private Object termOfValidity;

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

                /**
                 * Returns the stored Object, or null. Cast it only after an instanceof check.
                 */
                public Object getDrivingModel() {
                    return drivingModel;
                }

                public Object getFileNumber() {
                    return fileNumber;
                }

                public String getRealName() {
                    return realName;
                }

                public Object getReceiveDate() {
                    return receiveDate;
                }

                public String getRejectCause() {
                    return rejectCause;
                }

                /**
                 * Callers comparing this status must first find out its runtime type.
                 */
                public Object getStatus() {
                    return status;
                }

                public Object getTermOfValidity() {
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

                public void setDrivingModel(Object drivingModel) {
                    this.drivingModel = drivingModel;
                }

                public void setFileNumber(Object fileNumber) {
                    this.fileNumber = fileNumber;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setReceiveDate(Object receiveDate) {
                    this.receiveDate = receiveDate;
                }

                public void setRejectCause(String rejectCause) {
                    this.rejectCause = rejectCause;
                }

                /**
                 * Accepts any object. A later setStatus call may store a different type than the
                 * previous one.
                 */
                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setTermOfValidity(Object termOfValidity) {
                    this.termOfValidity = termOfValidity;
                }
            }

            /**
             * Identity details in which every field is a String except status, which is Object.
             */
            public static class IdentityBean {
                private String customerId;
                private String identityBackUrl;
                private String identityNo;
                private String identityUrl;
                private String realName;
                private String rejectCause;
                /**
                 * Object-typed and independent of the String identityStatus on UserInfoBean. The
                 * two may hold different values and even different types.
                 */
                private Object status;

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

                /**
                 * Returns an Object. An equals check against a String is true only when an equal
                 * String is stored.
                 */
                public Object getStatus() {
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

                public void setStatus(Object status) {
                    this.status = status;
                }
            }

            /**
             * Staff details with the same fields as ManageUserInfoBean's StaffBean. This one does
             * not declare Serializable, so companyUrl has no serialization limit here.
             */
            public static class StaffBean {
                /**
                 * Untyped. Check its runtime type before casting, since a wrong cast throws
                 * ClassCastException.
                 */
                private Object companyUrl;
                private String employeeName;
                private String lastDepartmentName;
                private String realHqdeparmentName;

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
                 * Stores any object, null included, without checks.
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
