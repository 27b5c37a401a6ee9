/*
 * Checks the adapter's ad and device paths on a started game session. A reward video plays at once
 * when one is already loaded, and otherwise only after loading settles. A strong shake opens the
 * floating window at most once per second. The permission activity reports a grant and a refusal
 * to its listener. Each test reads the shared results list that the activity's callbacks fill.
 */
package com.pridevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import com.hnyl.core.YLManager;
import com.pridevio.sdk.ADParams;
import com.pridevio.sdk.activity.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdTest extends GameSession {
    @Test
    public void rewardVideoPlaysCachedOrAfterItLoads() throws Exception {
        // These four callbacks, in this order, make up one full reward video; both plays must
        // produce exactly this list.
        List<String> plays = Arrays.asList("ad: onAdShow", "ad: onVideoComplete", "ad: onRewardArrived", "ad: onAdClose");
        results.clear();
        // Right after start an ad is already loaded, so the callbacks arrive during the call
        // itself, with no settle needed.
        game.adapter.showRewardVideoAd(new ADParams(), game);
        assertEquals(plays, results);

        results.clear();
        // The first show used up the loaded ad, so this show gives nothing until settle lets the
        // next load finish and play.
        game.adapter.showRewardVideoAd(new ADParams(), game);
        assertTrue(results.isEmpty());
        settle();
        assertEquals(plays, results);
    }

    /**
     * Sends one accelerometer reading, with the same value on all three axes, to the listeners of
     * the adapter's sensor.
     */
    void shake(float value) {
        SensorManager sensorManager = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(game.adapter.mSensor).setValues(new float[]{value, value, value}).build());
    }

    @Test
    public void shakeOpensTheFloatingWindowOncePerSecond() {
        game.adapter.login(game);
        // A reading of 10 per axis is too weak to open the window, but 15 is strong enough.
        shake(10);
        assertNull(YLManager.getInstance().floatView);
        shake(15);
        assertNotNull(YLManager.getInstance().floatView);
        YLManager.getInstance().hideFloat();
        // A second strong shake right after the first is ignored, even though the window was
        // hidden.
        shake(15);
        assertNull(YLManager.getInstance().floatView);
        // Moving lastShakeTime back by 1001 puts the last shake outside the one-per-second window,
        // so the next shake counts again.
        game.adapter.lastShakeTime -= 1001;
        shake(15);
        assertNotNull(YLManager.getInstance().floatView);
    }

    @Test
    public void permissionsActivityReportsTheAnswer() {
        List<Integer> answers = new ArrayList<>();
        PermissionResultNotifier.setListener((msg, result) -> answers.add(result));
        Intent intent = new Intent(app, PermissionsActivity.class).putExtra("permission", Manifest.permission.READ_PHONE_STATE);
        // Grant codes 0 and -1 are the platform's PERMISSION_GRANTED and PERMISSION_DENIED. A
        // fresh activity is built for each answer.
        for (int grant : new int[]{0, -1}) {
            PermissionsActivity asker = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(asker).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
            // Starting the activity again must not send a second permission request.
            asker.onStart();
            assertSame(request, shadowOf(asker).getLastRequestedPermission());
            // After either answer the activity finishes itself.
            asker.onRequestPermissionsResult(100101, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{grant});
            assertTrue(asker.isFinishing());
        }
        // A grant is reported as 1 and a refusal as 0, in the order they were asked.
        assertEquals(Arrays.asList(1, 0), answers);
    }
}
