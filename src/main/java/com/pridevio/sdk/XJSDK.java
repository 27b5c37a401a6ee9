/*
 * A process-wide singleton that passes host-app events to three plugin managers: XJStatistics,
 * XJADs and XJChannels. onAppAttachBaseContext has to come first. It scans two packages for plugin
 * classes and registers them with PluginFactory under the MWStatistics, MWADs and MWChannels
 * interfaces, and only then calls each manager's attachBaseContext. onApplicationInit forwards the
 * Application to all three, and the separate init methods start each manager with Activity data.
 * Lifecycle calls reach the managers in the order statistics, ads, channels. Intent, result,
 * permission, saved-state and configuration events go only to ads and channels.
 */
package com.pridevio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pridevio.sdk.base.MWADs;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.base.MWStatistics;
import com.pridevio.sdk.base.ReportData;
import com.pridevio.sdk.bean.ADTypeParams;
import com.pridevio.sdk.plugins.PluginFactory;
import com.pridevio.sdk.plugins.XJADs;
import com.pridevio.sdk.plugins.XJChannels;
import com.pridevio.sdk.plugins.XJStatistics;
import com.pridevio.sdk.utils.ClassUtils;

import java.util.Set;

public class XJSDK {

    /**
     * Created eagerly when the class loads; with the constructor private, getInstance always
     * returns this single object.
     */
    private static final XJSDK xjsdk = new XJSDK();

    private Application application;
    private Context context;

    private XJSDK() {
    }


    public static XJSDK getInstance() {
        return xjsdk;
    }

    public void init(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        this.context = activity;
    }

    /**
     * Plugin registration finishes before any manager's attachBaseContext runs.
     */
    public void onAppAttachBaseContext(Application application, Context context) {
        registerPlugin(application);
        XJStatistics.getInstance().attachBaseContext(application);
        XJADs.getInstance().attachBaseContext(application);
        XJChannels.getInstance().attachBaseContext(application);
    }

    /**
     * Starts only the statistics manager; initAD and initChannel start the other two, so each can
     * be started separately.
     */
    public void initMediaSDK(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        XJStatistics.getInstance().init(activity, isDebug, reportData, values);
    }

    /**
     * The ADTypeParams, which carry the ad ids, are forwarded unchanged to the ads manager.
     */
    public void initAD(Activity activity, ReportData reportData, ADTypeParams adTypeParams) {
        XJADs.getInstance().init(activity, reportData, adTypeParams);
    }

    public void initChannel(Activity activity, boolean isDebug, ReportData reportData, String... values) {
        XJChannels.getInstance().init(activity, isDebug, reportData, values);
    }


    /**
     * Keeps the Application, then passes the same values to all three managers in the usual order.
     */
    public void onApplicationInit(Application application, String... values) {
        this.application = application;
        XJStatistics.getInstance().onApplicationInit(application, values);
        XJADs.getInstance().onApplicationInit(application, values);
        XJChannels.getInstance().onApplicationInit(application, values);
    }


    /**
     * Each lifecycle method below calls the managers in the same sequence, so statistics always
     * sees an event first.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        XJStatistics.getInstance().onCreate(activity, savedInstanceState);
        XJADs.getInstance().onCreate(activity, savedInstanceState);
        XJChannels.getInstance().onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        XJStatistics.getInstance().onStart(activity);
        XJADs.getInstance().onStart(activity);
        XJChannels.getInstance().onStart(activity);
    }

    public void onResume(Activity activity) {
        XJStatistics.getInstance().onResume(activity);
        XJADs.getInstance().onResume(activity);
        XJChannels.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        XJStatistics.getInstance().onPause(activity);
        XJADs.getInstance().onPause(activity);
        XJChannels.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        XJStatistics.getInstance().onStop(activity);
        XJADs.getInstance().onStop(activity);
        XJChannels.getInstance().onStop(activity);
    }

    public void onRestart(Activity activity) {
        XJStatistics.getInstance().onRestart(activity);
        XJADs.getInstance().onRestart(activity);
        XJChannels.getInstance().onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        XJStatistics.getInstance().onDestroy(activity);
        XJADs.getInstance().onDestroy(activity);
        XJChannels.getInstance().onDestroy(activity);
    }

    /**
     * From here on, statistics is skipped and only the ads and channels managers receive the call.
     */
    public void onNewIntent(Intent intent) {
        XJADs.getInstance().onNewIntent(intent);
        XJChannels.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        XJADs.getInstance().onActivityResult(requestCode, resultCode, data);
        XJChannels.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XJADs.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        XJChannels.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    public void onSaveInstanceState(Bundle outState) {
        XJADs.getInstance().onSaveInstanceState(outState);
        XJChannels.getInstance().onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        XJADs.getInstance().onRestoreInstanceState(savedInstanceState);
        XJChannels.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        XJADs.getInstance().onConfigurationChanged(newConfig);
        XJChannels.getInstance().onConfigurationChanged(newConfig);
    }

    //注册接口实现
    private void registerPlugin(Application application) {
        // Only these packages are scanned for plugin implementations; the ad plugin CSJSDK lives in
        // the second.
        final String[] PLUGINS_PACKAGE =
                {
                        "com.pridevio.sdk.routers",
                        "com.pridevio.other.sdk"
                }; //插件实现类所在的包路径
        try {
            // 1.获取包名下所有实现接口类
            Set<String> classNames = ClassUtils.getFileNameByPackageName(application, PLUGINS_PACKAGE);
            //2.注册插件到管理器中
            PluginFactory.registerPlugin(MWStatistics.class, classNames);
            // The same set of class names is given to PluginFactory for each of the three
            // interfaces.
            PluginFactory.registerPlugin(MWADs.class, classNames);
            PluginFactory.registerPlugin(MWChannels.class, classNames);


        } catch (PackageManager.NameNotFoundException | IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            // Any scan or registration failure is printed and swallowed, and the attachBaseContext
            // calls in onAppAttachBaseContext still run.
            e.printStackTrace();
        }
    }

}
