/*
 * The saved account (the user bean's JSON) that startLogin logs in with automatically.
 */
package com.pridevio;

import android.content.Context;
import android.content.SharedPreferences;

public class UserStorage {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xj_user", Context.MODE_PRIVATE);
    }

    public static String getUserInfo(Context context) {
        return prefs(context).getString("user_info", null);
    }

    /** A null userInfo forgets the saved account. */
    public static void saveUserInfo(Context context, String userInfo) {
        prefs(context).edit().putString("user_info", userInfo).apply();
    }
}
