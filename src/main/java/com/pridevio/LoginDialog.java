/*
 * Account and password login. A new account is registered by its first login; a success goes
 * through UserModel.loginSuccess, while an empty field or a refused login leaves the dialog open
 * with a message.
 */
package com.pridevio;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hnyl.core.YLManager;
import com.hnyl.core.utils.ToastUtils;

/**
 * The fields are created in the constructor and stay package-visible; the static form, field and
 * button helpers are also used by RealNameDialog.
 */
public class LoginDialog extends Dialog {
    final EditText accountView;
    final EditText passwordView;
    final Button loginButton;

    public LoginDialog(final Activity activity) {
        super(activity);
        setTitle("账号登录");
        LinearLayout form = form(activity);
        // Each field is added to the form in the order it is created, so the account field sits
        // above the password field and the button.
        accountView = field(form, "账号", InputType.TYPE_CLASS_TEXT);
        passwordView = field(form, "密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        loginButton = button(form, "登录");
        setContentView(form);
        loginButton.setOnClickListener(v -> {
            // Only the account is trimmed, so leading or trailing spaces in a password are sent as
            // typed.
            String account = accountView.getText().toString().trim();
            String password = passwordView.getText().toString();
            // Stops before any request is made, so a blank account or password never reaches the
            // server.
            if (account.isEmpty() || password.isEmpty()) {
                ToastUtils.toastShow(activity, "请输入账号和密码");
                return;
            }
            new ApiRequest().login(account, password, (msg, userBean) -> {
                // A null user means the server refused the login or the request failed, and msg
                // holds the reason shown to the player.
                if (userBean == null) {
                    ToastUtils.toastShow(activity, msg);
                    return;
                }
                // The dialog is dismissed before loginSuccess reports the token and shows the
                // floating window.
                dismiss();
                new UserModel(activity).loginSuccess(userBean, YLManager.getInstance().sdkCallBack);
            });
        });
    }

    /**
     * Being cancelable controls whether the back key can close the dialog without logging in.
     */
    public void setCloseable(boolean closeable) {
        setCancelable(closeable);
    }

    static LinearLayout form(Activity activity) {
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // The padding is 32 raw pixels on every side, not density-scaled units.
        form.setPadding(32, 32, 32, 32);
        return form;
    }

    /**
     * Adds the new field to the form before returning it, so a caller cannot reposition the field
     * by adding it itself.
     */
    static EditText field(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    static Button button(LinearLayout form, String text) {
        Button button = new Button(form.getContext());
        button.setText(text);
        form.addView(button);
        return button;
    }
}
