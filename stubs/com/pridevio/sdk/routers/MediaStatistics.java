/*
 * Plain stand-in for a media (ad attribution) statistics SDK plugin, packaged where XJSDK looks for
 * plugins: it sends each event through the ReportData that init gives it.
 */
package com.pridevio.sdk.routers;

import android.app.Activity;

import com.pridevio.sdk.base.MWStatistics;
import com.pridevio.sdk.base.ReportData;

import java.util.HashMap;

public class MediaStatistics implements MWStatistics {
    private ReportData reportData;

    @Override
    public String sdkType() {
        return "media";
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        this.reportData = reportData;
        report("init", "option", values[0]);
    }

    @Override
    public void registered(String type, String uid) {
        report("register", "type", type, "uid", uid);
    }

    @Override
    public void creatingRole(String roleName) {
        report("create_role", "role_name", roleName);
    }

    @Override
    public void levelLog(String roleLevel) {
        report("level", "role_level", roleLevel);
    }

    private void report(String tag, String... keyValues) {
        if (reportData == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        reportData.report(tag, values);
    }
}
