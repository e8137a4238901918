// Stand-in for the Tencent GDT ad SDK's interstitial ad: the real SDK is not part of this build.
// GDT has no init step: a load whose app id or position id is empty fails through onNoAD, any other
// succeeds with a plain (non-video) ad. Callbacks arrive later on the main looper. A show opens,
// exposes and closes the ad; it is then not loaded until the next load.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    /** Any value but 2 (video): the stand-in serves picture ads, so no media callbacks follow. */
    private static final int PATTERN_TYPE = 1;

    private static final int LOAD = 0;
    private static final int SHOW = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in plays no video, so the video settings below have no effect. */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public int getAdPatternType() {
        return PATTERN_TYPE;
    }

    public void loadAD() {
        handler.post(() -> deliver(LOAD));
    }

    public void show() {
        handler.post(() -> deliver(SHOW));
    }

    /** A show runs to its close at once, so there is never an open ad left to close. */
    public void close() {
    }

    /** Drops any callback not yet delivered. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    private void deliver(int event) {
        if (event == LOAD) {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                loaded = false;
                listener.onNoAD(new AdError(1, "empty app id or position id"));
                return;
            }
            loaded = true;
            listener.onADReceive();
        } else if (!loaded) {
            listener.onNoAD(new AdError(2, "ad not loaded"));
        } else {
            loaded = false;
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        }
    }
}
