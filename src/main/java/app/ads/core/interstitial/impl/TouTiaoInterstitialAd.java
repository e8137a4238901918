/*
 * Requests a Pangle express interstitial for the configured code id and shows it on the current
 * activity, reporting outcomes through the inherited dispatcher. loadAd hands the result to
 * TouTiaoAdListener, and bindListeners attaches InterstitialListener and, for download-type ads,
 * InterstitialDownloadListener. show needs expressAd to be set first and otherwise reports a load
 * failure.
 */
package app.ads.core.interstitial.impl;

import android.view.ViewGroup;

import app.util.AdUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏广告业务方
 * 负责 实际地调用和交互穿山甲广告SDK
 */
public class TouTiaoInterstitialAd extends AbstractInterstitialAd {


    public TTAdNative adNative = null; //广告生成器
    public TTNativeExpressAd expressAd; //广告单元



    /**
     * 工具方法 为广告单元绑定广告监听和下载监听
     */
    public final void bindListeners(TTNativeExpressAd expressAd) {
        // Set for every ad, so close, click and render results reach the dispatcher whatever the
        // interaction type.
        expressAd.setExpressInteractionListener(new InterstitialListener(this, expressAd));
        // 交互类型4为下载类广告
        if(expressAd.getInteractionType() != 4) return;
        expressAd.setDownloadListener(new InterstitialDownloadListener(this));
    }


    /**
     * 加载广告的方法
     */
    @Override
    public void loadAd() {
        // A new TTAdNative is created on each load, bound to the current activity.
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot=new AdSlot.Builder()
                .setCodeId(position.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量为1条
                .setExpressViewAcceptedSize(300,300) // 期望模板广告view的size
                .setImageAcceptedSize(640, 640)
                .build();

        // 负责交互式广告加载失败和加载成功回调广告业务方
        adNative.loadInteractionExpressAd(adSlot,new TouTiaoAdListener(this));
    }



    /**
     * 在页面销毁时销毁广告单体释放资源
     */
    @Override
    public void onDestroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * 加载成功后展示广告
     */
    @Override
    public void show() {
        if (expressAd != null && activity != null) {
            // A view still attached from an earlier display is removed first so the SDK can attach
            // it again.
            if (expressAd.getExpressAdView().getParent() != null)
                ((ViewGroup) expressAd.getExpressAdView().getParent()).removeView(expressAd.getExpressAdView()) ;
            expressAd.showInteractionExpressAd(activity);
        } else {
            dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public String getAdClassName() {
        return "com.bytedance.sdk.openadsdk.TTAdManager";
    }
}
