/*
 * The game's listener for one reward video show.
 */
package com.pridevio.sdk.callback;

public interface ADCallback {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onError(String msg);

    void onRewardArrived();

    void onSkippedVideo();
}
