/*
 * Static entry points for a game. init stores the application context, starts the request manager
 * once and asks for the configuration. Each load method looks up the ad position meta for the id
 * and type, and reports a not-configured message if there is none. Otherwise it builds a loader or
 * strategy that holds a weak reference to the activity and a dispatching listener, stores it and
 * the listener under the ad id in that type's singleton cache, and starts at position 0. The show
 * methods use the stored ad once it is loaded, and the destroy methods clear the id from its
 * cache.
 */
package com.ad3839.adunion;

import ad.video.cache.VideoAdCache;
import ad.video.cache.VideoAdLoader;
import ad.video.holder.VideoAdListenerHolder;

import app.ads.core.interstitial.InterstitialAdManager;
import app.ads.core.interstitial.InterstitialStrategy;
import app.ads.core.interstitial.impl.InterstitialDispatcher;
import app.init.config.InitResponseHandler;
import app.nativead.AdCache;
import app.nativead.NativeAdLoader;
import app.nativead.gdt.NativeAdDispatcher;
import app.net.RequestManager;
import app.reward.RewardAdController;
import app.reward.RewardSessionCache;
import app.reward.platform.RewardAdDispatcher;
import app.util.AdUtil;

import android.app.Activity;
import android.content.Context;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbAdInitListener;
import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;
import com.ad3839.adunion.listener.HykbInterstitialAdListener;
import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.ad3839.adunion.listener.HykbRewardVideoAdListener;
import com.ad3839.adunion.model.NativeAdSize;

import java.lang.ref.WeakReference;

/**
 * What a game calls: fetches the ad configuration, then loads, shows and destroys ads by ad id.
 * Ad types in the configuration: "1" reward video, "2" interstitial, "3" native, "4" full-screen video.
 */
public class AdUnionSdk {

    /**
     * Sent to the listener stored at load time when show finds no ready ad for the id.
     */
    public static final String NOT_READY = "AD not ready now!";

    /**
     * configUrl is the configuration server's address; the request adds nothing to it.
     */
    public static void init(Context context, String configUrl, HykbAdInitListener listener) {
        // Only the application context is kept in this static field, never the activity.
        // PreferenceStore.get reads it.
        AdUtil.appContext = context.getApplicationContext();
        RequestManager manager = RequestManager.SingletonHolder.INSTANCE;
        // The request queue is created only on the first init. Later calls reuse it and just send
        // another configuration request.
        if (manager.requestQueue == null) {
            manager.start(context);
        }
        // The response is handled asynchronously by InitResponseHandler, which is given the init
        // listener.
        manager.addRequest(configUrl, new InitResponseHandler(listener));
    }

    public static String notConfigured(String adId) {
        return "No ad position configured for " + adId;
    }

    public static void loadRewardVideoAd(Activity activity, String adId, HykbRewardVideoAdListener listener) {
        // "1" selects reward video; a null meta means no position of that type is configured for
        // this id.
        AdPositionMeta meta = AdUtil.getAdPositionMeta(adId, "1");
        if (meta == null) {
            listener.onVideoAdFailed(notConfigured(adId));
            return;
        }
        RewardAdController controller = new RewardAdController(meta);
        // The reference is weak, so a controller kept in the cache does not keep a finished
        // activity alive.
        controller.activityRef = new WeakReference<>(activity);
        controller.listener = new RewardAdDispatcher();
        controller.listener.setListener(listener);
        // show and destroy find this controller by adId.
        RewardSessionCache.InstanceHolder.instance.controllers.put(adId, controller);
        // The listener is kept separately so that show can report NOT_READY even when the
        // controller has no ad yet.
        RewardSessionCache.InstanceHolder.instance.listeners.put(adId, listener);
        controller.showPosition(0);
    }

    public static void showRewardVideoAd(Activity activity, String adId) {
        RewardAdController controller = RewardSessionCache.InstanceHolder.instance.controllers.get(adId);
        // A controller whose rewardAd is still null has not finished loading, so show falls
        // through to NOT_READY.
        if (controller != null && controller.rewardAd != null) {
            controller.rewardAd.show(activity, controller.position);
            return;
        }
        HykbRewardVideoAdListener listener = RewardSessionCache.InstanceHolder.instance.listeners.get(adId);
        // Without a stored listener for this id, the failed show is silent.
        if (listener != null) {
            listener.onVideoAdFailed(NOT_READY);
        }
    }

