/*
 * Wraps the SDK: loadAd creates an ad native object for the activity and requests a video for the
 * position. The load listener stores the result in ttAd, and show plays it. getSdkClassName names
 * the SDK manager class that the controller checks for.
 */
package app.reward.platform;

import android.app.Activity;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TouTiaoRewardAd extends BaseRewardAd {
    public TTRewardVideoAd ttAd;
    /**
     * Set by loadAd; loadRewardVideo uses it without a check, so reloads depend on loadAd having
     * run first.
     */
    public TTAdNative adNative = null;

    public TouTiaoRewardAd() {
    }

    @Override
    public String getSdkClassName() {
        return "com.bytedance.sdk.openadsdk.TTAdManager";
    }

    @Override
    public void loadAd() {
        adNative =  TTAdSdk.getAdManager().createAdNative(activity);
        loadRewardVideo(position);
    }

    public final void loadRewardVideo(AdPosition position) {
        // Every request uses the same settings: deep links allowed, a 1080 by 1920 image size and
        // a fixed user id.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(position.codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).setUserID("user123").build();
         // Each request gets a new load listener bound to the position it was given.
         adNative.loadRewardVideoAd(adSlot, new TouTiaoLoadListener(this, position));
    }

    @Override
    public void show(Activity activity, AdPosition adPosition) {

        // Each loaded ad shows once: ttAd is cleared so a next show waits for the reload after close.
        if (ttAd != null) {
            ttAd.showRewardVideoAd(activity);
            ttAd = null;
        } else {
            listener.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", "AD not ready now!"));
        }


    }
}
