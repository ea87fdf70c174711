package com.draroza.manage.api.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Login reply: data.token is the session token that every later call sends.
 */
public class DataBaseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
