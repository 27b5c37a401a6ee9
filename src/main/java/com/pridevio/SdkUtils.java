/*
 * JSON through gson, and the context the login callbacks save the user with.
 */
package com.pridevio;

import android.content.Context;

import com.google.gson.Gson;
import com.hnyl.core.YLManager;

public class SdkUtils {
    private static final Gson gson = new Gson();

    /** The activity that started the login. */
    public static Context getContext() {
        return YLManager.getInstance().getActivity();
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
