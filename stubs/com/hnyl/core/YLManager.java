/*
 * Stand-in for the platform core library's YLManager: holds the SDK's shared state (game
 * callback, activity, package details, user, channel login data, role data) and its floating
 * window, here a plain label added over the activity's content.
 */
package com.hnyl.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hnyl.core.common.Log;
import com.hnyl.core.model.PackageDetailBean;
import com.hnyl.core.model.UserBean;

public class YLManager {
    private static final YLManager instance = new YLManager();

    public YJAPI.SDKCallBack sdkCallBack;
    public PackageDetailBean packageDetailBean;
    public UserBean userBean;
    public TextView floatView;
    private Activity activity;
    private String channelId;
    private String channelName;
    private String channelUserData;
    private YLUserExtraData userExtraData;

    public static YLManager getInstance() {
        return instance;
    }

    public void setSdkCallBack(YJAPI.SDKCallBack sdkCallBack) {
        this.sdkCallBack = sdkCallBack;
    }

    public PackageDetailBean getPackageDetailBean() {
        return packageDetailBean;
    }

    public void setPackageDetailBean(PackageDetailBean packageDetailBean) {
        this.packageDetailBean = packageDetailBean;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelUserData(String channelUserData) {
        this.channelUserData = channelUserData;
    }

    public void setYLUserExtraData(YLUserExtraData userExtraData) {
        this.userExtraData = userExtraData;
    }

    /** A media SDK starts when a statistics plugin of some type is there. */
    public boolean isInitMediaSDK(String sdkType) {
        return !TextUtils.isEmpty(sdkType);
    }

    public void setonActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult " + requestCode + " " + resultCode);
    }

    /** Forgets the user and what came with the login; package details and the callback stay. */
    public void clear() {
        userBean = null;
        channelId = null;
        channelName = null;
        channelUserData = null;
        userExtraData = null;
    }

    public void showFloat() {
        showFloat(activity);
    }

    public void showFloat(Activity act) {
        hideFloat();
        floatView = new TextView(act);
        floatView.setText("用户中心");
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(0xFF0076D0);
        floatView.setPadding(16, 16, 16, 16);
        act.addContentView(floatView, new ViewGroup.LayoutParams(-2, -2));
    }

    public void hideFloat() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}
