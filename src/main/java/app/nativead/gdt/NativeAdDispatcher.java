package app.nativead.gdt;

import android.view.View;

import app.strategy.PositionListener;
import app.util.device.AdLog;
import app.util.device.MainThread;

import com.ad3839.adunion.listener.HykbNativeAdListener;

/**
 * Logs each event on the calling thread, then hands it to the delegate on the main thread, so SDK
 * callbacks from any thread reach the app on the UI thread.
 */
public class NativeAdDispatcher extends PositionListener implements HykbNativeAdListener {

    public HykbNativeAdListener delegate;


    /**
     * Function to be called back When native ad is clicked.
     * 点击事件
     */
    @Override
    public void onNativeAdClicked() {
        AdLog.debug("au4399-native", "native ad click");
        MainThread.post(new ClickNotifier(this));
    }

    /**
     * Callback of ad close
     */
    @Override
    public void onNativeAdClosed() {
        AdLog.debug("au4399-native", "native ad close");
        MainThread.post(new CloseNotifier(this));
    }

    /**
     * Function to be called back When native ad error is happened.
     */
    @Override
    public void onNativeAdError(String message) {
        AdLog.debug("au4399-native", message);
        MainThread.post(new ErrorNotifier(this, message));
    }


    /**
     * Function to callback when native ad shows.
     */
    @Override
    public void onNativeAdExposure() {
        AdLog.debug("au4399-native", "native ad exposure");
        MainThread.post(new ExposureNotifier(this));
    }

    /**
     * Function to callback when native ad load is successful.
     */
    @Override
    public void onNativeAdLoaded(View view) {
        AdLog.debug("au4399-native", "native ad loaded");
        // The view is captured into the task, so it stays referenced until the post runs.
        MainThread.post(new LoadedNotifier(this, view));
    }
}
