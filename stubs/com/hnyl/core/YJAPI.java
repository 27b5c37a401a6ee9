/*
 * Stand-in for the platform core library's YJAPI: the game's callback that the adapter reports
 * every result to.
 */
package com.hnyl.core;

public class YJAPI {
    public interface SDKCallBack {
        void onInitResult(int code);

        void onLoginResult(YJToken token);

        void onLogoutResult(int code);

        void onPayResult(int code);

        void onExit();
    }
}
