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
import java.util.function.BiConsumer;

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
        post(adSlot, (code, message) -> listener.onError(code, message), () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        post(adSlot, (code, message) -> listener.onError(code, message), () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        post(adSlot, (code, message) -> listener.onError(code, message), () -> {
            List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, adSlot.expressWidth, adSlot.expressHeight));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    /** Posts onError if the load is refused (decided at the call), else onLoad. */
    private void post(AdSlot adSlot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        String refusal = refusal(adSlot);
        handler.post(() -> {
            if (refusal != null) {
                onError.accept(ERROR_CODE, refusal);
                return;
            }
            onLoad.run();
        });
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
}
