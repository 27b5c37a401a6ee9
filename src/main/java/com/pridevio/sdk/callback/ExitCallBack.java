/*
 * Called by a channel plugin once the player has confirmed leaving the game.
 */
package com.pridevio.sdk.callback;

public interface ExitCallBack {
    void exit();
}
