/*
 * Notifications of an ad plugin beside the show's own events.
 */
package com.pridevio.sdk.callback;

public interface ADDataCallBack {
    void sdkNotify(String tag, String str);
}
