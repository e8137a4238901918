/*
 * Prefixes the tag with "Hykb_" and logs at info level only while debugEnabled is true; setDebug
 * sets it, and it starts false.
 */
package com.m3839.fcm.sdk;

import android.util.Log;

public class Logger {
    /**
     * 是否打印日志
     */
    public static boolean debugEnabled = false;

    public static void log(String tag, String msg) {
        if (!debugEnabled) return;
        Log.i("Hykb_" + tag, msg);
    }
}
