/*
 * Carries an error message and an optional string status code through the HTTP layer, logging both
 * instead of printing a stack trace.
 */
package com.pridatra.app.http.exception;

import com.pridatra.app.tools.LogUtil;

public class ApiException extends Exception {

    /**
     * Stays null when the one-argument constructor is used, as ApiCallback does for mapped errors.
     */
    private String statusCode;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Writes "statusCode,message" through LogUtil; an unset code logs as, for example,
     * "null,timeout".
     */
    @Override
    public void printStackTrace() {
        LogUtil.e(statusCode+","+ this.getMessage());
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ApiException(String detailMessage, String statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

}
