/*
 * Stand-in for the ad SDK's load type: LOAD for an ad wanted now, PRELOAD for one fetched ahead.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
