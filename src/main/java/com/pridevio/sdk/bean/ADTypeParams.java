/*
 * The ad ids handed to the ad plugin at init.
 */
package com.pridevio.sdk.bean;

public class ADTypeParams {
    private String csjAppId;
    private String csjRewardVideoId;

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getCsjRewardVideoId() {
        return csjRewardVideoId;
    }

    public void setCsjRewardVideoId(String csjRewardVideoId) {
        this.csjRewardVideoId = csjRewardVideoId;
    }
}
