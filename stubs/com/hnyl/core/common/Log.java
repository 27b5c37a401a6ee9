/*
 * Stand-in for the platform core library's Log: writes to android.util.Log.
 */
package com.hnyl.core.common;

public class Log {
    public static void d(String msg) {
        android.util.Log.d("XJ_SDK", msg);
    }

    public static void e(String tag, String msg, Object... args) {
        android.util.Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }
}
