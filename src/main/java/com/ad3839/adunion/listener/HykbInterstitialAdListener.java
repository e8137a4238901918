/*
 * Callbacks reporting an interstitial ad's load, load failure, click and close.
 */
package com.ad3839.adunion.listener;

public interface HykbInterstitialAdListener {
    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialLoadFailed(String errorMsg);

    void onInterstitialLoaded();
}
