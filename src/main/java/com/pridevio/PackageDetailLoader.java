/*
 * Loads this package's details from the server; the callback gets null when that fails.
 */
package com.pridevio;

import android.content.Context;

import com.hnyl.core.model.PackageDetailBean;

public class PackageDetailLoader {
    private static final PackageDetailLoader instance = new PackageDetailLoader();

    public static PackageDetailLoader getInstance() {
        return instance;
    }

    public void load(Context context, ResultCallback<PackageDetailBean> callback) {
        new ApiRequest().packageDetail(callback);
    }
}
