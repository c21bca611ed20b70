/*
 * Login result data: the fields inherited from User plus a nested TokenBeanBean that carries a
 * session token, an IM token, an opsType string and a user id, all through plain accessors.
 */
package com.pridatra.app.entity;

public class LoginInfo extends User {
    /**
     * Null until setTokenBean runs. getTokenBean returns this same object, so changes made through
     * it show up here.
     */
    private TokenBeanBean tokenBean;

    public LoginInfo() {
    }

    public TokenBeanBean getTokenBean() {
        return tokenBean;
    }

    public void setTokenBean(TokenBeanBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    /**
     * A static nested class, so it can be created without a LoginInfo instance.
     */
    public static class TokenBeanBean {
        private String imToken;
        private String opsType;
        private String token;
        private int userId;

        public TokenBeanBean() {
        }

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public String getOpsType() {
            return opsType;
        }

        public void setOpsType(String opsType) {
            this.opsType = opsType;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


}
