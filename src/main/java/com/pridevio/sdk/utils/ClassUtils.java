/*
 * Finds the classes of the given packages. On a device they are listed from the app's dex files,
 * opened through the package manager (hence NameNotFoundException); here they are read from the
 * class path the app runs on.
 */
package com.pridevio.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class ClassUtils {
    public static Set<String> getFileNameByPackageName(Context context, String[] packageNames) throws PackageManager.NameNotFoundException {
        Set<String> classNames = new HashSet<>();
        for (String packageName : packageNames) {
            try {
                Enumeration<URL> dirs = context.getClassLoader().getResources(packageName.replace('.', '/'));
                while (dirs.hasMoreElements()) {
                    String[] files = new File(dirs.nextElement().toURI()).list();
                    for (String file : files) {
                        if (file.endsWith(".class")) {
                            classNames.add(packageName + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                LogUtil.e("scan %s: %s", packageName, e.getMessage());
            }
        }
        return classNames;
    }
}
