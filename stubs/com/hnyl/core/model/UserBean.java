/*
 * Stand-in for the platform core library's UserBean: a logged-in user as the server gives it.
 */
package com.hnyl.core.model;

public class UserBean {
    private String uid;
    private String username;
    private String sign;
    private String token;
    /** 1 once the real-name check has passed. */
    private int isauth;
    /** 1 when this login created the account. */
    private int isfst;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public int getIsfst() {
        return isfst;
    }
}
