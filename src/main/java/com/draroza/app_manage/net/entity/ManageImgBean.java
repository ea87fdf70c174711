package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Response of an image upload; data holds the URL the server serves the image at.
 */
public class ManageImgBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
