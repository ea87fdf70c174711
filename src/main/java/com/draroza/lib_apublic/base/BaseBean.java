package com.draroza.lib_apublic.base;

/**
 * Reply envelope of the config service: status 200 means success, error_desc tells why otherwise.
 */
public class BaseBean {

    private int status;
    private String error_desc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }
}
