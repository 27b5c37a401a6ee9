/*
 * Checks pay, exit and role data on the in-house path. Pay needs a logged-in user and maps each
 * cashier outcome to a result code. Exit asks for confirmation first. Role data needs a user
 * before it reaches the server.
 */
package com.pridevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.hnyl.core.YLPayParams;
import com.hnyl.core.YLUserExtraData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class PayTest extends GameSession {
    /**
     * Pays once, then marks the newest order paid or unpaid on the server before pressing the
     * given cashier button. Orders are keyed by count, so the first is XJ1 and the second XJ2.
     */
    void pay(int button, boolean paid) throws InterruptedException {
        AlertDialog cashier = Example.payGem60(game);
        server.orders.get("XJ" + server.orders.size()).addProperty("pay_status", paid ? 1 : 0);
        cashier.getButton(button).performClick();
        settle();
    }

    @Test
    public void payNeedsAUserAndReportsEachOutcome() throws Exception {
        // With no user logged in, pay is refused with a toast.
        game.adapter.pay(game, new YLPayParams());
        assertTrue(ShadowToast.showedToast("请先登录游戏"));
        dialogLogin("player1", "secret");
        results.clear();
        // Confirming an unpaid order shows a toast and reports -150. A paid order reports -153,
        // and the negative button reports -1.
        pay(AlertDialog.BUTTON_POSITIVE, false);
        assertTrue(ShadowToast.showedToast("支付未完成"));
        pay(AlertDialog.BUTTON_POSITIVE, true);
        pay(AlertDialog.BUTTON_NEGATIVE, true);
        assertEquals(Arrays.asList("onPayResult -150", "onPayResult -153", "onPayResult -1"), results);
    }

    @Test
    public void exitAsksFirst() throws Exception {
        game.adapter.exit(game);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog without any exit result.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        game.adapter.exit(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Only the confirmed exit reports onExit.
        assertEquals(Arrays.asList("onInitResult 0", "onExit"), results);
    }

    @Test
    public void extraDataNeedsAUserAndReachesStatisticsAndServer() throws Exception {
        YLUserExtraData data = new YLUserExtraData();
        data.setRoleName("hero");
        data.setRoleLevel("7");
        // Without a logged-in user, the data is refused with a toast.
        game.adapter.submitExtraData(game, data);
        assertTrue(ShadowToast.showedToast("please login frist"));
        dialogLogin("player1", "secret");
        // Types 2, 4, 3 and 5 each reach the server as a role record. The second report carries
        // the role name.
        for (int type : new int[]{2, 4, 3, 5}) {
            data.setDataType(type);
            game.adapter.submitExtraData(game, data);
        }
        settle();
        assertEquals(4, server.roles.size());
        assertEquals("hero", server.reports.get(1).get("role_name").getAsString());
    }
}
