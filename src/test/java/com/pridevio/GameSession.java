/*
 * Each test starts as the example does: the server stand-in and an initialised game activity.
 */
package com.pridevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.hnyl.core.YLManager;
import com.pridevio.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Base of the test classes. It uses ExampleApp as Example does, and each test gets a new server,
 * reset SDK state and a started ExampleActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.ExampleApp.class)
public abstract class GameSession {
    /**
     * The same list as Example.results, so the activity's callbacks land here.
     */
    static final List<String> results = Example.results;
    Application app;
    ServerStandIn server;
    ActivityController<Example.ExampleActivity> controller;
    Example.ExampleActivity game;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkConfig.getInstance().init(app);
        server = new ServerStandIn(SdkConfig.getInstance().getServerUrl());
        // YLManager is a singleton that outlives each test. Its cached data, package details and
        // floating window are reset before the new activity is built.
        YLManager.getInstance().clear();
        YLManager.getInstance().packageDetailBean = null;
        YLManager.getInstance().hideFloat();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer so the adapter has a sensor to listen on; AdTest sends its
        // readings there.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Cleared before the activity is built, so results start with the new activity's init
        // result.
        results.clear();
        controller = Robolectric.buildActivity(Example.ExampleActivity.class).setup();
        game = controller.get();
        // settle lets init finish, so each test begins with "onInitResult 0" in results.
        settle();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Logs in through the in-house dialog. The cast fails if login shows anything other than a
     * LoginDialog.
     */
    void dialogLogin(String account, String password) throws InterruptedException {
        game.adapter.login(game);
        settle();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.accountView.setText(account);
        dialog.passwordView.setText(password);
        dialog.loginButton.performClick();
        settle();
    }

    static void settle() throws InterruptedException {
        Example.settle();
    }

    /**
     * Throws if results is empty.
     */
    static String last() {
        return results.get(results.size() - 1);
    }

    /**
     * Returns child i of the first view in the dialog's content, so form fields can be reached by
     * position.
     */
    static View formChild(Dialog dialog, int i) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(i);
    }

    /**
     * Messages logged under the tag, in the order Robolectric captured them.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
