/*
 * The outcome of a payment. verificationData asks the SDK to launch the payment (0) or to verify
 * the order with the server first (1).
 */
package com.pridevio.sdk.callback;

public interface PayStatusCallBack {
    void closePay();

    void paySuccessful();

    void payFailed();

    void verificationData(int result, String data);
}
