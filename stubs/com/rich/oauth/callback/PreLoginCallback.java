/*
 * Stand-in for the carrier one-tap sign-in SDK: the result of RichAuth.preLogin.
 */
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String failure);
}
