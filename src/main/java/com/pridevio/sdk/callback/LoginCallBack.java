/*
 * A channel plugin's login result, and its own account switch.
 */
package com.pridevio.sdk.callback;

public interface LoginCallBack {
    void loginData(String channelId, String channelName, String data);

    void switchAccount();
}
