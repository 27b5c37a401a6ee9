/*
 * Runs the game with the channel plugin registered before the session starts, so login, logout,
 * pay, exit and role events go to ChannelStandIn instead of the in-house dialogs. Each test begins
 * logged in through the channel, with the init result at index 0 of results and the login result
 * at index 1.
 */
package com.pridevio;

import static org.junit.Assert.*;

import android.app.AlertDialog;

import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.PayBean;
import com.pridevio.channel.ChannelStandIn;
import com.pridevio.sdk.base.MWChannels;
import com.pridevio.sdk.callback.PayStatusCallBack;
import com.pridevio.sdk.plugins.PluginFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

public class ChannelTest extends GameSession {
    @Before
    @Override
    public void start() throws Exception {
        // Registration has to come before super.start(), because the activity built there
        // initialises the registered plugin, which logs "init xj_option".
        PluginFactory.registerPlugin(MWChannels.class, Collections.singleton(ChannelStandIn.class.getName()));
        super.start();
        game.adapter.login(game);
        settle();
    }

    @Test
    public void channelLoginAndLogout() {
        assertEquals(Arrays.asList("init xj_option"), logs("ChannelStandIn"));
        assertTrue(results.get(1).startsWith("onLoginResult YJToken{code=0, userID=10001, username=9001:"));
        game.adapter.logout(game);
        assertEquals("onLogoutResult 10", results.get(2));
    }

    @Test
    public void channelPayVerifiesTheOrder() throws Exception {
        // The channel takes the pay, so no alert dialog is shown and payGem60 returns null; the
        // order still exists on the server as XJ1.
        assertNull(Example.payGem60(game));

        server.orders.get("XJ1").addProperty("pay_status", 1);
        // Rebuilds the pay callback from the server's copy of XJ1, now marked paid, so each
        // callback outcome can be driven directly.
        PayStatusCallBack callback = game.adapter.createPayStatusCallback(SdkUtils.fromJson(server.orders.get("XJ1").toString(), PayBean.class));
        // Verification with 1 brings up a cashier alert, which is confirmed.
        callback.verificationData(1, "XJ1");
        settle();
        AlertDialog cashier = ShadowAlertDialog.getLatestAlertDialog();
        cashier.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Verification with 0 leaves a newer alert dialog than the confirmed cashier.
        callback.verificationData(0, "XJ1");
        assertNotSame(cashier, ShadowAlertDialog.getLatestAlertDialog());
        callback.closePay();
        callback.payFailed();
        // Indexes 0 and 1 hold the init and login results, so the pay codes start at index 2.
        assertEquals(Arrays.asList("onPayResult -153", "onPayResult -1", "onPayResult -150"), results.subList(2, 5));
    }

    @Test
    public void channelExitAndRoleData() {
        game.adapter.exit(game);
        assertEquals("onExit", results.get(2));
        YLUserExtraData data = new YLUserExtraData();
        data.setRoleName("hero");
        data.setRoleLevel("7");
        // Data types 2, 4 and 3 reach the channel as creatingRole, levelLog and loginRole, as the
        // expected log below shows.
        for (int type : new int[]{2, 4, 3}) {
            data.setDataType(type);
            game.adapter.submitExtraData(game, data);
        }
        assertEquals(Arrays.asList("init xj_option", "creatingRole hero", "levelLog 7", "loginRole hero"), logs("ChannelStandIn"));
    }
}
