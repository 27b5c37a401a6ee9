/*
 * A channel SDK plugin: when one is registered, login, pay, exit and account switch go through it.
 */
package com.pridevio.sdk.base;

import android.app.Activity;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

/**
 * The plugin also receives host events through MWLifecycle.
 */
public interface MWChannels extends MWLifecycle {
    void init(Activity activity, boolean isDebug, ReportData reportData, String... values);

    void login(Activity activity, LoginCallBack loginCallBack);

    /**
     * The plugin gets the game's pay parameters together with the order the server created, and
     * reports the outcome through payStatusCallBack.
     */
    void pay(YLPayParams payParams, PayBean payBean, PayStatusCallBack payStatusCallBack);

    void exitGame(ExitCallBack exitCallBack);

    void switchAccountLogin();

    /**
     * The role events take the full role data, whereas MWStatistics takes a single string.
     */
    void creatingRole(YLUserExtraData userExtraData);

    void levelLog(YLUserExtraData userExtraData);

    void loginRole(YLUserExtraData userExtraData);
}
