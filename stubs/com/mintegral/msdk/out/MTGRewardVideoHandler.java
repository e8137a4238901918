// Stand-in for the Mintegral ad SDK's reward video handler: the real SDK is not part of this build.
// Before MIntegralSDK.init, or for an empty unit id, a load fails through onVideoLoadFail; any other
// succeeds (onLoadSuccess, then onVideoLoadSuccess). A show plays no video: onAdShow, onVideoComplete
// and onAdClose with one unit of the named reward; the ad is then not loaded until the next load.
// Callbacks arrive later on the main looper.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralSDK;

public class MTGRewardVideoHandler {

    private static final int LOAD = 0;
    private static final int SHOW = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> deliver(LOAD, null));
    }

    public void show(String rewardName) {
        handler.post(() -> deliver(SHOW, rewardName));
    }

    private void deliver(int event, String rewardName) {
        if (listener == null) {
            return;
        }
        if (event == LOAD) {
            if (!MIntegralSDK.isInitialised() || TextUtils.isEmpty(unitId)) {
                loaded = false;
                listener.onVideoLoadFail(MIntegralSDK.isInitialised() ? "empty unit id" : "sdk not initialised");
                return;
            }
            loaded = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        } else if (!loaded) {
            listener.onShowFail("ad not loaded");
        } else {
            loaded = false;
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
            listener.onAdClose(true, rewardName, 1f);
        }
    }
}
