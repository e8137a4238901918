/*
 * Callbacks reporting a native ad's load with its view, error, exposure, click and close.
 */
package com.ad3839.adunion.listener;

import android.view.View;

public interface HykbNativeAdListener {
    void onNativeAdClicked();

    void onNativeAdClosed();

    void onNativeAdError(String message);

    void onNativeAdExposure();

    void onNativeAdLoaded(View view);
}
