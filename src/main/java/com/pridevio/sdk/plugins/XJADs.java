/*
 * The ads manager: passes init, reward video shows and host events to the ad plugin.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;

import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.ADTypeParams;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.callback.ADDataCallBack;

/**
 * A single instance serves the whole SDK, and the MWADs plugin is resolved anew on each call.
 */
public class XJADs extends PluginManager<MWADs> {
    private static final XJADs instance = new XJADs();

    /**
     * Private, so the shared instance is the only XJADs, and it is bound to MWADs.
     */
    private XJADs() {
        super(MWADs.class);
    }

    public static XJADs getInstance() {
        return instance;
    }

    public void init(Activity activity, ReportData reportData, ADTypeParams adTypeParams) {
        // Without a registered MWADs plugin, init does nothing and the ad ids are not passed
        // anywhere.
        call(p -> p.init(activity, reportData, adTypeParams));
    }

    public void showRewardVideoAd(ADParams adParams, ADCallback adCallback, ADDataCallBack adDataCallBack) {
        // Without a registered plugin, the show is dropped, and adCallback never gets any call,
        // onError included.
        call(p -> p.showRewardVideoAd(adParams, adCallback, adDataCallBack));
    }
}
