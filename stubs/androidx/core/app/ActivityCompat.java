/*
 * Stand-in for androidx.core's ActivityCompat (an AAR, not on the class path): requestPermissions
 * only, for API 23 and up.
 */
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
