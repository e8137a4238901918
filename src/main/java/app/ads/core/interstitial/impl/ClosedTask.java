/*
 * Runnable that delivers a close to the dispatcher's listener. The listener is read when the task
 * runs, and the event is dropped if none is set.
 */
package app.ads.core.interstitial.impl;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

public class ClosedTask implements Runnable {

    public final InterstitialDispatcher dispatcher;

    public ClosedTask(InterstitialDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {

        HykbInterstitialAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onInterstitialClosed();
        }
    }
}
