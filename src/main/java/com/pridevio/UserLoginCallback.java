/*
 * Handles the server reply to a one-tap phone login. On success it saves the user for later
 * auto-login, stores it in YLManager and reports a code-0 token to the game. It may then open a
 * real-name dialog, record a first-time registration and show the floating window. On failure it
 * shows the message and reopens the login dialog.
 */
package com.pridevio;

import android.view.ViewGroup;
import android.widget.Toast;

import com.hnyl.core.YJToken;
import com.hnyl.core.YLManager;
import com.hnyl.core.model.UserBean;
import com.hnyl.core.utils.ToastUtils;
import com.pridevio.sdk.plugins.XJStatistics;

/**
 * 用户登录回调
 */
public class UserLoginCallback extends UserCallback {
    public final TokenLoginCallback tokenLoginCallback;

    public UserLoginCallback(TokenLoginCallback tokenLoginCallback) {
        this.tokenLoginCallback = tokenLoginCallback;
    }

    @Override
    public void onPhoneLoginSuccess(final UserBean userBean) {
        // Saving first means the next startLogin finds this account and auto-logs in instead of
        // starting phone login.
        UserStorage.saveUserInfo(SdkUtils.getContext(), SdkUtils.toJson(userBean));
        YLManager.getInstance().setUserBean(userBean);

        YJToken token = new YJToken();
        token.setCode(0);
        token.setUserID(userBean.getUid());
        token.setUsername(userBean.getUsername());
        token.setSign(userBean.getSign());
        YLManager.getInstance().sdkCallBack.onLoginResult(token);

        // The real-name dialog opens for users with isauth 0 unless authtype is 3, and setup's
        // first argument is true for every authtype except 1.
        if (userBean.getIsauth() == 0 && YLManager.getInstance().packageDetailBean.getAuthtype() != 3) {
            final RealNameDialog dialog = new RealNameDialog();
            dialog.setup(YLManager.getInstance().packageDetailBean.getAuthtype() != 1, ViewGroup.LayoutParams.MATCH_PARENT, false);
            dialog.show(YLManager.getInstance().getActivity());
        }

        // isfst 1 marks an account just created for this number; it is also reported as a phone
        // registration under the new uid.
        if (userBean.getIsfst() == 1) {
            ToastUtils.toastShow(tokenLoginCallback.activity, "当前手机号暂无注册记录，已注册为新账号，如有疑问，请联系客服");
            XJStatistics.getInstance().registered("phoneRegister", userBean.getUid());
        }
        YLManager.getInstance().showFloat();
    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(tokenLoginCallback.activity, msg, Toast.LENGTH_SHORT).show();
        tokenLoginCallback.adapter.showLoginDialog(tokenLoginCallback.activity);
    }
}
