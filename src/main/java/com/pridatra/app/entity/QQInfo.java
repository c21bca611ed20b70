/*
 * Holds one QQ number as a string, filled only when parsed.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class QQInfo implements Serializable {
    private String qq;

    public String getQq() {
        return qq;
    }
}
