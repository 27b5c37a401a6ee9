/*
 * Stand-in for the platform core library's YJToken: the login result handed to the game.
 */
package com.hnyl.core;

public class YJToken {
    private int code;
    private String userID;
    private String username;
    private String sign;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "YJToken{code=" + code + ", userID=" + userID + ", username=" + username + ", sign=" + sign + "}";
    }
}
