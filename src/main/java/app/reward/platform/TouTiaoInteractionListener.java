/*
 * Forwards a loaded ad's play callbacks to the owning ad's dispatcher, reached through the load
 * listener that created it. A close also posts a reload for the same position.
 */
package app.reward.platform;

import app.util.device.MainThread;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TouTiaoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final TouTiaoLoadListener loadListener;

    public TouTiaoInteractionListener(TouTiaoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        this.loadListener.rewardAd.listener.onVideoAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        this.loadListener.rewardAd.listener.onVideoAdClicked();
    }

    @Override
    public void onAdClose() {
        this.loadListener.rewardAd.listener.onVideoAdClosed();
        // The reload runs on the main thread, after the close has been sent.
        MainThread.post(new TouTiaoReloadTask(this));
    }

    @Override
    public void onVideoComplete() {
        this.loadListener.rewardAd.listener.onVideoAdComplete();
    }

    /**
     * Video errors and reward verification report nothing.
     */
    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
    }

    @Override
    public void onSkippedVideo() {
        // A skip is reported as a close but posts no reload.
        this.loadListener.rewardAd.listener.onVideoAdClosed();
    }
}
