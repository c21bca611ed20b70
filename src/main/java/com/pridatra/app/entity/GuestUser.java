/*
 * Holds an accid string and a token string as a serializable bean. With no declared constructor,
 * Java's implicit one leaves both null until set.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class GuestUser implements Serializable {
    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
