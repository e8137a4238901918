package app.ads.core.interstitial;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.listener.HykbInterstitialAdListener;

/**
 * 广告策略监听器，当广告触发，相关执行对应的操作
 *
 */
public class StrategyAdListener implements HykbInterstitialAdListener {

    /**
     * The strategy whose retry state and outer dispatcher this listener drives.
     */
    public final InterstitialStrategy  slot;
    public final AdPosition             position;

    public StrategyAdListener(InterstitialStrategy slot, AdPosition position) {
        this.slot = slot;
        this.position= position;
    }

    @Override
    public void onInterstitialClicked() {
        InterstitialStrategy.getListener(slot). onInterstitialClicked();
    }

    @Override
    public void onInterstitialClosed() {
        // Clears the paused mark before reporting the close to the outer listener.
        InterstitialStrategy.onAdClosed(slot);
        InterstitialStrategy.getListener(slot).onInterstitialClosed();
    }

    @Override
    public void onInterstitialLoadFailed(String errorMsg) {
        // Clears the paused mark first, so a scheduled retry starts unpaused.
        InterstitialStrategy.onLoadFailed(slot);
        AdUtil.logLoadError(InterstitialStrategy.TAG, InterstitialStrategy.getRetryCount(slot), position, errorMsg);
        // Retries while index < limit - 1. With limit 3, failures at index 0 and 1 retry and the
        // one at index 2 is reported. The index is then reset to 0 for the next cycle.
        if (InterstitialStrategy.getCurrentRetry(slot) < InterstitialStrategy.getMaxRetry(slot) - 1) {
            InterstitialStrategy.scheduleRetry(slot);
        } else {
            InterstitialStrategy.getListener(slot).onInterstitialLoadFailed(errorMsg);
            InterstitialStrategy.setRetryCount(slot, 0);
        }
    }

    @Override
    public void onInterstitialLoaded() {
        // Marks the strategy paused once an ad is loaded; the retry index is left as it is.
        InterstitialStrategy.onLoadSucceeded(slot);
        InterstitialStrategy.getListener(slot).onInterstitialLoaded();
        AdUtil.logLoadSuccess(InterstitialStrategy.TAG, position);
    }
}
