// Stand-in for the ByteDance (TouTiao) ad SDK's ad manager: the real SDK is not part of this build.
// Callers check this class name to decide whether the SDK is present.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
