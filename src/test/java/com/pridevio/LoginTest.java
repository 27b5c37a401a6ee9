/*
 * Covers the in-house login paths. These are the dialog login with its guards and logout, and a
 * saved account that logs in again and switches accounts. A stale saved token falls back to the
 * dialog. One-tap phone login registers a new account and then asks for real-name details.
 * Results, toasts and the server's records are checked after each step.
 */
package com.pridevio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hnyl.core.YLManager;
import com.hnyl.core.model.PackageDetailBean;
import com.pridevio.sdk.utils.ResourceUtil;
import com.rich.oauth.core.RichAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends GameSession {
    @Test
    public void dialogLoginWithItsGuardsAndLogout() throws Exception {
        PackageDetailBean details = YLManager.getInstance().packageDetailBean;
        // Without package details, login is refused with a toast. The details are restored
        // afterwards so the rest of the test can log in.
        YLManager.getInstance().packageDetailBean = null;
        game.adapter.login(game);
        assertTrue(ShadowToast.showedToast("please init frist"));
        YLManager.getInstance().packageDetailBean = details;

        game.adapter.login(game);
        settle();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        // The login dialog cannot be cancelled.
        assertFalse(shadowOf(dialog).isCancelable());
        // With both fields empty, the click is refused with a toast.
        dialog.loginButton.performClick();
        assertTrue(ShadowToast.showedToast("请输入账号和密码"));
        // Asking to log in while the dialog is open does not open a second one.
        game.adapter.login(game);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        dialog.accountView.setText("player1");
        dialog.passwordView.setText("secret");
        dialog.loginButton.performClick();
        settle();
        assertTrue(last().startsWith("onLoginResult YJToken{code=0, userID=10001"));
        // A successful login also shows the floating window. Logging in again is refused while a
        // user is logged in.
        assertTrue(game.adapter.isLogined());
        assertNotNull(YLManager.getInstance().floatView);
        game.adapter.login(game);
        assertTrue(ShadowToast.showedToast("当前已登录游戏，请先注销游戏"));

        // Logout reports 11, clears the logged-in state and removes the floating window.
        game.adapter.logout(game);
        assertEquals("onLogoutResult 11", last());
        assertFalse(game.adapter.isLogined());
        assertNull(YLManager.getInstance().floatView);
    }

    @Test
    public void savedAccountLogsInAndSwitchesAndAStaleTokenFallsBack() throws Exception {
        dialogLogin("player1", "secret");
        results.clear();
        // Switching reports logout 11 and then 10, followed by a new login for the saved user.
        game.adapter.switchAccount(game);
        settle();
        assertEquals("onLogoutResult 11", results.get(0));
        assertEquals("onLogoutResult 10", results.get(1));
        assertTrue(results.get(2).startsWith("onLoginResult YJToken{code=0, userID=10001"));

        game.adapter.logout(game);
        // Changing player1's token on the server makes the saved one stale. The next login is
        // refused with a toast, the saved user info is deleted and the dialog is shown instead.
        server.users.get("player1").addProperty("token", "stale");
        game.adapter.login(game);
        settle();
        assertTrue(ShadowToast.showedToast("登录已过期，请重新登录"));
        assertNull(UserStorage.getUserInfo(game));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void oneTapPhoneLoginRegistersAndAsksForTheRealName() throws Exception {
        TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        // With a SIM operator set, login opens the one-tap auth page. Its "other way" link closes
        // the page and falls back to the dialog.
        shadowOf(telephony).setSimOperator("46000");
        game.adapter.login(game);
        Dialog page = RichAuth.getInstance().authPage;
        TextView state = page.findViewById(ResourceUtil.getResource(game, "id", "cmcc_ouath_state_text"));
        assertEquals("手机认证服务由中国移动提供", state.getText().toString());
        page.findViewById(ResourceUtil.getResource(game, "id", "cmcc_ouath_other_way")).performClick();
        assertFalse(page.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // Setting isCanOauth lets the auth page's button at form position 1 complete the login.
        game.adapter.isCanOauth = true;
        game.adapter.login(game);
        page = RichAuth.getInstance().authPage;
        formChild(page, 1).performClick();
        settle();
        assertTrue(last().startsWith("onLoginResult YJToken{code=0"));
        // A number with no account is registered as a new one, and the second server report
        // records it as "phoneRegister".
        assertTrue(ShadowToast.showedToast("当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服"));
        assertEquals("phoneRegister", server.reports.get(1).get("type").getAsString());

        // The real-name form appears after the login. Position 0 holds the name, position 1 the id
        // number and position 2 the submit button.
        Dialog realName = ShadowDialog.getLatestDialog();
        ((EditText) formChild(realName, 0)).setText("张三");
        ((EditText) formChild(realName, 1)).setText("12345");
        // A malformed id number is refused with a toast, and the form stays open.
        formChild(realName, 2).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("身份信息有误"));
        ((EditText) formChild(realName, 1)).setText("11010519491231002X");
        // An 18-character id ending in X is accepted: the form closes and getIsauth() becomes 1.
        formChild(realName, 2).performClick();
        settle();
        assertFalse(realName.isShowing());
        assertEquals(1, YLManager.getInstance().getUserBean().getIsauth());
    }
}
