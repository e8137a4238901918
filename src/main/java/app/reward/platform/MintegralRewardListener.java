/*
 * Turns the SDK's rewarded-video callbacks into events on the owning ad's dispatcher. A load is
 * reported only on onVideoLoadSuccess; onLoadSuccess and onEndcardShow are ignored. Load and show
 * failures are both wrapped as reward-video failures, so the relay treats a show failure like a
 * load failure and may retry.
 */
package app.reward.platform;

import app.util.AdUtil;

import app.util.device.MainThread;

import com.mintegral.msdk.out.RewardVideoListener;

public class MintegralRewardListener implements RewardVideoListener {
    /**
     * Also read by MintegralLoadTask to reach the handler.
     */
    public final MintegralRewardAd ad;

    public MintegralRewardListener(MintegralRewardAd ad) {
        this.ad = ad;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        this.ad.listener.onVideoAdLoaded();
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        this.ad.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", errorMsg));
    }

    @Override
    public void onAdShow() {
        this.ad.listener.onVideoAdShow();
    }

    @Override
    public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
        this.ad.listener.onVideoAdClosed();
        MainThread.post(new MintegralLoadTask(this));
    }

    @Override
    public void onShowFail(String errorMsg) {
        this.ad.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", errorMsg));
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        this.ad.listener.onVideoAdClicked();
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        this.ad.listener.onVideoAdComplete();
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {
    }
}
