/*
 * Stand-in for the platform core library's PackageDetailBean: the package details the server
 * gives at init (one-tap app id, ad switch, privacy and service links, real-name rule).
 */
package com.hnyl.core.model;

public class PackageDetailBean {
    private Rapid rapid;
    private WatchAD watchAD;
    private String privacy;
    private String protocol;
    /** 1: real-name check may be closed, 3: no real-name check, others: it may not. */
    private int authtype;

    public Rapid getRapid() {
        return rapid;
    }

    public WatchAD getWatchAD() {
        return watchAD;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getAuthtype() {
        return authtype;
    }

    public static class Rapid {
        private String appid;

        public String getAppid() {
            return appid;
        }
    }

    public static class WatchAD {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
