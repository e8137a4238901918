// Stand-in for the ByteDance (TouTiao) ad SDK's ad loader: the real SDK is not part of this build.
// Results arrive later on the main looper. Before TTAdSdk.init, or for an empty code id, a load
// fails through the listener's onError; any other load succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private static final int ERROR_CODE = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        handler.post(new RewardLoad(refusal(adSlot), listener));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        handler.post(new FullScreenLoad(refusal(adSlot), listener));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        handler.post(new ExpressLoad(refusal(adSlot), adSlot, listener));
    }

    /** The reason a load is refused, or null when it may succeed. */
    private static String refusal(AdSlot adSlot) {
        if (!TTAdSdk.initialised) {
            return "sdk not initialised";
        }
        if (TextUtils.isEmpty(adSlot.codeId)) {
            return "empty code id";
        }
        return null;
    }

    private static class RewardLoad implements Runnable {
        private final String refusal;
        private final RewardVideoAdListener listener;

        RewardLoad(String refusal, RewardVideoAdListener listener) {
            this.refusal = refusal;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (refusal != null) {
                listener.onError(ERROR_CODE, refusal);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        }
    }

    private static class FullScreenLoad implements Runnable {
        private final String refusal;
        private final FullScreenVideoAdListener listener;

        FullScreenLoad(String refusal, FullScreenVideoAdListener listener) {
            this.refusal = refusal;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (refusal != null) {
                listener.onError(ERROR_CODE, refusal);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        }
    }

    private class ExpressLoad implements Runnable {
        private final String refusal;
        private final AdSlot adSlot;
        private final NativeExpressAdListener listener;

        ExpressLoad(String refusal, AdSlot adSlot, NativeExpressAdListener listener) {
            this.refusal = refusal;
            this.adSlot = adSlot;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (refusal != null) {
                listener.onError(ERROR_CODE, refusal);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, adSlot.expressWidth, adSlot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        }
    }
}
