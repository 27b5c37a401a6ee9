/*
 * Listener of a platform extension call (SdkAdapter.callExtension).
 */
package com.pridevio;

public interface ExtensionListener {
}
