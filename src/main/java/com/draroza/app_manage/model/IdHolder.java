/*
 * Wraps one public mutable string; SearchCarPopup keeps its car list as these.
 */
package com.draroza.app_manage.model;

public class IdHolder {
    public String value;

    public IdHolder(String value) {
        this.value = value;
    }
}
