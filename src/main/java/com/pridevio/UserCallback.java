/*
 * Results of the server's phone and channel logins; each is empty unless overridden.
 */
package com.pridevio;

import com.hnyl.core.model.UserBean;

public abstract class UserCallback {
    public void onPhoneLoginSuccess(UserBean userBean) {
    }

    public void onChannelLoginSuccess(UserBean userBean) {
    }

    public void onFailure(String msg) {
    }
}
