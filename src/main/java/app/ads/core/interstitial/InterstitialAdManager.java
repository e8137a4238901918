/*
 * Holds interstitial ad slots by slot id, each an InterstitialStrategy that carries the created
 * ad, along with the outer listeners for the same ids. destroyAd tears both down together for one
 * slot.
 */
package app.ads.core.interstitial;

import app.ads.core.interstitial.api.InterstitialAd;
import app.strategy.BaseAd;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 插屏广告管理器
 *
 */
public class InterstitialAdManager extends BaseAd {

    public static class InstanceHolder {
        public static final InterstitialAdManager instance = new InterstitialAdManager();
    }

    public InterstitialAdManager() {
        adSlots = new ConcurrentHashMap<>();
        // The listeners are kept with weak keys, so an entry can disappear once its key string is
        // no longer strongly held elsewhere.
        adListeners = new WeakHashMap<>();
    }

    public Map<String, InterstitialStrategy> adSlots;
    public WeakHashMap<String, HykbInterstitialAdListener> adListeners;

    public void destroyAd(String slotId) {
        // This return is needed before the map calls, because ConcurrentHashMap rejects null keys
        // and would throw on get.
        if (slotId == null) {
            return;
        }
        if (adSlots != null && adSlots.get(slotId) != null) {
            InterstitialAd ad = adSlots.get(slotId).ad;
            if (ad != null) {
                ad.onDestroy();
            }
            adSlots.remove(slotId);
        }
        if (adListeners != null) {
            adListeners.remove(slotId);
        }
    }
}
