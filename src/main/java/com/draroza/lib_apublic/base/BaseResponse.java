package com.draroza.lib_apublic.base;

/**
 * Reply envelope {"code", "message", "data"}: code "ok" means success, any other code comes with a
 * message to show. data is declared by each subclass with its own type.
 */
public class BaseResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
