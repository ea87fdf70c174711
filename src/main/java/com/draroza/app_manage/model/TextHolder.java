/*
 * Wraps one mutable string in a public field for passing around.
 */
package com.draroza.app_manage.model;

public class TextHolder {
    public String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
