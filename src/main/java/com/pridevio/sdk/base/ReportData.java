/*
 * Where a plugin sends its report events (a tag and its values).
 */
package com.pridevio.sdk.base;

import java.util.HashMap;

public interface ReportData {
    void report(String tag, HashMap<String, String> hashMap);
}
