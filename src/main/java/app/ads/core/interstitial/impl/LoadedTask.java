/*
 * Runnable that reports a successful load to the dispatcher's listener when it runs, and skips the
 * call if no listener is set.
 */
package app.ads.core.interstitial.impl;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

public class LoadedTask implements Runnable {

    public final InterstitialDispatcher dispatcher;

    public LoadedTask(InterstitialDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {

        HykbInterstitialAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onInterstitialLoaded();
        }
    }
}
