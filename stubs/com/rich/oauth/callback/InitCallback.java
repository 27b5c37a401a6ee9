/*
 * Stand-in for the carrier one-tap sign-in SDK: the result of RichAuth.init.
 */
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String error);
}
