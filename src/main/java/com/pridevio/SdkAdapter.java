/*
 * The platform interface the game calls: init, account, pay, role data, ads and the activity
 * lifecycle.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.callback.ADCallback;

/**
 * Unlike MWLifecycle, every host event here also takes the Activity, including onActivityResult,
 * onNewIntent and onConfigurationChanged.
 */
public interface SdkAdapter {
    boolean isSupported(String info);

    /**
     * others is a varargs parameter, so a caller may pass no extra strings; ExtensionCallback and
     * ExtensionListener declare no methods of their own.
     */
    void callExtension(Activity act, String info, ExtensionCallback callback, ExtensionListener listener, String... others);

    boolean isLogined();

    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    void onEvent(int event);

    void exit(Activity act);

    /**
     * The SDKCallBack given here is the one the login and pay results are reported through.
     */
    void init(Activity act, YJAPI.SDKCallBack listener);

    void login(Activity act);

    void pay(Activity act, YLPayParams payParams);

    void submitExtraData(Activity act, YLUserExtraData userExtraData);

    /**
     * No Activity is passed here, and unlike MWADs.showRewardVideoAd there is no ADDataCallBack
     * parameter.
     */
    void showRewardVideoAd(ADParams adParams, ADCallback callback);

    void onBackPressed(Activity act);

    void logout(Activity act);

    void switchAccount(Activity act);

    void onDestroy(Activity act);

    void onRestart(Activity act);

    void onStart(Activity act);

    void onResume(Activity act);

    void onPause(Activity act);

    void onStop(Activity act);

    void onSaveInstanceState(Activity act, Bundle outState);

    void onCreate(Activity act, Bundle savedInstanceState);

    void onConfigurationChanged(Activity act, Configuration newConfig);

    /**
     * Takes the activity with the permission result, unlike the plugin version in MWLifecycle.
     */
    void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Activity act, Intent intent);
}
