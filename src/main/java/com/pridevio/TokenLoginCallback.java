/*
 * Receives RichAuth's one-tap login results for the auth page that
 * PrideVioSdkAdapter.startOauthLogin opens. A token success is exchanged with the server by
 * ApiRequest.phoneLogin, and UserLoginCallback handles the reply. A token failure shows a toast
 * and falls back to the adapter's login dialog, and the other listener methods only log.
 */
package com.pridevio;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.hnyl.core.common.Log;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.RichLogUtil;
import com.pridevio.sdk.utils.LogUtil;

import org.json.JSONObject;

public class TokenLoginCallback implements TokenCallback {
    /**
     * The adapter and activity are kept so that failures here and in UserLoginCallback can reopen
     * the login dialog on the same activity.
     */
    public final PrideVioSdkAdapter adapter;
    public final Activity activity;

    public TokenLoginCallback(PrideVioSdkAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onAuthLoginListener(Context context) {
    }

    @Override
    public void onPressBackListener(Context context) {
        Log.e("Tag", "onPressBackListener");
    }

    @Override
    public void onTokenSuccessResult(String token, String openId) {
        // UserLoginCallback gets this object so it can reach the adapter and activity.
        new ApiRequest().phoneLogin(token, openId, new UserLoginCallback(this));
    }

    @Override
    public void onTokenFailureResult(String msg) {
        LogUtil.e("TokenFailure:%s", msg);
        // The login dialog then opens as the fallback.
        Toast.makeText(this.activity, "获取手机号失败，跳转其他登录方式", Toast.LENGTH_SHORT).show();
        this.adapter.showLoginDialog(this.activity);
    }

    @Override
    public void onCheckboxCheckedChange(boolean isChecked) {
        RichLogUtil.e("授权页勾选框实时监听事件");
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jsonObject) {
        RichLogUtil.e("onLoginClickStart");
    }

    @Override
    public void onCheckboxChecked(Context context, JSONObject widgetInfo) {
        RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
        RichLogUtil.e("onLoginClickComplete");
    }
}
