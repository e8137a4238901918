// Stand-in for the ByteDance (TouTiao) ad SDK's download listener type: the real SDK is not part of this build.
// The stand-in serves no download ads, so it calls no download callbacks and none are declared.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
