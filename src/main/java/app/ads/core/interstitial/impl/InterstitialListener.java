/*
 * Relays the Pangle express interstitial's interaction callbacks to the owning
 * TouTiaoInterstitialAd's dispatcher, treating a finished render as the load result: render
 * success becomes loaded and render failure becomes a load failure. On dismissal it also detaches
 * the ad view from its parent.
 */
package app.ads.core.interstitial.impl;

import android.view.View;
import android.view.ViewGroup;

import app.util.AdUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 插屏广告交互监听器
 * 负责 根据广告业务方生命周期回调，监听广告的状态并将其回调给Dispatcher
 */
public class InterstitialListener implements TTNativeExpressAd.AdInteractionListener {


    /**
     * Provides the dispatcher that each callback reports to.
     */
    public final TouTiaoInterstitialAd owner; //所属广告业务方
    public final TTNativeExpressAd expressAd;  //广告对象


    public InterstitialListener(TouTiaoInterstitialAd owner, TTNativeExpressAd expressAd) {
        this.owner = owner;
        this.expressAd = expressAd;
    }

    /**
     * 广告点击后的回调方法
     */
    @Override
    public void onAdClicked(View view, int type) {
        owner.dispatcher.onInterstitialClicked();
    }

    /**
     * 广告被展示的回调方法
     */
    @Override
    public void onAdShow(View view, int type) {
    }

    /**
     * 广告被关闭的回调方法
     */
    @Override
    public void onAdDismiss() {
        owner.dispatcher.onInterstitialClosed();
        // Detaching the view after close lets the same view be attached again on a later show,
        // which also detaches it before showing.
        ViewGroup parent = (ViewGroup) expressAd.getExpressAdView().getParent();
        if (parent != null) parent.removeView(expressAd.getExpressAdView());
    }

    /**
     * 广告渲染失败的回调方法
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
        owner.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessageWithCode("Interstitial", code, msg));
    }

    /**
     * 广告渲染成功的回调方法
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        owner.dispatcher.onInterstitialLoaded();
    }
}
