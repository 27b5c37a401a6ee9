/*
 * Results of the server's order calls; a failure is logged unless overridden.
 */
package com.pridevio;

import com.hnyl.core.model.PayBean;
import com.pridevio.sdk.utils.LogUtil;

public abstract class OrderCallback {
    public void onOrderCreated(PayBean payBean) {
    }

    public void onVerified(PayBean payBean) {
    }

    public void onFailure(String msg) {
        LogUtil.e("order failed: %s", msg);
    }
}
