/*
 * A short-lived Activity that asks for one runtime permission, named by the "permission" extra of
 * its launching Intent. It reports the outcome through PermissionResultNotifier, with 1 for
 * granted and 0 otherwise, and then finishes. onCreate reads the extras and onStart makes the
 * request once.
 */
package com.pridevio.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pridevio.PermissionResultNotifier;

public class PermissionsActivity extends Activity {
    private Activity activity;
    private String permission, message;
    private boolean requested;
    /**
     * Used to match the answer in onRequestPermissionsResult; other codes are ignored.
     */
    private final int PERMISSION_REQUEST_CODE = 100101;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requested = savedInstanceState != null;
        Intent intent = getIntent();
        permission = intent.getStringExtra("permission");
        message = intent.getStringExtra("message");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionResultNotifier.notifyResult(1);
                } else {
                    PermissionResultNotifier.notifyResult(0);
                }
                // Finishes only after a result with this activity's request code.
                activity.finish();
                break;
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests just the single permission from the Intent, once.
        if (!requested) {
            requested = true;
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
    }
}