    public static void destroyRewardVideoAd(String adId) {
        RewardSessionCache.InstanceHolder.instance.clearCache(adId);
    }

    public static void loadInterstitialAd(Activity activity, String adId, HykbInterstitialAdListener listener) {
        // "2" selects interstitial. From here on, the flow matches reward video, using the
        // interstitial manager's maps.
        AdPositionMeta meta = AdUtil.getAdPositionMeta(adId, "2");
        if (meta == null) {
            listener.onInterstitialLoadFailed(notConfigured(adId));
            return;
        }
        InterstitialStrategy strategy = new InterstitialStrategy(meta);
        strategy.activityRef = new WeakReference<>(activity);
        strategy.listener = new InterstitialDispatcher();
        strategy.listener.setListener(listener);
        InterstitialAdManager.InstanceHolder.instance.adSlots.put(adId, strategy);
        InterstitialAdManager.InstanceHolder.instance.adListeners.put(adId, listener);
        strategy.showPosition(0);
    }

    public static void showInterstitialAd(String adId) {
        InterstitialStrategy strategy = InterstitialAdManager.InstanceHolder.instance.adSlots.get(adId);
        // A null ad means the strategy has not finished loading, so the failure is reported
        // through onInterstitialLoadFailed.
        if (strategy != null && strategy.ad != null) {
            strategy.ad.show();
            return;
        }
        HykbInterstitialAdListener listener = InterstitialAdManager.InstanceHolder.instance.adListeners.get(adId);
        if (listener != null) {
            listener.onInterstitialLoadFailed(NOT_READY);
        }
    }

    public static void destroyInterstitialAd(String adId) {
        InterstitialAdManager.InstanceHolder.instance.destroyAd(adId);
    }

    public static void loadNativeAd(Activity activity, String adId, NativeAdSize size, HykbNativeAdListener listener) {
        // "3" selects native. The size and the game listener are stored on the loader before
        // loading starts at position 0.
        AdPositionMeta meta = AdUtil.getAdPositionMeta(adId, "3");
        if (meta == null) {
            listener.onNativeAdError(notConfigured(adId));
            return;
        }
        NativeAdLoader loader = new NativeAdLoader(meta);
        loader.activityRef = new WeakReference<>(activity);
        loader.adSize = size;
        loader.listenerProxy = new NativeAdDispatcher();
        loader.listenerProxy.delegate = listener;
        AdCache.Holder.INSTANCE.adsByKey.put(adId, loader);
        AdCache.Holder.INSTANCE.listenersByKey.put(adId, listener);
        loader.showPosition(0);
    }

    public static void destroyNativeAd(String adId) {
        AdCache.Holder.INSTANCE.removeAd(adId);
    }

    public static void loadFullScreenVideoAd(Activity activity, String adId, int orientation, HykbFullScreenVideoAdListener listener) {
        // "4" selects full-screen video. The orientation is passed through unchanged to the
        // loader.
        AdPositionMeta meta = AdUtil.getAdPositionMeta(adId, "4");
        if (meta == null) {
            listener.onVideoAdFailed(notConfigured(adId));
            return;
        }
        VideoAdLoader loader = new VideoAdLoader(meta);
        loader.activityRef = new WeakReference<>(activity);
        loader.orientation = orientation;
        loader.listener = new VideoAdListenerHolder();
        loader.listener.setListener(listener);
        VideoAdCache.SingletonHolder.INSTANCE.ads.put(adId, loader);
        VideoAdCache.SingletonHolder.INSTANCE.listeners.put(adId, listener);
        loader.showPosition(0);
    }

    public static void showFullScreenVideoAd(Activity activity, String adId) {
        VideoAdLoader loader = VideoAdCache.SingletonHolder.INSTANCE.ads.get(adId);
        // adHolder stays null until a video ad is ready. It is then shown on the activity passed
        // here, not the one given at load.
        if (loader != null && loader.adHolder != null) {
            loader.adHolder.show(activity);
            return;
        }
        HykbFullScreenVideoAdListener listener = VideoAdCache.SingletonHolder.INSTANCE.listeners.get(adId);
        if (listener != null) {
            listener.onVideoAdFailed(NOT_READY);
        }
    }

    public static void destroyFullScreenVideoAd(String adId) {
        // Removes the loader stored under this id, so a later show with the same id cannot find
        // it.
        VideoAdCache.SingletonHolder.INSTANCE.removeAd(adId);
    }
}
