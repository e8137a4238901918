/*
 * Base for platform interstitial ads. It holds the activity and position that InterstitialStrategy
 * assigns before calling loadAd, and a dispatcher created per instance that forwards SDK events to
 * whatever listener is set on it.
 */
package app.ads.core.interstitial.impl;

import android.app.Activity;

import app.ads.core.interstitial.api.InterstitialAd;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * InterstitialAd抽象类
 */
public abstract class AbstractInterstitialAd implements InterstitialAd {

    public AtomicBoolean loading = new AtomicBoolean(false);

    public Activity activity;
    public AdPosition position;
    public InterstitialDispatcher dispatcher;

    public AbstractInterstitialAd() {
        dispatcher = new InterstitialDispatcher();
    }

    public abstract void loadAd();

    /**
     * check class's availability
     */
    public abstract String getAdClassName();

}
