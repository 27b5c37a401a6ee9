/*
 * The statistics manager: passes init, game events and host events to the statistics (media)
 * plugin.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;

import com.pridevio.sdk.base.MWStatistics;
import com.pridevio.sdk.base.ReportData;

public class XJStatistics extends PluginManager<MWStatistics> {
    private static final XJStatistics instance = new XJStatistics();

    private XJStatistics() {
        super(MWStatistics.class);
    }

    public static XJStatistics getInstance() {
        return instance;
    }

    /** The registered plugin's type, or null when there is none. */
    public String sdkType() {
        MWStatistics plugin = plugin();
        return plugin == null ? null : plugin.sdkType();
    }

    public void init(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        call(p -> p.init(activity, isDebug, reportData, values));
    }

    public void registered(String type, String uid) {
        call(p -> p.registered(type, uid));
    }

    public void creatingRole(String roleName) {
        call(p -> p.creatingRole(roleName));
    }

    public void levelLog(String roleLevel) {
        call(p -> p.levelLog(roleLevel));
    }
}
