/*
 * Static wrappers over android.util.Log, one for each level used, passing tag, message and
 * throwable through unchanged.
 */
package com.zaldelix.zframework.utils;

import android.util.Log;

public class ZLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void e(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }
}
