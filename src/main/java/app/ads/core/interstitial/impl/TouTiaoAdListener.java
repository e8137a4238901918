/*
 * Handles the TouTiao express-ad load for one TouTiaoInterstitialAd. Errors are sent to its
 * dispatcher as load failures carrying the SDK code. A successful result keeps the first ad,
 * attaches the owner's listeners and renders it.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 头条插屏模板广告加载回调
 *
 */
public class TouTiaoAdListener implements TTAdNative.NativeExpressAdListener {

   public final TouTiaoInterstitialAd owner;

   public TouTiaoAdListener(TouTiaoInterstitialAd owner) {
       this.owner = owner;
   }

   @Override
   public void onError(int code, String message) {
       owner.dispatcher.onInterstitialLoadFailed(
               AdUtil.buildFailureMessageWithCode("Interstitial", code, message));
   }

   @Override
   public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
       // An empty or null result is reported as a load failure, so the strategy can move on.
       if (ads == null || ads.size() == 0) {
           owner.dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", "no ad filling"));
           return;
       }

       // Only the first ad is used, and any further ads in the list are ignored.
       owner.expressAd = ads.get(0);
       owner.bindListeners(owner.expressAd);

       //渲染广告
       owner.expressAd.render();
   }

}
