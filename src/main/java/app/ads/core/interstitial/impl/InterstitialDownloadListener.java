package app.ads.core.interstitial.impl;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download listener bound to download-type (interaction type 4) interstitials.
 */
public class InterstitialDownloadListener implements TTAppDownloadListener {

    /**
     * The interstitial whose download-type ad this listener was bound to.
     */
    public final TouTiaoInterstitialAd owner;

    public InterstitialDownloadListener(TouTiaoInterstitialAd owner) {
        this.owner = owner;
    }
}
