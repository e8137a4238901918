/*
 * Takes each ad position chosen by the inherited position strategy, builds the matching platform
 * reward ad and starts its load. onShowPosition reports the position to the outer dispatcher, gets
 * a platform ad from the factory, attaches a RewardCallbackRelay to that ad's own dispatcher,
 * fills in its position and activity, and calls loadAd only if the activity is still alive and the
 * SDK class is present. The static helpers give the relay access to the dispatcher and to the
 * inherited index, count, pause, resume and advance, which it uses to drive retries. listener must
 * be set before onShowPosition runs, since it is used without a null check.
 */
package app.reward;

import app.reward.platform.BaseRewardAd;
import app.reward.platform.RewardAdDispatcher;
import app.reward.spi.RewardAdShowable;

import app.strategy.PositionStrategy;

import app.util.AdUtil;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.lang.ref.WeakReference;

/**
 * 激励视频控制类
 */
public class RewardAdController extends PositionStrategy {

    public static final String TAG = "f";

    /**
     * Held weakly, so the controller does not keep the activity alive; a null or cleared reference
     * makes onShowPosition report a failure.
     */
    public WeakReference<Activity> activityRef;
    public RewardAdDispatcher listener;
    public AdPosition position;
    public RewardAdShowable rewardAd;

    public RewardAdController(AdPositionMeta positions) {
        super(positions);
    }

    /**
     * The static accessors below are how RewardCallbackRelay reaches this controller's dispatcher
     * and its inherited strategy state.
     */
    public static RewardAdDispatcher getListener(RewardAdController controller) {
        return controller.listener;
    }

    public static void onLoadSucceeded(RewardAdController controller) {
        controller.pause();
    }

    public static void onLoadFailed(RewardAdController controller) {
        controller.resume();
    }

    /**
     * getRetryCount and getCurrentRetry both return the inherited index; the relay logs the first
     * and tests the second against count.
     */
    public static int getRetryCount(RewardAdController controller) {
        return controller.index;
    }

    public static int getCurrentRetry(RewardAdController controller) {
        return controller.index;
    }

    public static int getMaxRetry(RewardAdController controller) {
        return controller.count;
    }

    public static void retryLoad(RewardAdController controller) {
        controller.advance();
    }

    public static void onAdClosed(RewardAdController controller) {
        controller.resume();
    }

    /**
     * Returns the value it stores; the relay passes 0 after giving up, so the next round starts
     * again from index 0.
     */
    public static int setRetryCount(RewardAdController controller, int retryCount) {
        controller.index = retryCount;
        return retryCount;
    }

    @Override
    public void onShowPosition(AdPosition adPosition) {

        listener.onPosition(adPosition);
        position = adPosition;
        // 根据广告平台创建对应的实现类对象
        rewardAd = RewardAdFactory.getInstance().createAd(adPosition);
        // Null when the platform code is not in the factory's table or instantiation throws; the
        // outer listener is told directly and no relay is attached, so no retry follows.
        if (rewardAd == null) {
            listener.onVideoAdFailed(AdUtil.missingPlatformMessage(adPosition.platform));
            return;
        }

        if (activityRef != null && this.activityRef.get() != null) {
            Activity activity = activityRef.get();
            // The cast holds for every class in the factory's table, since each extends
            // BaseRewardAd.
            BaseRewardAd baseAd = (BaseRewardAd) rewardAd;
            baseAd.listener.setListener(new RewardCallbackRelay(this, adPosition));
            baseAd.listener.onPosition(adPosition);
            baseAd.position = adPosition;
            baseAd.activity = activity;

            // 检查对应平台类是否存在
            if (AdUtil.isClassMissing(baseAd.getSdkClassName())) {
                String message = AdUtil.missingClassMessage(baseAd.getSdkClassName());
                // This failure goes through the platform ad's own dispatcher, so it reaches the
                // relay and counts toward retries, unlike the missing-platform case above.
                baseAd.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", message));
            } else {
                // 加载广告
                baseAd.loadAd();
            }

        } else {
            // A missing activity goes straight to the outer listener and skips the relay's retry
            // logic.
            listener.onVideoAdFailed("The parameter cannot be null");
        }
    }



}
