/*
 * Plain stand-in for the carrier one-tap sign-in SDK: init needs an app id, preLogin needs a SIM of
 * a known carrier, and login shows the auth page (the app's view and a one-tap button); the button
 * hands a one-time token and this device's id to the TokenCallback.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import java.util.UUID;

public class RichAuth {
    private static final RichAuth instance = new RichAuth();
    public Dialog authPage;

    public static RichAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onInitFailure("appid is empty");
        } else {
            callback.onInitSuccess();
        }
    }

    public void preLogin(Activity act, PreLoginCallback callback) {
        if ("0".equals(getOperatorType(act))) {
            callback.onPreLoginFailure("unknown operator");
        } else {
            callback.onPreLoginSuccess();
        }
    }

    public void login(final Activity act, final TokenCallback callback, final UIConfigBuild config) {
        LinearLayout page = new LinearLayout(act);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(config.authContentView, new LinearLayout.LayoutParams(-1, 0, 1));
        Button loginButton = new Button(act);
        loginButton.setText(config.loginBtnText);
        loginButton.setBackgroundResource(config.loginBtnBg);
        loginButton.setOnClickListener(v -> {
            if (config.autoClose) {
                closeOauthPage();
            }
            String openId = Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);
            callback.onTokenSuccessResult(UUID.randomUUID().toString(), String.valueOf(openId));
        });
        page.addView(loginButton);
        authPage = new Dialog(act, config.themeId);
        authPage.setContentView(page);
        authPage.show();
    }

    public void closeOauthPage() {
        if (authPage != null) {
            authPage.dismiss();
        }
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" unknown, from the SIM's MCC+MNC. */
    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (String.valueOf(tm.getSimOperator())) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
