/*
 * Keeps the current user, login token and QQ value in memory, loaded from SPUtil on construction.
 * Each change is written back through SPUtil so that it survives restarts. Login status depends
 * only on whether a user object is held.
 */
package com.pridatra.app.tools;

import com.pridatra.app.entity.User;

public class UserManager {
    private static UserManager instance;
    private User user;
    private String token;
    private String imToken;
    private String QQ;

    public UserManager() {
        user = SPUtil.getInstance().getUser();
        token = SPUtil.getInstance().getUserToken();
        // imToken is not loaded here, so it stays null until setImToken is called;
        // SPUtil.getImToken reads the stored value.
        QQ = SPUtil.getInstance().getString(SPUtil.USER_QQ, null);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Logs out by clearing the user, token and IM token both in memory and in storage, while
     * keeping the QQ value; putting a null string removes that key.
     */
    public void clean() {
        user = null;
        token = null;
        imToken = null;
        SPUtil.getInstance().setEntity(SPUtil.USER_INFO, null);
        SPUtil.getInstance().setString(SPUtil.USER_TOKEN, null);
        SPUtil.getInstance().setString(SPUtil.USER_IMTOKEN, null);
    }

    public String getQQ() {
        return QQ;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean isLogin() {
        return user != null;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
        SPUtil.getInstance().setString(SPUtil.USER_IMTOKEN, imToken);
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
        SPUtil.getInstance().setString(SPUtil.USER_QQ, QQ);
    }

    public void setToken(String token) {
        this.token = token;
        SPUtil.getInstance().setString(SPUtil.USER_TOKEN, token);
    }

    public void setUser(User user) {
        this.user = user;
        SPUtil.getInstance().setEntity(SPUtil.USER_INFO, user);
    }
}
