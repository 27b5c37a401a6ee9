/*
 * Hands each host-app event to the plugin registered for one interface; with no plugin
 * registered, nothing happens.
 */
package com.pridevio.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pridevio.sdk.base.MWLifecycle;

import java.util.function.Consumer;

/**
 * Keeps only the interface type; the plugin is looked up again on every event, so a new
 * registerPlugin call takes effect without any reset.
 */
public class PluginManager<T extends MWLifecycle> {
    private final Class<T> type;

    /**
     * Package-private, so only classes in this package, such as XJADs, can create a manager.
     */
    PluginManager(Class<T> type) {
        this.type = type;
    }

    T plugin() {
        // Null when no plugin is registered for the type; cast passes that null through.
        return PluginFactory.getPlugin(type);
    }

    /**
     * Runs the action only when a plugin is registered; an exception thrown by the plugin still
     * reaches the caller.
     */
    void call(Consumer<T> action) {
        T plugin = plugin();
        if (plugin != null) {
            action.accept(plugin);
        }
    }

    public void attachBaseContext(Application application) {
        // This method and the ones below it each forward one host event by passing a lambda to
        // call.
        call(p -> p.attachBaseContext(application));
    }

    public void onApplicationInit(Application application, String... values) {
        // values is passed on as the same varargs array.
        call(p -> p.onApplicationInit(application, values));
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        call(p -> p.onCreate(activity, savedInstanceState));
    }

    public void onStart(Activity activity) {
        call(p -> p.onStart(activity));
    }

    public void onResume(Activity activity) {
        call(p -> p.onResume(activity));
    }

    public void onPause(Activity activity) {
        call(p -> p.onPause(activity));
    }

    public void onStop(Activity activity) {
        call(p -> p.onStop(activity));
    }

    public void onRestart(Activity activity) {
        call(p -> p.onRestart(activity));
    }

    public void onDestroy(Activity activity) {
        call(p -> p.onDestroy(activity));
    }

    public void onNewIntent(Intent intent) {
        // The plugin's version takes no Activity, so only the intent is passed on.
        call(p -> p.onNewIntent(intent));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        call(p -> p.onActivityResult(requestCode, resultCode, data));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        call(p -> p.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    public void onSaveInstanceState(Bundle outState) {
        call(p -> p.onSaveInstanceState(outState));
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        call(p -> p.onRestoreInstanceState(savedInstanceState));
    }

    public void onConfigurationChanged(Configuration newConfig) {
        call(p -> p.onConfigurationChanged(newConfig));
    }
}
