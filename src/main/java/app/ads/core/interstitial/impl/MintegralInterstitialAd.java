/*
 * Mintegral interstitial-video implementation. Each loadAd creates a fresh handler for the
 * position's placement and code ids with a MintegralListener, and show() posts a MintegralShowTask
 * once the handler reports ready. onDestroy releases nothing.
 */
package app.ads.core.interstitial.impl;

import app.util.AdUtil;
import app.util.device.MainThread;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * Mintegral插屏广告实现
 *
 */
@SuppressWarnings("ALL")
public class MintegralInterstitialAd extends AbstractInterstitialAd {

    public MTGInterstitialVideoHandler handler;

    @Override
    public void loadAd() {

        // This clears the flag that MintegralReloadTask sets, so load results from the new handler
        // reach the dispatcher again.
        loading.set(false);

        handler = new MTGInterstitialVideoHandler(activity, position.placementId, position.codeId);
        handler.setInterstitialVideoListener(new MintegralListener(this));
        handler.load();
    }

    @Override
    public void show() {
        if (AdUtil.isClassMissing(getAdClassName())) {
            dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", AdUtil.missingClassMessage(getAdClassName())));
            return;
        }

        // handler is null before the first loadAd. Otherwise a failure is reported whenever the
        // handler is not ready.
        if (handler != null && handler.isReady()) {
            // 交由UI主线程执行
            MainThread.post(new MintegralShowTask(this));
        } else {
            dispatcher.onInterstitialLoadFailed(AdUtil.buildFailureMessage("Interstitial", "AD not ready now!"));
        }
    }

    @Override
    public String getAdClassName() {
        return "com.mintegral.msdk.out.MTGInterstitialHandler";
    }

    @Override
    public void onDestroy() {
    }
}
