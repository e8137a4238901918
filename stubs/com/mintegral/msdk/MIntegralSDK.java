// Stand-in for the Mintegral ad SDK's entry point: the real SDK is not part of this build.
// Loads are refused until init was given a configuration map with a non-empty app id, as the real SDK does.
package com.mintegral.msdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {

    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private static boolean initialised;

    public MIntegralSDK() {
    }

    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    /** A map without an app id leaves (or puts) the SDK uninitialised. */
    public void init(Map<String, String> configuration, Context context) {
        initialised = !TextUtils.isEmpty(configuration.get(APP_ID));
    }

    /** Stand-in only: read by the stand-in handlers before each load. */
    public static boolean isInitialised() {
        return initialised;
    }
}
