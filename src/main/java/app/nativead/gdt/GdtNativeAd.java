/*
 * Acts as the GDT NativeExpressAD listener for a load and turns its callbacks into
 * HykbNativeAdListener calls on the listener NativeAdLoader sets, dropping them while that
 * listener is null. It also holds the SDK object and keeps the latest loaded ad view. Render
 * failures and no-ad responses are both reported as errors, which the bridge may retry.
 */
package app.nativead.gdt;

import app.nativead.api.NativeAdApi;
import app.util.device.AdLog;
import app.util.AdUtil;

import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtNativeAd implements NativeAdApi, NativeExpressAD.NativeExpressADListener {

    public HykbNativeAdListener listener;
    public NativeExpressAD nativeExpressAd;
    public NativeExpressADView expressAdView;

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeAdClicked();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeAdClosed();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeAdExposure();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        AdLog.debug("GdtNativeExpressAd", "ad size = " + list.size());
        // An empty list reports nothing, so no loaded or error callback follows from it.
        if (list.size() > 0) {
            // The previous view is destroyed before being replaced; from a two-view list only the
            // first is kept.
            if (expressAdView != null) {
                expressAdView.destroy();
            }
            expressAdView = list.get(0);
            expressAdView.render();

            // The view is reported as loaded right after render is requested, without waiting for
            // onRenderSuccess.
            if (listener != null) {
                listener.onNativeAdLoaded(expressAdView);
            }
        }
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {

    }

    @Override
    public void onNoAD(AdError error) {
        if (listener == null) return;

        if (error != null) {
            listener.onNativeAdError(AdUtil.buildFailureMessageWithCode("Native", error.getErrorCode(), error.getErrorMsg()));
        } else {
            // A null AdError still yields an error, with a generic message.
            listener.onNativeAdError(AdUtil.buildFailureMessage("Native", "未知错误"));
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        if (listener != null) {
            listener.onNativeAdError(AdUtil.buildFailureMessage("Native", "native ad render fail"));
        }
    }
}
