/*
 * GDT interstitial implementation. loadAd builds a UnifiedInterstitialAD for the position's code
 * id with video options, GdtAdListener marks it ready through loadedFlag, and show() displays it
 * once and then clears the flag. The static getters give GdtAdListener access to the flag and the
 * SDK object. Among the media events, only video errors are used, and they are reported as load
 * failures.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.PlatformData;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.concurrent.atomic.AtomicBoolean;

public class GdtInterstitialAd extends AbstractInterstitialAd implements UnifiedInterstitialMediaListener {

    /**
     * True only between a successful receive and the next show, failed load or rebuild.
     */
    public AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public UnifiedInterstitialAD gdtAd;
    /**
     * The code id the current gdtAd was built for. It is compared with position.codeId to decide
     * whether a rebuild is needed.
     */
    public String currentPlacementId;

    public static AtomicBoolean getLoadedFlag(GdtInterstitialAd ad) {
        return ad.loadedFlag;
    }

    public static UnifiedInterstitialAD getGdtAd(GdtInterstitialAd ad) {
        return ad.gdtAd;
    }

    @Override
    public void onDestroy() {
        if (gdtAd != null) {
            gdtAd.destroy();
        }
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long l) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(AdError adError) { // 视频错误回调
        dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessageWithCode("Interstitial", adError.getErrorCode(), adError.getErrorMsg()));

    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void show() {

        if (AdUtil.isClassMissing(getAdClassName())) {
            dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", AdUtil.missingClassMessage(getAdClassName())));
            return;
        }

        // Both checks are needed: gdtAd is null before the first load, and the flag stays false
        // until onADReceive. Because the flag is cleared here, a second show() without a new
        // receive reports "AD not ready now!" instead of showing again.
        if (gdtAd != null && loadedFlag.get()) {
            gdtAd.show();
            loadedFlag.set(false);
        } else {
            dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public void loadAd() {

        PlatformData platform = AdUtil.getPlatformData(position.platform);

        // 广告位未变且已有广告时不重复加载
        if (this.gdtAd != null && currentPlacementId.equals(position.codeId)) {
            return;
        }

        currentPlacementId = position.codeId;

        // The old ad is closed and destroyed before it is replaced, so each instance keeps only
        // one SDK object alive.
        if (gdtAd != null) {
            gdtAd.close();
            gdtAd.destroy();
            gdtAd = null;
        }

        loadedFlag.set(false);

        if (this.gdtAd == null) {
            gdtAd = new UnifiedInterstitialAD(activity, platform.appId, position.codeId, new GdtAdListener(this));
        }

        VideoOption option = new VideoOption.Builder()
               .setAutoPlayMuted(true)
               .setAutoPlayPolicy(1)
               .build();
        gdtAd.setVideoOption(option);

        gdtAd.setMinVideoDuration(5); // 设置视频最小时长,单位为秒
        gdtAd.setMaxVideoDuration(30); // 设置视频最大时长,单位为秒
        gdtAd.setVideoPlayPolicy(1); // 设置视频播放策略
        gdtAd.loadAD();
    }

    @Override
    public String getAdClassName() {
        return "com.qq.e.ads.interstitial2.UnifiedInterstitialAD";
    }

}
