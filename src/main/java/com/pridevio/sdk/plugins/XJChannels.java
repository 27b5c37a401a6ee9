/*
 * The channels manager: with a channel plugin registered, login, pay, exit, account switch and
 * role events go to it; without one the game runs on the in-house path.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

public class XJChannels extends PluginManager<MWChannels> {
    private static final XJChannels instance = new XJChannels();

    private XJChannels() {
        super(MWChannels.class);
    }

    public static XJChannels getInstance() {
        return instance;
    }

    /** True on the in-house path, when no channel plugin is registered. */
    public boolean isPrideVioSDK() {
        return plugin() == null;
    }

    public void init(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        call(p -> p.init(activity, isDebug, reportData, values));
    }

    public void login(Activity activity, LoginCallBack loginCallBack) {
        call(p -> p.login(activity, loginCallBack));
    }

    public void pay(YLPayParams payParams, PayBean payBean, PayStatusCallBack payStatusCallBack) {
        call(p -> p.pay(payParams, payBean, payStatusCallBack));
    }

    public void exitGame(ExitCallBack exitCallBack) {
        call(p -> p.exitGame(exitCallBack));
    }

    public void switchAccountLogin() {
        call(MWChannels::switchAccountLogin);
    }

    public void creatingRole(YLUserExtraData userExtraData) {
        call(p -> p.creatingRole(userExtraData));
    }

    public void levelLog(YLUserExtraData userExtraData) {
        call(p -> p.levelLog(userExtraData));
    }

    public void loginRole(YLUserExtraData userExtraData) {
        call(p -> p.loginRole(userExtraData));
    }
}
