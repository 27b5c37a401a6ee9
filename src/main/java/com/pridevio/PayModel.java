/*
 * In-house pay: creates the order on the server and shows the cashier, whose pay button has the
 * server pay the order. Outcomes go to the game's callback with the channel path's codes: -1 close,
 * -153 success, -150 failure.
 */
package com.pridevio;

import android.app.Activity;
import android.app.AlertDialog;

import com.hnyl.core.YLManager;
import com.hnyl.core.YLPayParams;
import com.hnyl.core.model.PayBean;
import com.hnyl.core.utils.ToastUtils;
import com.pridevio.sdk.callback.PayStatusCallBack;

public class PayModel implements PayStatusCallBack {
    private final Activity activity;

    public PayModel(Activity activity) {
        this.activity = activity;
    }

    public void pay(YLPayParams payParams) {
        new ApiRequest().createOrder(payParams, new OrderCallback() {
            @Override
            public void onOrderCreated(PayBean payBean) {
                payOrder(payBean, null);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.toastShow(activity, msg);
            }
        });
    }

    /** Shows the cashier for an order; a null statusCallBack sends the outcome to the game. */
    public void payOrder(final PayBean payBean, PayStatusCallBack statusCallBack) {
        final PayStatusCallBack result = statusCallBack != null ? statusCallBack : this;
        new AlertDialog.Builder(activity)
                .setTitle("支付")
                .setMessage("订单 " + payBean.getOrder_id() + "，金额 " + payBean.getMoney() / 100.0 + " 元")
                .setCancelable(false)
                .setPositiveButton("支付", (dialog, which) -> new ApiRequest().payOrder(payBean, (msg, paid) -> {
                    if (paid != null && paid.getPay_status() == 1) {
                        result.paySuccessful();
                    } else {
                        ToastUtils.toastShow(activity, msg);
                        result.payFailed();
                    }
                }))
                .setNegativeButton("取消", (dialog, which) -> result.closePay())
                .show();
    }

    @Override
    public void closePay() {
        YLManager.getInstance().sdkCallBack.onPayResult(-1);
    }

    @Override
    public void paySuccessful() {
        YLManager.getInstance().sdkCallBack.onPayResult(-153);
    }

    @Override
    public void payFailed() {
        YLManager.getInstance().sdkCallBack.onPayResult(-150);
    }

    @Override
    public void verificationData(int result, String data) {
    }
}
