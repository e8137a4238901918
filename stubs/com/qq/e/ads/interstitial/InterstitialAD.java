// Stand-in for the Tencent GDT ad SDK's old interstitial class: the real SDK is not part of this build.
// Empty: callers only check that this class name can be loaded.
package com.qq.e.ads.interstitial;

public class InterstitialAD {
}
