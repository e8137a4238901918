/*
 * Loads a native express ad for the position the inherited strategy picks: it creates the platform
 * API through AdFactory, wires a NativeAdBridge as its listener and asks the GDT SDK for one ad on
 * the held activity. The static helpers give the bridge access to the strategy's index and count
 * and to its advance, pause and resume calls. listenerProxy and activityRef must be set before a
 * position is shown, and setup failures are reported to listenerProxy as errors.
 */
package app.nativead;

import android.app.Activity;
import android.util.Log;

import app.nativead.api.NativeAdApi;
import app.nativead.gdt.GdtNativeAd;
import app.nativead.gdt.NativeAdDispatcher;
import app.strategy.PositionStrategy;
import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.core.model.PlatformData;
import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.ad3839.adunion.model.NativeAdSize;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.lang.ref.WeakReference;

public class NativeAdLoader extends PositionStrategy {

    public static final String TAG = "e";

    public WeakReference<Activity> activityRef;
    public NativeAdSize adSize;

    public NativeAdDispatcher listenerProxy;

    public NativeAdLoader(AdPositionMeta positionMeta) {
        super(positionMeta);
    }

    /**
     * Function to be called back and respond to strategy-state change.
     * 加载指定位置的广告
     *
     * @param positionInfo 广告位置
     */
    @Override
    public void onShowPosition(AdPosition positionInfo) {
        // listenerProxy is used before any check, so it must be non-null here.
        listenerProxy.onPosition(positionInfo);
        NativeAdApi nativeAdApi = AdFactory.getInstance().createNativeAd(positionInfo);
        Log.i(TAG, "load ad className =" + positionInfo + ", api =" + nativeAdApi);
        if (nativeAdApi == null) {
            listenerProxy.onNativeAdError(AdUtil.missingPlatformMessage(positionInfo.platform));
            return;
        }

        // Only a weak reference is held, so the activity may be gone by the time a position is
        // shown.
        if (activityRef == null || activityRef.get() == null) {
            listenerProxy.onNativeAdError("The parameter cannot be null");
            return;
        }

        Activity activity = activityRef.get();
        HykbNativeAdListener bridge = new NativeAdBridge(this, positionInfo);
        // The cast relies on AdFactory having only GdtNativeAd registered.
        GdtNativeAd gdtNativeAd = (GdtNativeAd) nativeAdApi;
        gdtNativeAd.listener = bridge;
        if (AdUtil.isClassMissing("com.qq.e.ads.nativ.NativeExpressAD")) {
            // Routing this through the bridge rather than listenerProxy lets the missing-SDK case
            // go through the same retry on the next position.
            bridge.onNativeAdError(AdUtil.buildFailureMessage("Native",
                    AdUtil.missingClassMessage("com.qq.e.ads.nativ.NativeExpressAD")));
        } else {
            // -1: full width, -2: auto height
            ADSize defaultSize = new ADSize(-1, -2);
            // A caller-set size wins; otherwise the ad fills the width and sizes its own height.
            ADSize expressSize = adSize != null
                    ? new ADSize(adSize.getWidth(), adSize.getHeight()) : defaultSize;
            PlatformData platformData = AdUtil.getPlatformData(positionInfo.platform);
            // The SDK object is built only when this GdtNativeAd has none, so an instance that
            // already holds one keeps its first size, app id and code id.
            if (gdtNativeAd.nativeExpressAd == null) {
                gdtNativeAd.nativeExpressAd = new NativeExpressAD(activity, expressSize,
                        platformData.appId, positionInfo.codeId, gdtNativeAd);
            }
            NativeExpressAD nativeExpressAd = gdtNativeAd.nativeExpressAd;
            if (nativeExpressAd != null) {
                nativeExpressAd.loadAD(1);
            }
        }
    }

    public static int getRetryCount(NativeAdLoader adLoader) {
        return adLoader.index;
    }

    public static int setRetryCount(NativeAdLoader adLoader, int value) {
        adLoader.index = value;
        return value;
    }

    public static int getAttemptCount(NativeAdLoader adLoader) {
        return adLoader.index;
    }

    public static void retryLoad(NativeAdLoader adLoader) {
        adLoader.advance();
    }

    public static int getMaxRetries(NativeAdLoader adLoader) {
        return adLoader.count;
    }

    public static void onLoadSucceeded(NativeAdLoader adLoader) {
        adLoader.pause();
    }

    public static void onLoadFailed(NativeAdLoader adLoader) {
        adLoader.resume();
    }

    public static void onAdClosed(NativeAdLoader adLoader) {
        adLoader.resume();
    }

    public static NativeAdDispatcher getListener(NativeAdLoader adLoader) {
        return adLoader.listenerProxy;
    }
}
