/*
 * The start: plays the game's part under Robolectric, with the server stand-in on SdkConfig's
 * address. ExampleApp does what a game's Application does; ExampleActivity creates the adapter,
 * forwards its lifecycle to it and prints every result. run() calls the jobs one by one and, where
 * a job waits for the player or the device, does what they would.
 * Run: mvn -q test -Dtest=Example (add -Dchannel=true to register the channel stand-in, as a
 * channel build would).
 */
package com.pridevio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YJToken;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;
import com.pridevio.channel.ChannelStandIn;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.XJSDK;
import com.pridevio.sdk.activity.PermissionsActivity;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Example.ExampleApp.class)
public class Example {

    public static class ExampleApp extends Application {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            XJSDK.getInstance().onAppAttachBaseContext(this, base);
            if (Boolean.getBoolean("channel")) {
                try {
                    PluginFactory.registerPlugin(MWChannels.class, Collections.singleton(ChannelStandIn.class.getName()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public void onCreate() {
            super.onCreate();
            XJSDK.getInstance().onApplicationInit(this);
        }
    }

    public static class ExampleActivity extends Activity implements YJAPI.SDKCallBack, ADCallback {
        final PrideVioSdkAdapter adapter = new PrideVioSdkAdapter();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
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
            System.out.println("onInitResult " + code);
        }

        @Override
        public void onLoginResult(YJToken token) {
            System.out.println("onLoginResult " + token);
        }

        @Override
        public void onLogoutResult(int code) {
            System.out.println("onLogoutResult " + code);
        }

        @Override
        public void onPayResult(int code) {
            System.out.println("onPayResult " + code);
        }

        @Override
        public void onExit() {
            System.out.println("onExit");
        }

        @Override
        public void onAdShow() {
            System.out.println("ad: onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            System.out.println("ad: onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            System.out.println("ad: onAdClose");
        }

        @Override
        public void onVideoComplete() {
            System.out.println("ad: onVideoComplete");
        }

        @Override
        public void onError(String msg) {
            System.out.println("ad: onError " + msg);
        }

        @Override
        public void onRewardArrived() {
            System.out.println("ad: onRewardArrived");
        }

        @Override
        public void onSkippedVideo() {
            System.out.println("ad: onSkippedVideo");
        }
    }

    /** Lets the server calls finish and their results reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig.getInstance().init(app);
        ServerStandIn server = new ServerStandIn(SdkConfig.getInstance().getServerUrl());
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        try {
            ExampleActivity game = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            settle();

            game.adapter.login(game);
            settle();
            if (ShadowDialog.getLatestDialog() instanceof LoginDialog) {
                LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
                dialog.accountView.setText("player1");
                dialog.passwordView.setText("secret");
                dialog.loginButton.performClick();
                settle();
            }
            System.out.println("isLogined " + game.adapter.isLogined());

            YLUserExtraData role = new YLUserExtraData();
            role.setDataType(2);
            role.setRoleName("hero");
            role.setRoleLevel("1");
            game.adapter.submitExtraData(game, role);
            settle();
            System.out.println("role data kept by the server: " + server.roles);

            YLPayParams payParams = new YLPayParams();
            payParams.setProductId("gem60");
            payParams.setProductName("60 gems");
            payParams.setPrice(600);
            payParams.setOrderID("game-order-1");
            game.adapter.pay(game, payParams);
            settle();
            AlertDialog cashier = ShadowAlertDialog.getLatestAlertDialog();
            if (cashier != null && cashier.isShowing()) {
                cashier.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                settle();
            }

            game.adapter.showRewardVideoAd(new ADParams(), game);
            settle();

            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(game.adapter.mSensor).setValues(new float[]{15, 15, 15}).build());

            PermissionResultNotifier.setListener((msg, result) -> System.out.println("permission result " + result));
            Intent intent = new Intent(app, PermissionsActivity.class).putExtra("permission", Manifest.permission.READ_PHONE_STATE);
            PermissionsActivity asker = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
            asker.onRequestPermissionsResult(100101, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});

            game.onActivityResult(50000, Activity.RESULT_OK, null);

            game.adapter.exit(game);
            AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
            if (exitDialog != cashier) {
                exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            settle();

            game.adapter.switchAccount(game);
            settle();
            game.adapter.logout(game);
            System.out.println("isLogined " + game.adapter.isLogined());
        } finally {
            server.stop();
        }
    }
}
