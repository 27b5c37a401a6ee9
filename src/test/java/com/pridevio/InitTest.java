/*
 * Checks start-up. A normal init reports 0, sets txPhoneswitch, preloads an ad and sends an "init"
 * report to the server. Without an app id, txPhoneswitch stays off, and without a reachable
 * server, init reports -6. A Recorder channel plugin, registered on the running game, shows which
 * host events reach a plugin and in what order.
 */
package com.pridevio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pridevio.channel.ChannelStandIn;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.plugins.PluginFactory;
import com.pridevio.sdk.plugins.XJChannels;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InitTest extends GameSession {
    @Test
    public void initLoadsThePackageAndStartsAdsOneTapAndMedia() {
        assertEquals(Arrays.asList("onInitResult 0"), results);
        assertTrue(game.adapter.txPhoneswitch);
        assertTrue(logs("TTAdNative").contains("load 900000001 PRELOAD"));
        assertEquals("init", server.reports.get(0).get("tag").getAsString());
    }

    @Test
    public void initWithoutAppIdOrServer() throws Exception {
        // An empty appid in the server's package details turns off only txPhoneswitch; init itself
        // still reports 0.
        server.packageDetail.getAsJsonObject("rapid").addProperty("appid", "");
        Example.ExampleActivity noAppId = Robolectric.buildActivity(Example.ExampleActivity.class).setup().get();
        settle();
        assertFalse(noAppId.adapter.txPhoneswitch);

        // With the server stopped, the third activity's init reports -6. All three init results
        // stay in the list because it is cleared only at session start.
        server.stop();
        Robolectric.buildActivity(Example.ExampleActivity.class).setup();
        settle();
        assertEquals(Arrays.asList("onInitResult 0", "onInitResult 0", "onInitResult -6"), results);
    }

    /** A channel plugin that keeps the host events it is given. */
    public static class Recorder extends ChannelStandIn {
        /**
         * Static so the test can read it after the activity has forwarded its events; the test
         * clears it itself.
         */
        static final List<String> events = new ArrayList<>();

        @Override public void onStart(Activity activity) { events.add("start"); }
        @Override public void onResume(Activity activity) { events.add("resume"); }
        @Override public void onPause(Activity activity) { events.add("pause"); }
        @Override public void onStop(Activity activity) { events.add("stop"); }
        @Override public void onRestart(Activity activity) { events.add("restart"); }
        @Override public void onDestroy(Activity activity) { events.add("destroy"); }
        @Override public void onNewIntent(Intent intent) { events.add("newIntent"); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { events.add("result " + requestCode); }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { events.add("permissions " + requestCode); }
        @Override public void onSaveInstanceState(Bundle outState) { events.add("save"); }
        @Override public void onConfigurationChanged(Configuration newConfig) { events.add("configuration"); }
    }

    @Test
    public void pluginsAreRegisteredAndGetTheHostEvents() throws Exception {
        // No channel plugin is registered yet, so the game is on the in-house path.
        assertTrue(XJChannels.getInstance().isPrideVioSDK());

        // Registered on the already running game; the list is cleared right after, so only the
        // events below count.
        PluginFactory.registerPlugin(MWChannels.class, Collections.singleton(Recorder.class.getName()));
        Recorder.events.clear();
        // Each event is sent separately, which fixes the order checked below.
        controller.newIntent(new Intent());
        game.onActivityResult(50000, Activity.RESULT_OK, null);
        game.onRequestPermissionsResult(7, new String[0], new int[0]);
        game.onConfigurationChanged(new Configuration());
        // Runs one full cycle: the plugin must see save between pause and stop, and restart before
        // start and resume.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("newIntent", "result 50000", "permissions 7", "configuration", "pause", "save", "stop",
                "restart", "start", "resume", "pause", "stop", "destroy"), Recorder.events);
        // The adapter also logs the request code together with RESULT_OK, which is -1.
        assertTrue(logs("XJ_SDK").contains("onActivityResult 50000 -1"));
    }
}
