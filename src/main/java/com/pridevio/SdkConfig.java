/*
 * The SDK's settings, read by init from assets/xj_sdk.properties: option, key, ad ids and the
 * server's address.
 */
package com.pridevio;

import android.content.Context;

import com.pridevio.sdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A single shared instance whose settings stay empty until init has loaded them.
 */
public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    /**
     * Before init, or when the file is missing or lacks a key, each getter returns null.
     */
    private final Properties settings = new Properties();

    public static SdkConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("xj_sdk.properties")) {
            // Calling init again merges a second load into the same Properties object, with later
            // values replacing earlier ones.
            settings.load(in);
        } catch (IOException e) {
            // A missing or unreadable file is only logged, and the settings are left as they were.
            LogUtil.e("settings: %s", e.getMessage());
        }
    }

    public String getSdkOption() {
        return settings.getProperty("sdk_option");
    }

    public String getSdkKey() {
        return settings.getProperty("sdk_key");
    }

    public String getCsjAppId() {
        return settings.getProperty("csj_app_id");
    }

    public String getCsjRewardVideoId() {
        return settings.getProperty("csj_reward_video_id");
    }

    public String getServerUrl() {
        return settings.getProperty("server_url");
    }
}
