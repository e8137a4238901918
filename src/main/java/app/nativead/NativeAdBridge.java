/*
 * Receives a GdtNativeAd's callbacks for one position and passes them to the loader's dispatcher,
 * after first updating the loader's strategy: a load pauses it, while a close or failure resumes
 * it. Errors are retried on the next position until the attempts run out.
 */
package app.nativead;

import android.view.View;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.listener.HykbNativeAdListener;

public class NativeAdBridge implements HykbNativeAdListener {

    public final NativeAdLoader owner;
    public final AdPosition position;

    public NativeAdBridge(NativeAdLoader owner, AdPosition position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onNativeAdClicked() {
        NativeAdLoader.getListener(owner).onNativeAdClicked();
    }

    @Override
    public void onNativeAdClosed() {
        NativeAdLoader.onAdClosed(owner);
        NativeAdLoader.getListener(owner).onNativeAdClosed();
    }

    @Override
    public void onNativeAdError(String error) {
        NativeAdLoader.onLoadFailed(owner);
        AdUtil.logLoadError(NativeAdLoader.TAG, NativeAdLoader.getRetryCount(owner), position, error);
        // With a count of 3, an index of 0 or 1 retries and an index of 2 forwards the error.
        if (NativeAdLoader.getAttemptCount(owner) < NativeAdLoader.getMaxRetries(owner) - 1) {
            // try to load the ad at the next position
            NativeAdLoader.retryLoad(owner);
        } else {
            NativeAdLoader.getListener(owner).onNativeAdError(error);
            // After the error reaches the caller, the index goes back to 0.
            NativeAdLoader.setRetryCount(owner, 0);
        }
    }

    @Override
    public void onNativeAdExposure() {
        NativeAdLoader.getListener(owner).onNativeAdExposure();
    }

    @Override
    public void onNativeAdLoaded(View nativeAd) {
        NativeAdLoader.onLoadSucceeded(owner);
        NativeAdLoader.getListener(owner).onNativeAdLoaded(nativeAd);
        AdUtil.logLoadSuccess(NativeAdLoader.TAG, position);
    }
}
