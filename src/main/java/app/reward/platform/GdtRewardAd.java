/*
 * Wraps the SDK's RewardVideoAD. loadAd creates it once, using the app id looked up for the
 * position's platform, and starts a load. SDK callbacks become events on the inherited dispatcher.
 * show plays the ad only if it has loaded, has not been shown yet, and is not within a second of
 * expiring. After a close, a reload of the same SDK object is posted to the main thread.
 */
package app.reward.platform;

import android.app.Activity;
import android.os.SystemClock;

import app.util.AdUtil;

import app.util.device.MainThread;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.PlatformData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇-激励视频
 */
public class GdtRewardAd extends BaseRewardAd implements RewardVideoADListener {

    public RewardVideoAD gdtAd;
    /**
     * Set by onADLoad and cleared at the start of each loadAd.
     */
    public boolean loaded;

    public GdtRewardAd() {
    }

    @Override
    public String getSdkClassName() {
        return "com.qq.e.ads.rewardvideo.RewardVideoAD";
    }

    @Override
    public void loadAd() {
        loaded = false;
        PlatformData platformData = AdUtil.getPlatformData(position.platform);
        // Created once and reused for later loads; the platform data lookup must not return null,
        // as appId is read without a check.
        if (gdtAd == null) {
            gdtAd = new RewardVideoAD(activity, platformData.appId, position.codeId, this);
        }

        if (gdtAd != null) {
            gdtAd.loadAD();
        }
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {

        if (gdtAd != null && loaded) {

            // An ad that has already played fails instead of showing again.
            if (gdtAd.hasShown()) {
                this.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", "AD can only be displayed once!"));
            } else {

                // The ad counts as expired from 1000 ms before its expire timestamp, measured in
                // elapsedRealtime: with a timestamp of 60000, a show at 58999 plays and one at
                // 59000 fails.
                boolean isValid = gdtAd != null && SystemClock.elapsedRealtime() < gdtAd.getExpireTimestamp() - 1000L;
                if (isValid) {
                    gdtAd.showAD();
                } else {
                    this.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", "AD has expired"));
                }

            }
        } else {
            this.listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", "AD not ready now!"));
        }

    }

    @Override
    public void onADLoad() {
        loaded = true;
    }

    /**
     * Listeners are told of the load only once the video is cached, not on onADLoad.
     */
    @Override
    public void onVideoCached() {
        listener.onVideoAdLoaded();
    }

    @Override
    public void onADShow() {

    }

    /**
     * The show event is sent on exposure; onADShow and onReward report nothing.
     */
    @Override
    public void onADExpose() {
        listener.onVideoAdShow();
    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {
        listener.onVideoAdClicked();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoAdComplete();
    }

    @Override
    public void onADClose() {
        listener.onVideoAdClosed();
        // The reload is posted only after the close has been sent to the dispatcher.
        MainThread.post(new GdtLoadTask(this));
    }

    @Override
    public void onError(AdError adError) {
        if (adError != null) {
            listener.onVideoAdFailed(AdUtil.buildFailureMessageWithCode("Reward-Video", adError.getErrorCode(), adError.getErrorMsg()));
        } else {
            // A null error still reports a failure, with a fixed message.
            listener.onVideoAdFailed("no ad filling");
        }
    }

    public static RewardVideoAD getGdtAd(GdtRewardAd rewardAd) {
        return rewardAd.gdtAd;
    }
}
