/*
 * Gson model of the signed-in user reply; code and message come from BaseResponse, and the names
 * sit two levels down in data.
 */
package com.draroza.lib_apublic.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Reply of the signed-in staff user's info: data.userInfo holds the user name and real name.
 */
public class SysUserInfoBean extends BaseResponse {

    /**
     * Gson leaves data or userInfo null when the reply omits them, so reaching the names takes a
     * null check at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {

            private String userName;
            private String realName;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
