package com.draroza.lib_apublic.data.model;

import com.draroza.lib_apublic.base.BaseResponse;

/**
 * Version check reply: the newest published version of the app, where to download it and what is
 * new in it.
 */
public class AppVersionBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An update on offer: the version's data for the dialog, and onUpdate() to take it.
     */
    public interface UpdateCheckCallback {
        DataBean getData();

        void onUpdate();
    }

    public static class DataBean {

        private int versionCode;
        private String versionName;
        private String content;
        private String downloadUrl;
        private String isForce;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }
    }
}
