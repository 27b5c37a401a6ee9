/*
 * Account work behind a login: auto-login with a saved account, the steps after any successful
 * login, and sending the game's role data to the server.
 */
package com.pridevio;

import android.app.Activity;

import com.hnyl.core.YJAPI;
import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.YLUserExtraData;
import com.hnyl.core.model.UserBean;
import com.hnyl.core.utils.ToastUtils;

public class UserModel {
    private final Activity activity;

    public UserModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Logs the saved account in; when the server refuses its token, the saved account is forgotten
     * and the login dialog opens instead.
     */
    public void autoLogin(String token, String uid, final YJAPI.SDKCallBack callBack, int type) {
        new ApiRequest().autoLogin(token, uid, type, (msg, userBean) -> {
            if (userBean != null) {
                loginSuccess(userBean, callBack);
                return;
            }
            UserStorage.saveUserInfo(activity, null);
            ToastUtils.toastShow(activity, msg);
            LoginDialog dialog = new LoginDialog(activity);
            dialog.setCloseable(false);
            dialog.show();
        });
    }

    /** Saves the user for auto-login, stores it, reports a code-0 token and shows the floating window. */
    public void loginSuccess(UserBean userBean, YJAPI.SDKCallBack callBack) {
        UserStorage.saveUserInfo(activity, SdkUtils.toJson(userBean));
        YLManager.getInstance().setUserBean(userBean);
        YJToken token = new YJToken();
        token.setCode(0);
        token.setUserID(userBean.getUid());
        token.setUsername(userBean.getUsername());
        token.setSign(userBean.getSign());
        callBack.onLoginResult(token);
        YLManager.getInstance().showFloat(activity);
    }

    public void submitExtraData(YLUserExtraData userExtraData) {
        new ApiRequest().submitExtraData(userExtraData, null);
    }
}
