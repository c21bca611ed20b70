/*
 * Carries two int read-status values, GIVE and GIVEN, in package-private fields with plain getters
 * and setters, like MsgReadStatus.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

public class SendReadStatus implements Serializable {

    int GIVE;
    int GIVEN;



    public int getGIVE() {
        return GIVE;
    }

    public int getGIVEN() {
        return GIVEN;
    }

    public void setGIVE(int GIVE) {
        this.GIVE = GIVE;
    }

    public void setGIVEN(int GIVEN) {
        this.GIVEN = GIVEN;
    }
}
