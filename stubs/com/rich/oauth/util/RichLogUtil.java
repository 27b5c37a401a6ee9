/*
 * Stand-in for the carrier one-tap sign-in SDK's log helper.
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    public static void e(String msg) {
        Log.e("RichAuth", msg);
    }
}
