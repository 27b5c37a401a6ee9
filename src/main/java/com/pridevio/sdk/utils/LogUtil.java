/*
 * Formatted error log of the SDK.
 */
package com.pridevio.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String format, Object... args) {
        Log.e("XJ_SDK", String.format(format, args));
    }
}
