/*
 * Generic response envelope. data takes the type given when the response is parsed with a full
 * parameterized type, and isSuccess checks only for code 200.
 */
package com.pridatra.app.http.response;

import java.io.Serializable;

/**
 * 接口统一返回 {code, msg, data}
 */
public class HttpResponse<T> implements Serializable {
    public static final int SUCCESS = 200;
    /**
     * Kept next to SUCCESS for callers that compare getCode() against 401; nothing in this class
     * reacts to it.
     */
    public static final int TOKEN_EXPIRED = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
