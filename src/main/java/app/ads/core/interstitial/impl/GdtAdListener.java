/*
 * Adapts GDT unified interstitial callbacks for one GdtInterstitialAd. Load, click and close
 * events go to the ad's dispatcher, and the ad's loadedFlag is kept in step so that show()
 * proceeds only after a successful receive. After a close it posts a GdtLoadTask. Exposure,
 * leave-application, open and video-cached events are ignored.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;
import app.util.device.MainThread;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtAdListener implements UnifiedInterstitialADListener {

    public final GdtInterstitialAd owner;

    public GdtAdListener(GdtInterstitialAd owner) {
        this.owner = owner;
    }

    /**
     * 广告点击事件
     */
    @Override
    public void onADClicked() {
        owner.dispatcher.onInterstitialClicked();
    }

    /**
     * 广告关闭事件
     */
    @Override
    public void onADClosed() {
        owner.dispatcher.onInterstitialClosed();

        // 当前广告被关闭后，触发SDK的加载事件
        MainThread.post(new GdtLoadTask(this));
    }

    /**
     * 广告加载成功事件
     */
    @Override
    public void onADReceive() {

        owner.dispatcher.onInterstitialLoaded();
        // The flag is set after dispatching. show() checks it and then clears it.
        GdtInterstitialAd.getLoadedFlag(owner).set(true);

        // 视频类型广告才设置媒体监听
        if (GdtInterstitialAd.getGdtAd(owner).getAdPatternType() == 2) {
           GdtInterstitialAd.getGdtAd(owner).setMediaListener(owner);
        }
    }

    /**
     * 监听错误事件
     *
     * @param adError 错误事件
     */
    @Override
    public void onNoAD(AdError adError) {
        // With a null error nothing is reported outward; only the flag is cleared.
        if (adError != null) {
            owner.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessageWithCode("Interstitial", adError.getErrorCode(), adError.getErrorMsg()));
        }
        GdtInterstitialAd.getLoadedFlag(owner).set(false);
    }

    /**
     * 广告曝光事件
     */
    @Override
    public void onADExposure() {
    }

    /**
     * 离开应用事件
     */
    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onVideoCached() {

    }
}
