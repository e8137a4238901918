/*
 * Maps the Mintegral interstitial-video callbacks of one MintegralInterstitialAd onto its
 * dispatcher: video load success and failure, click, show failure and close. A close also posts a
 * MintegralReloadTask. Plain load success, completion, end card, show and reward-close callbacks
 * are ignored.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;
import app.util.device.MainThread;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * Mintegral插屏视频回调
 *
 */
public class MintegralListener implements InterstitialVideoListener {

    public final MintegralInterstitialAd owner;

    public MintegralListener(MintegralInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadSuccess(String placementId, String unitId) {}

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        // While owner.loading is true, load results are not forwarded. MintegralReloadTask sets
        // the flag after a close, so that reload stays silent, and loadAd clears it again.
        if (owner.loading.get()){
            return;
        }

        owner.dispatcher.onInterstitialLoaded();
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        owner.dispatcher.onInterstitialClicked();
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {}

    @Override
    public void onEndcardShow(String placementId, String unitId) {}

    @Override
    public void onShowFail(String exceptionMsg) {
        // Show failures reuse the load-failure path, so StrategyAdListener also counts them toward
        // retries.
        owner.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", exceptionMsg));
    }

    @Override
    public void onAdShow() {}

    @Override
    public void onAdClose(boolean completed) {
        owner.dispatcher.onInterstitialClosed();
        MainThread.post(new MintegralReloadTask(MintegralListener.this));
    }

    @Override
    public void onVideoLoadFail(String exceptionMsg) {

        if (owner.loading.get()) {
            return;
        }

        owner.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", exceptionMsg));
    }

    @Override
    public void onAdCloseWithIVReward(boolean converted, int rewardSource) {

    }
}
