// Stand-in for the Mintegral ad SDK's interstitial video handler: the real SDK is not part of this build.
// Before MIntegralSDK.init, or for an empty unit id, a load fails through onVideoLoadFail; any other
// succeeds (onLoadSuccess, then onVideoLoadSuccess) and makes isReady() true. A show plays no video:
// onAdShow, onVideoComplete and onAdClose(true); the ad is then not ready until the next load.
// Callbacks arrive later on the main looper.
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;

public class MTGInterstitialVideoHandler {

    private static final int LOAD = 0;
    private static final int SHOW = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> deliver(LOAD));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        handler.post(() -> deliver(SHOW));
    }

    private void deliver(int event) {
        if (listener == null) {
            return;
        }
        if (event == LOAD) {
            if (!MIntegralSDK.isInitialised() || TextUtils.isEmpty(unitId)) {
                ready = false;
                listener.onVideoLoadFail(MIntegralSDK.isInitialised() ? "empty unit id" : "sdk not initialised");
                return;
            }
            ready = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        } else if (!ready) {
            listener.onShowFail("ad not ready");
        } else {
            ready = false;
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
            listener.onAdClose(true);
        }
    }
}
