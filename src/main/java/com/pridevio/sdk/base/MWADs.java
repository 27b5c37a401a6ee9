/*
 * An ad plugin, such as CSJSDK.
 */
package com.pridevio.sdk.base;

import android.app.Activity;

import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.bean.ADTypeParams;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;

/**
 * The ad plugin also gets the host events through MWLifecycle.
 */
public interface MWADs extends MWLifecycle {
    void init(Activity activity, ReportData reportData, ADTypeParams adTypeParams);

    /**
     * Events of the show itself go to adCallback; the plugin's other notices go to adDataCallBack.
     */
    void showRewardVideoAd(ADParams adParams, ADCallback adCallback, ADDataCallBack adDataCallBack);

    /**
     * Takes no callback, unlike MWChannels.exitGame.
     */
    void exitGame();

    boolean isSupportMethod(String methodName);
}
