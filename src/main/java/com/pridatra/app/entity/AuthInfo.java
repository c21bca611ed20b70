/*
 * Exposes the one string of the response; there is no setter, so the value is only filled in when
 * the response is parsed.
 */
package com.pridatra.app.entity;

import java.io.Serializable;

/**
 * 支付宝授权信息（/api/users/alipayAuthInfo）
 */
public class AuthInfo implements Serializable {
    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }
}
