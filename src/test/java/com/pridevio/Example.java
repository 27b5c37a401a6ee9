/*
 * The start: the game's part under Robolectric, with the server stand-in on SdkConfig's address.
 * -Dchannel=true registers the channel stand-in.
 */
package com.pridevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YJToken;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.pridevio.channel.ChannelStandIn;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.XJSDK;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.callback.ADCallback;
import com.pridevio.sdk.plugins.PluginFactory;
import com.pridevio.server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric builds ExampleApp as the application, so the SDK hooks in its attachBaseContext and
 * onCreate run before any test code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Example.ExampleApp.class)
public class Example {
    /**
     * Filled by every callback of ExampleActivity and shared with GameSession. Being static, it
     * keeps entries across activities built in one test, and tests must clear it themselves.
     */
    static final List<String> results = new ArrayList<>();

    /**
     * The SDK receives the base context before anything else. Only then does the "channel" system
     * property decide whether ChannelStandIn becomes the MWChannels plugin.
     */
    public static class ExampleApp extends Application {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            XJSDK.getInstance().onAppAttachBaseContext(this, base);
            if (Boolean.getBoolean("channel")) {
                try {
                    PluginFactory.registerPlugin(MWChannels.class, Collections.singleton(ChannelStandIn.class.getName()));
                } catch (ReflectiveOperationException e) {
                    // Wrapping the reflective failure stops the app from starting, rather than
                    // letting it run without the channel that was asked for.
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The SDK's application init runs before any activity is created.
            XJSDK.getInstance().onApplicationInit(this);
        }
    }

    /**
     * Plays the game: it forwards each lifecycle and result event to the adapter, and records each
     * SDK and ad callback as a line of text through say.
     */
    public static class ExampleActivity extends Activity implements YJAPI.SDKCallBack, ADCallback {
        /**
         * One adapter per activity. Tests reach into its fields (mSensor, lastShakeTime,
         * isCanOauth, txPhoneswitch) directly.
         */
        final PrideVioSdkAdapter adapter = new PrideVioSdkAdapter();

        /**
         * Prints for a console run and appends to results, which the tests compare against.
         */
        static void say(String result) {
            System.out.println(result);
            results.add(result);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The adapter sees onCreate before init. init gets this activity both as the host and
            // as the callback, so its result comes back as onInitResult.
            adapter.onCreate(this, savedInstanceState);
            adapter.init(this, this);
        }

        @Override
        protected void onStart() {
            super.onStart();
            adapter.onStart(this);
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            adapter.onRestart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            adapter.onResume(this);
        }

        @Override
        protected void onPause() {
            // On the way down the adapter hears pause, stop and destroy before the activity's own
            // handling. On the way up it hears start, restart and resume after it.
            adapter.onPause(this);
            super.onPause();
        }

        @Override
        protected void onStop() {
            adapter.onStop(this);
            super.onStop();
        }

        @Override
        protected void onDestroy() {
            adapter.onDestroy(this);
            super.onDestroy();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // InitTest expects each result to be logged under XJ_SDK and passed on to a registered
            // channel plugin.
            adapter.onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            adapter.onNewIntent(this, intent);
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            adapter.onSaveInstanceState(this, outState);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            adapter.onConfigurationChanged(this, newConfig);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            adapter.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }

        @Override
        public void onInitResult(int code) {
            say("onInitResult " + code);
        }

        @Override
        public void onLoginResult(YJToken token) {
            say("onLoginResult " + token);
        }

        @Override
        public void onLogoutResult(int code) {
            say("onLogoutResult " + code);
        }

        @Override
        public void onPayResult(int code) {
            say("onPayResult " + code);
        }

        @Override
        public void onExit() {
            say("onExit");
        }

        @Override
        public void onAdShow() {
            say("ad: onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            say("ad: onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            say("ad: onAdClose");
        }

        @Override
        public void onVideoComplete() {
            say("ad: onVideoComplete");
        }

        @Override
        public void onError(String msg) {
            say("ad: onError " + msg);
        }

        @Override
        public void onRewardArrived() {
            say("ad: onRewardArrived");
        }

        @Override
        public void onSkippedVideo() {
            say("ad: onSkippedVideo");
        }
    }

    /**
     * Alternates a 20 ms sleep with draining the main looper, 30 times. This gives work on other
     * threads about 600 ms to finish and post its results back.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Pays for 60 gems at 6 yuan; gives the cashier, or null where a channel takes the pay. */
    static AlertDialog payGem60(ExampleActivity game) throws InterruptedException {
        YLPayParams payParams = new YLPayParams();
        payParams.setProductId("gem60");
        payParams.setPrice(600);
        // pay returns before the order is placed; settle lets it complete and show any cashier.
        game.adapter.pay(game, payParams);
        settle();
        // If pay shows no dialog, this still returns any alert dialog shown earlier in the test;
        // it is null only when none has been shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Walks the whole flow once: login, role creation, pay, a reward video, exit, account switch
     * and logout. It asserts nothing; its output is the printed results.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SdkConfig has to be initialised before the server is started on its URL.
        SdkConfig.getInstance().init(app);
        ServerStandIn server = new ServerStandIn(SdkConfig.getInstance().getServerUrl());
        try {
            // setup() runs create, start and resume, so the adapter's init has begun by the time
            // settle runs.
            ExampleActivity game = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            settle();
            game.adapter.login(game);
            settle();
            // Only the in-house path is expected to show a LoginDialog here, so the form is filled
            // only when one is present.
            if (ShadowDialog.getLatestDialog() instanceof LoginDialog) {
                LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
                dialog.accountView.setText("player1");
                dialog.passwordView.setText("secret");
                dialog.loginButton.performClick();
                settle();
            }
            YLUserExtraData role = new YLUserExtraData();
            // Type 2 is the role-creation event, as ChannelTest's expected log shows.
            role.setDataType(2);
            role.setRoleName("hero");
            game.adapter.submitExtraData(game, role);
            AlertDialog cashier = payGem60(game);
            // A null cashier means the channel took the pay, so there is nothing to confirm.
            if (cashier != null) {
                cashier.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                settle();
            }
            // Shown right after pay without settling; its callbacks depend on whether an ad is
            // already loaded.
            game.adapter.showRewardVideoAd(new ADParams(), game);
            game.adapter.exit(game);
            // On the in-house path exit adds a confirm dialog. Comparing it with the cashier tells
            // whether there is a new dialog to confirm.
            if (ShadowAlertDialog.getLatestAlertDialog() != cashier) {
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            settle();
            // Switching logs out and in again, so it needs settle before the final logout.
            game.adapter.switchAccount(game);
            settle();
            game.adapter.logout(game);
        } finally {
            // Stops the server even when a step throws, so a failed run does not leave it running.
            server.stop();
        }
    }
}
