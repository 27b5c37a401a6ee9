/*
 * Looks a resource id up by type and name in the app's package.
 */
package com.pridevio.sdk.utils;

import android.content.Context;

public class ResourceUtil {
    public static int getResource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
