// Stand-in for the ByteDance (TouTiao) ad SDK entry point: the real SDK is not part of this build.
// Loads are refused until init was given a config with a non-empty app id, as the real SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    /** Read by TTAdNative before each load. */
    static boolean initialised;

    private TTAdSdk() {
    }

    /** A config without an app id leaves (or puts) the SDK uninitialised. */
    public static void init(Context context, TTAdConfig config) {
        initialised = !TextUtils.isEmpty(config.appId);
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
