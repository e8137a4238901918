// Stand-in for the Mintegral ad SDK's plain interstitial class: the real SDK is not part of this build.
// Empty: callers only check that this class name can be loaded.
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {
}
