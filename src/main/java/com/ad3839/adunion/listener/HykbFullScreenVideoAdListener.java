/*
 * Callbacks reporting a full-screen video ad's load, failure, show, click, completion and close.
 */
package com.ad3839.adunion.listener;

public interface HykbFullScreenVideoAdListener {
    void onVideoAdFailed(String message);

    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdClosed();

    void onAdVideoBarClick();

    void onVideoAdComplete(boolean complete);
}
