/*
 * Relays events between platform SDK callbacks and one listener for a single ad. Each event is
 * logged under a fixed tag, wrapped in a task and handed to MainThread.post instead of being
 * delivered directly. The tasks read the listener field only when they run, so setListener can be
 * called after the ad is created. InterstitialStrategy sets a StrategyAdListener here before
 * loading.
 */
package app.ads.core.interstitial.impl;

import app.strategy.PositionListener;
import app.util.device.AdLog;
import app.util.device.MainThread;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

/**
 * 监听器分发
 */
public class InterstitialDispatcher extends PositionListener implements HykbInterstitialAdListener {

    public HykbInterstitialAdListener listener;

    public void setListener(HykbInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialClicked() {
        AdLog.debug("au4399-interstitial", "Interstitial ad clicked");
        MainThread.post(new ClickedTask(this));
    }

    @Override
    public void onInterstitialClosed() {
        AdLog.debug("au4399-interstitial", "Interstitial ad closed");
        MainThread.post(new ClosedTask(this));
    }

    @Override
    public void onInterstitialLoadFailed(String errorMsg) {
        AdLog.debug("au4399-interstitial", errorMsg);
        MainThread.post(new LoadFailedTask(this, errorMsg));
    }

    @Override
    public void onInterstitialLoaded() {
        AdLog.debug("au4399-interstitial", "Interstitial ad loaded");
        MainThread.post(new LoadedTask(this));
    }
}
