/*
 * Stand-in for the carrier one-tap sign-in SDK: the auth page's events and token result.
 */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onAuthLoginListener(Context context);

    void onPressBackListener(Context context);

    void onTokenSuccessResult(String token, String openId);

    void onTokenFailureResult(String msg);

    void onCheckboxCheckedChange(boolean isChecked);

    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onCheckboxChecked(Context context, JSONObject widgetInfo);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
