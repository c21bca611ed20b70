/*
 * Carries an int id, an int available flag and a deleteTime string as a serializable bean with
 * plain accessors. The sample above pairs id 27 with available 0.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class FloatDelete implements Serializable {

    /**
     * id : 27
     * available : 0
     */

    private int id;
    private int available;
    private String deleteTime;

    public FloatDelete(){}

    public int getAvailable() {
        return available;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public int getId() {
        return id;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setId(int id) {
        this.id = id;
    }
}
