/*
 * Pairs a name with a count; both are set once in the constructor and only read afterwards.
 */
package com.draroza.app_manage.model;

public class NameCountHolder {
    private String name;
    private int count;

    public NameCountHolder(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

}
