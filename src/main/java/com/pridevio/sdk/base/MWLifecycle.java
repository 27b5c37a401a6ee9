/*
 * The host-app events every plugin may take; each is empty unless the plugin overrides it.
 */
package com.pridevio.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Because every method has a default body, a plugin class only needs to override the events it
 * uses.
 */
public interface MWLifecycle {
    /**
     * These two methods take the Application rather than an Activity, so a plugin can act on them
     * before any game activity exists.
     */
    default void attachBaseContext(Application application) {
    }

    default void onApplicationInit(Application application, String... values) {
    }

    default void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    default void onStart(Activity activity) {
    }

    default void onResume(Activity activity) {
    }

    default void onPause(Activity activity) {
    }

    default void onStop(Activity activity) {
    }

    default void onRestart(Activity activity) {
    }

    default void onDestroy(Activity activity) {
    }

    /**
     * This method and the ones after it get no Activity, so a plugin that needs one must keep the
     * one it received earlier.
     */
    default void onNewIntent(Intent intent) {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void onSaveInstanceState(Bundle outState) {
    }

    /**
     * A plugin gets the Bundle it filled in onSaveInstanceState back here.
     */
    default void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }
}
