/*
 * Runnable that calls handler.show(). show() posts it only after checking that the handler is
 * non-null and ready.
 */
package app.ads.core.interstitial.impl;

/**
 * 将AD的show动作交由主线程执行
 */
public class MintegralShowTask implements Runnable {

    public final MintegralInterstitialAd owner;

    public MintegralShowTask(final MintegralInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.handler.show();
    }
}
