/*
 * Runnable posted by GdtAdListener after a close. It runs the same rebuild-and-load steps as
 * GdtInterstitialAd.loadAd on its owner, with the skip condition turned into an if block. When an
 * ad already exists for an unchanged code id, the task does nothing and the closed ad object is
 * kept.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.PlatformData;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * GdtLoadTask
 * 广告关闭后重新加载gdt插屏广告
 *
 */
public class GdtLoadTask implements Runnable {

   public final GdtAdListener owner;

   public GdtLoadTask(final GdtAdListener owner) {
     this.owner = owner;
   }

   @Override
   public void run() {

       // This local is the GdtInterstitialAd behind the listener, and it shadows the field of the
       // same name.
       GdtInterstitialAd owner = this.owner.owner;

       PlatformData platform = AdUtil.getPlatformData(owner.position.platform);

       // 广告位未变且已有广告时不重复加载
       if (owner.gdtAd == null || !owner.currentPlacementId.equals(owner.position.codeId)) {

           owner.currentPlacementId = owner.position.codeId;

           if (owner.gdtAd != null) {
               owner.gdtAd.close();
               owner.gdtAd.destroy();
               owner.gdtAd = null;
           }

           // The flag is cleared so show() cannot use the replaced ad before the new one reports
           // onADReceive.
           owner.loadedFlag.set(false);

           if (owner.gdtAd == null) {
               owner.gdtAd = new UnifiedInterstitialAD(owner.activity,
                   platform.appId, owner.position.codeId, new GdtAdListener(owner));
           }

           VideoOption option =
                   new VideoOption.Builder()
                  .setAutoPlayMuted(true)
                  .setAutoPlayPolicy(1)
                  .build();

           owner.gdtAd.setVideoOption(option);
           owner.gdtAd.setMinVideoDuration(5); // 设置视频最小时长,单位为秒
           owner.gdtAd.setMaxVideoDuration(30); // 设置视频最大时长,单位为秒
           owner.gdtAd.setVideoPlayPolicy(1); // 设置视频播放策略
           owner.gdtAd.loadAD();

       }
   }
}
