/*
 * Read-only id and name pair; both are filled only by parsing, since there is no constructor or
 * setter.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class IdNameBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
