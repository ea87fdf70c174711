/*
 * Wraps one mutable string in a public field for passing around.
 */
package com.draroza.app_manage.model;

public class CodeHolder {
    public String value;

    public CodeHolder(String value) {
        this.value = value;
    }
}
