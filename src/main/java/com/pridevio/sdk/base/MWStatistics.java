/*
 * A statistics (media) plugin: it reports the game's events through the ReportData given to init.
 */
package com.pridevio.sdk.base;

import android.app.Activity;

public interface MWStatistics extends MWLifecycle {
    String sdkType();

    void init(Activity activity, boolean isDebug, ReportData reportData, String... values);

    void registered(String type, String uid);

    void creatingRole(String roleName);

    void levelLog(String roleLevel);
}
