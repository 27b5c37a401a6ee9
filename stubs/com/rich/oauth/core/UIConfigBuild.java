/*
 * Stand-in for the carrier one-tap sign-in SDK's auth page settings. The page here uses the
 * content view, the button's text and background, the window theme and auto-close; the other
 * settings are taken and left unused.
 */
package com.rich.oauth.core;

import android.view.View;

public class UIConfigBuild {
    View authContentView;
    String loginBtnText;
    int loginBtnBg;
    int themeId;
    boolean autoClose;

    public static class Builder {
        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            config.authContentView = view;
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            config.loginBtnBg = resId;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            config.loginBtnText = text;
            return this;
        }

        public Builder setAuthPageWindowThemeId(int themeId) {
            config.themeId = themeId;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean autoClose) {
            config.autoClose = autoClose;
            return this;
        }

        /**
         * From here on each setter drops its argument, so the page gets no number, privacy,
         * checkbox or window styling, whereas the SDK's builder applies these settings to its auth
         * page.
         */
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberOffsetX(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setLoginBtnWidth(int value) { return this; }
        public Builder setLoginBtnHight(int value) { return this; }
        public Builder setLoginBtnTextColor(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogBtnMarginLeft(int value) { return this; }
        public Builder setPrivacyOffsetY(int value) { return this; }
        public Builder setPrivacyOffsetY_B(int value) { return this; }
        public Builder setPrivacyMarginLeft(int value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setClauseBaseColor(int value) { return this; }
        public Builder setClauseColor(int value) { return this; }
        public Builder setCheckBoxLocation(int value) { return this; }
        public Builder setCheckBoxImageWidth(int value) { return this; }
        public Builder setCheckBoxImageheight(int value) { return this; }
        public Builder setPrivacyNavBgColor(int value) { return this; }
        public Builder setPrivacyNavTextColor(int value) { return this; }
        public Builder setPrivacyNavTextSize(int value) { return this; }
        public Builder setAuthPageWindowWith(int value) { return this; }
        public Builder setAuthPageWindowHight(int value) { return this; }
        public Builder setAuthPageWindowOffsetX(int value) { return this; }
        public Builder setAuthPageWindowOffsetY(int value) { return this; }
        public Builder setAuthPageWindowBottom(int value) { return this; }
        public Builder setStatusBar(int value, boolean flag) { return this; }
        public Builder setNumberSize(int value, boolean flag) { return this; }
        public Builder setLoginBtnTextBold(boolean flag) { return this; }
        public Builder setProtocolSelected(boolean flag) { return this; }
        public Builder setIsGravityCenter(boolean flag) { return this; }
        public Builder setAuthPageWindowMode(boolean flag) { return this; }
        public Builder setProtocol(String name, String url) { return this; }
        public Builder setSecondProtocol(String name, String url) { return this; }
        public Builder setPrivacyContentText(String text) { return this; }
        public Builder setPrivacyColor(int baseColor, int clauseColor) { return this; }
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return this; }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }
        public UIConfigBuild build() {
            return config;
        }
    }
}
