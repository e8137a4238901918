/*
 * Runnable that carries one load-failure message to the dispatcher's listener, read at run time.
 * If no listener is set, the message is dropped, although the dispatcher has already logged it.
 */
package app.ads.core.interstitial.impl;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

public class LoadFailedTask implements Runnable {

    public final InterstitialDispatcher dispatcher;
    public final String message;

    public LoadFailedTask(InterstitialDispatcher dispatcher, String errorMessage) {
        this.dispatcher = dispatcher;
        this.message = errorMessage;
    }

    @Override
    public void run() {

        HykbInterstitialAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onInterstitialLoadFailed(message);
        }
    }
}
