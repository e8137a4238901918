// Stand-in for the Tencent GDT ad SDK's reward video ad: the real SDK is not part of this build.
// GDT has no init step: a load whose app id or position id is empty fails through onError, any other
// succeeds (onADLoad, then onVideoCached) and stays valid for 30 minutes. Callbacks arrive later on
// the main looper. A loaded ad shows once; showing it again, or before a load, fails through onError.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private static final long VALIDITY_MS = 30 * 60 * 1000L;

    private static final int LOAD = 0;
    private static final int SHOW = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> deliver(LOAD));
    }

    public void showAD() {
        handler.post(() -> deliver(SHOW));
    }

    public boolean hasShown() {
        return shown;
    }

    /** In SystemClock.elapsedRealtime() terms; 0 before the first successful load. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    private void deliver(int event) {
        if (event == LOAD) {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
                loaded = false;
                listener.onError(new AdError(1, "empty app id or position id"));
                return;
            }
            loaded = true;
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + VALIDITY_MS;
            listener.onADLoad();
            listener.onVideoCached();
        } else if (!loaded || shown) {
            listener.onError(new AdError(2, "ad not loaded or already shown"));
        } else {
            shown = true;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onADClose();
        }
    }
}
