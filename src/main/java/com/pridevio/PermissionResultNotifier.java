/*
 * Hands PermissionsActivity's outcome (1 granted, 0 not) to the listener its caller set.
 */
package com.pridevio;

public class PermissionResultNotifier {
    private static ResultCallback<Integer> listener;

    public static void setListener(ResultCallback<Integer> resultListener) {
        listener = resultListener;
    }

    public static void notifyResult(int result) {
        if (listener != null) {
            listener.onResult("permission", result);
        }
    }
}
