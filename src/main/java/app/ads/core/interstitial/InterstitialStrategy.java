/*
 * Runs one interstitial ad position. For each shown position it creates the matching platform ad,
 * routes the ad's dispatcher to a StrategyAdListener that reports back here, and starts the load.
 * The static helpers expose the inherited pause, resume and advance calls and the index and count
 * fields to StrategyAdListener. The listener and activityRef must be set before a position is
 * shown.
 */
package app.ads.core.interstitial;

import android.app.Activity;

import app.ads.core.interstitial.api.InterstitialAd;
import app.ads.core.interstitial.impl.AbstractInterstitialAd;
import app.ads.core.interstitial.impl.InterstitialDispatcher;
import app.strategy.PositionStrategy;
import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.lang.ref.WeakReference;

/**
 * 插屏广告位策略，
 * 消息处理具体交由InterstitialDispatcher完成，InterstitialDispatcher
 * 实现HykbInterstitialAdListener
 */
public class InterstitialStrategy extends PositionStrategy {

    public static final String TAG = "c";

    public WeakReference<Activity> activityRef;

    public InterstitialDispatcher listener;

    public InterstitialAd ad;

    public InterstitialStrategy(AdPositionMeta positions) {
        super(positions);
    }

    public static void onLoadSucceeded(InterstitialStrategy strategy) {
        strategy.pause();
    }

    public static InterstitialDispatcher getListener(InterstitialStrategy strategy) {
        return strategy.listener;
    }

    public static void onLoadFailed(InterstitialStrategy strategy) {
        strategy.resume();
    }

    /**
     * getRetryCount and getCurrentRetry both read index, and getMaxRetry reads count.
     * StrategyAdListener advances while index < count - 1, so with count 3, failures at index 0
     * and 1 advance, and the failure at index 2 is reported outward and index is reset to 0.
     */
    public static int getRetryCount(InterstitialStrategy strategy) {
        return strategy.index;
    }

    public static int getCurrentRetry(InterstitialStrategy strategy) {
        return strategy.index;
    }

    public static int getMaxRetry(InterstitialStrategy strategy) {
        return strategy.count;
    }

    public static void scheduleRetry(InterstitialStrategy strategy) {
        strategy.advance();
    }

    public static void onAdClosed(InterstitialStrategy strategy) {
        strategy.resume();
    }

    public static int setRetryCount(InterstitialStrategy strategy, int count) {
        strategy.index = count;
        return count;
    }

    @Override
    public void onShowPosition(AdPosition pos) {

        //触发监听器
        listener.onPosition(pos);

        //创建对应的广告，如不支持会返回null
        ad = InterstitialFactory.getInstance().createAd(pos);

        // A null ad means the platform key had no implementation or instantiation failed. This
        // failure goes straight to the outer listener and does not pass through the retry logic.
        if (ad == null) {
            listener.onInterstitialLoadFailed(AdUtil.missingPlatformMessage(pos.platform));
            return;
        }

        Activity activity = (activityRef == null ? null : activityRef.get());
        if (activity == null) {
            listener.onInterstitialLoadFailed("The parameter cannot be null");
            return;
        }

        //加载广告
        StrategyAdListener adListener = new StrategyAdListener(this, pos);
        // The cast relies on each factory product extending AbstractInterstitialAd, as the GDT and
        // Mintegral implementations do.
        AbstractInterstitialAd adImpl = (AbstractInterstitialAd) ad;
        adImpl.position = pos;
        adImpl.activity = activity;
        // From here on, failures travel through the ad's dispatcher to StrategyAdListener, so they
        // count toward retries.
        adImpl.dispatcher.setListener(adListener);
        adImpl.dispatcher.onPosition(pos);
        if (AdUtil.isClassMissing(adImpl.getAdClassName())) {
            adImpl.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial",
                    AdUtil.missingClassMessage(adImpl.getAdClassName())));
        } else {
            adImpl.loadAd();
        }
    }

}
