/*
 * One shared Handler on the main looper for posting work to the UI thread from any thread.
 */
package com.m3839.fcm.sdk;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
