package app.ads.core.interstitial.api;

/**
 * 广告接口定义
 *  定义展示和销毁两个接口
 */
public interface InterstitialAd {

    /**
     * Releases platform SDK resources held by the ad.
     */
    void onDestroy();

    //定义显示接口
    void show();
}
