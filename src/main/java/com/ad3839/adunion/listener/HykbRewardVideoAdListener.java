/*
 * Callbacks reporting a reward video ad's load, failure, show, click, completion and close.
 */
package com.ad3839.adunion.listener;

public interface HykbRewardVideoAdListener {
    void onVideoAdClicked();

    void onVideoAdClosed();

    void onVideoAdComplete();

    void onVideoAdFailed(String message);

    void onVideoAdLoaded();

    void onVideoAdShow();
}
