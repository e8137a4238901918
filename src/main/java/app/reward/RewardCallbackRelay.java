/*
 * Receives one platform ad's events and forwards each to its controller's outer dispatcher,
 * updating the controller's retry state on the way. Each instance is bound to a single controller
 * and position. A load success pauses the controller and is logged. A failure either gives up and
 * reports it, or calls retryLoad.
 */
package app.reward;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

import app.util.AdUtil;

/**
 * 激励视频广告回调转发类
 */
public class RewardCallbackRelay implements HykbRewardVideoAdListener {
    public final RewardAdController controller;
    public final AdPosition position;

    public RewardCallbackRelay(RewardAdController controller, AdPosition position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onVideoAdClicked() {
        RewardAdController.getListener(this.controller).onVideoAdClicked();
    }

    @Override
    public void onVideoAdClosed() {
        // The paused mark is cleared before the outer listener hears of the close.
        RewardAdController.onAdClosed(this.controller);
        RewardAdController.getListener(this.controller).onVideoAdClosed();
    }

    @Override
    public void onVideoAdLoaded() {
        RewardAdController.getListener(this.controller).onVideoAdLoaded();
        // The outer listener hears of the load before onLoadSucceeded is called.
        RewardAdController.onLoadSucceeded(this.controller);
        AdUtil.logLoadSuccess(RewardAdController.TAG, this.position);
    }

    @Override
    public void onVideoAdComplete() {
        RewardAdController.getListener(this.controller).onVideoAdComplete();
    }

    @Override
    public void onVideoAdFailed(String msg) {

        // onLoadFailed runs before the log and the give-up test below, on every failure.
        RewardAdController.onLoadFailed(this.controller);
        AdUtil.logLoadError(RewardAdController.TAG, RewardAdController.getRetryCount(this.controller), this.position, msg);
        // With count 3, failures at index 0 and 1 call retryLoad; at index 2, since 2 >= 3 - 1,
        // the message goes out and index resets to 0. With count 1 or 0 the first failure is
        // final.
        if (RewardAdController.getCurrentRetry(this.controller) >= RewardAdController.getMaxRetry(this.controller) - 1) {
            RewardAdController.getListener(this.controller).onVideoAdFailed(msg);
            RewardAdController.setRetryCount(this.controller, 0);
        } else {
            RewardAdController.retryLoad(this.controller);
        }

    }

    @Override
    public void onVideoAdShow() {
        RewardAdController.getListener(this.controller).onVideoAdShow();
    }
}
