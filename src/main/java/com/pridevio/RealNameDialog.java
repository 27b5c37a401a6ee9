/*
 * The real-name check after a login: name and ID number go to the server, and a pass marks the
 * logged-in user verified.
 */
package com.pridevio;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hnyl.core.YLManager;
import com.hnyl.core.model.UserBean;
import com.hnyl.core.utils.ToastUtils;

/**
 * Call setup before show, because show reads closeable and width from it.
 */
public class RealNameDialog {
    private boolean closeable;
    /**
     * Stays 0 until setup sets it.
     */
    private int width;
    /**
     * These fields are rebuilt on every call to show, and they then point at the newest dialog.
     */
    Dialog dialog;
    EditText nameView;
    EditText idNumberView;
    Button submitButton;

    /** width is the window's width in pixels, or MATCH_PARENT for the whole screen; fromPay is unused. */
    public void setup(boolean closeable, int width, boolean fromPay) {
        this.closeable = closeable;
        this.width = width;
    }

    public void show(final Activity activity) {
        // The user is captured when the dialog opens, so a user must already be logged in; the
        // submit handler reads this bean's uid.
        final UserBean userBean = YLManager.getInstance().getUserBean();
        LinearLayout form = LoginDialog.form(activity);
        nameView = LoginDialog.field(form, "真实姓名", InputType.TYPE_CLASS_TEXT);
        idNumberView = LoginDialog.field(form, "身份证号", InputType.TYPE_CLASS_TEXT);
        submitButton = LoginDialog.button(form, "提交认证");
        dialog = new Dialog(activity);
        dialog.setTitle("实名认证");
        dialog.setContentView(form);
        // A dialog that is not cancelable keeps the player in the form until the check passes.
        dialog.setCancelable(closeable);
        submitButton.setOnClickListener(v -> {
            String name = nameView.getText().toString().trim();
            String idNumber = idNumberView.getText().toString().trim();
            if (name.isEmpty() || idNumber.isEmpty()) {
                ToastUtils.toastShow(activity, "请输入姓名和身份证号");
                return;
            }
            // The request is sent with the uid of the user captured at show time, not the current
            // user at the moment of the click.
            new ApiRequest().realName(userBean.getUid(), name, idNumber, (msg, verified) -> {
                if (verified == null) {
                    ToastUtils.toastShow(activity, msg);
                    return;
                }
                // This marks the bean YLManager returned, so later reads of that same object see
                // the user as verified.
                userBean.setIsauth(1);
                dialog.dismiss();
            });
        });
        dialog.show();
        // The size is set after show so that it replaces the size the dialog gets when shown; the
        // width comes from setup and the height wraps the form.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
