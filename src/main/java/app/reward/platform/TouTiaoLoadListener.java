/*
 * Handles the load result for one position. An error becomes a failure message with its code. A
 * loaded ad is reported, stored in the owning ad's ttAd and given an interaction listener, which
 * keeps this listener to find the ad and position again.
 */
package app.reward.platform;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲-加载监听
 */
public class TouTiaoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final TouTiaoRewardAd rewardAd;
    public final AdPosition position;

    public TouTiaoLoadListener(TouTiaoRewardAd rewardAd, AdPosition position) {
        this.rewardAd = rewardAd;
        this.position = position;
    }
    @Override
    public void onError(int code, String message) {
        this.rewardAd.listener.onVideoAdFailed(AdUtil.buildFailureMessageWithCode("Reward-Video", code, message));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // The load is reported before ttAd is stored.
        this.rewardAd.listener.onVideoAdLoaded();
        rewardAd.ttAd = ad;
        ad.setRewardAdInteractionListener(new TouTiaoInteractionListener(this));
    }

    /**
     * The cache callback is ignored; the load is reported as soon as the ad arrives.
     */
    @Override
    public void onRewardVideoCached() {
    }
}
