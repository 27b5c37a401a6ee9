/*
 * Plain stand-in for a channel SDK plugin, registered by the example in channel mode. Its login
 * gives this install's channel account at once, its account switch comes through the login
 * callback, its pay asks the SDK to verify the order with the server, and its exit is confirmed
 * at once; role events are logged.
 */
package com.pridevio.channel;

import android.app.Activity;
import android.util.Log;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.callback.ExitCallBack;
import com.pridevio.sdk.callback.LoginCallBack;
import com.pridevio.sdk.callback.PayStatusCallBack;

import java.util.UUID;

public class ChannelStandIn implements MWChannels {
    private final String openId = UUID.randomUUID().toString();
    private LoginCallBack loginCallBack;

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        Log.d("ChannelStandIn", "init " + values[0]);
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        loginCallBack.loginData("9001", "standin", "{\"openid\":\"" + openId + "\"}");
    }

    @Override
    public void pay(YLPayParams payParams, PayBean payBean, PayStatusCallBack payStatusCallBack) {
        payStatusCallBack.verificationData(1, payBean.getOrder_id());
    }

    @Override
    public void exitGame(ExitCallBack exitCallBack) {
        exitCallBack.exit();
    }

    @Override
    public void switchAccountLogin() {
        if (loginCallBack != null) {
            loginCallBack.switchAccount();
        }
    }

    @Override
    public void creatingRole(YLUserExtraData userExtraData) {
        Log.d("ChannelStandIn", "creatingRole " + userExtraData.getRoleName());
    }

    @Override
    public void levelLog(YLUserExtraData userExtraData) {
        Log.d("ChannelStandIn", "levelLog " + userExtraData.getRoleLevel());
    }

    @Override
    public void loginRole(YLUserExtraData userExtraData) {
        Log.d("ChannelStandIn", "loginRole " + userExtraData.getRoleName());
    }
}
