/*
 * Immutable event carrying one message string, fixed when it is constructed and read back with
 * getMessage.
 */
package com.pridatra.app.event;

import java.io.Serializable;

public class TokenOutEvent implements Serializable {
    private String message;

    public TokenOutEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
