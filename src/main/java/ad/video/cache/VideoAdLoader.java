/*
 * Turns each position picked by the inherited strategy into a full-screen video load.
 * onShowPosition builds a holder through VideoAdFactory, wires a VideoAdCallbackForward into it
 * and starts the SDK load. The static accessors let that callback read and move the inherited
 * index and count to decide retries. The listener, activityRef and orientation must be set before
 * a position is shown.
 */
package ad.video.cache;

import ad.video.base.VideoAd;
import ad.video.holder.BaseVideoAdHolder;
import ad.video.holder.FullScreenVideoHolder;
import ad.video.holder.VideoAdListenerHolder;

import app.strategy.PositionStrategy;
import app.util.AdUtil;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;

public class VideoAdLoader extends PositionStrategy {

	public static final String TAG = "e";

	public AdPosition adPosition;

	public VideoAd adHolder;

	public int orientation;

	/**
	 * Held weakly so the loader does not keep the Activity alive, which means get may return null
	 * later.
	 */
	public WeakReference<Activity> activityRef;

	public VideoAdListenerHolder listener;

	public VideoAdLoader(AdPositionMeta meta) {
		super(meta);
	}

	public static VideoAdListenerHolder getListener(VideoAdLoader loader) {
		return loader.listener;
	}

	public static void onLoadSucceeded(VideoAdLoader loader) {
		loader.pause();
	}

	public static void onLoadFailed(VideoAdLoader loader) {
		loader.resume();
	}

	/**
	 * The value returned here is the position index, which gets logged as the position code.
	 */
	public static int getPositionCode(VideoAdLoader loader) {
		return loader.index;
	}

	public static int getRetryCount(VideoAdLoader loader) {
		return loader.index;
	}

	public static int getMaxRetry(VideoAdLoader loader) {
		return loader.count;
	}

	public static void retryLoad(VideoAdLoader loader) {
		loader.advance();
	}

	public static void onAdClosed(VideoAdLoader loader) {
		loader.resume();
	}

	public static int setRetryCount(VideoAdLoader loader, int retryCount) {
		loader.index = retryCount;
		return retryCount;
	}

	@Override
	public void onShowPosition(AdPosition adPosition) {
		listener.onPosition(adPosition);
		this.adPosition = adPosition;
		adHolder = VideoAdFactory.getInstance().createAd(adPosition);
		// createAd returns null when the platform has no holder class or when instantiation
		// throws.
		if (adHolder == null) {
			String message = AdUtil.missingPlatformMessage(adPosition.platform);
			listener.onVideoAdFailed(message);
			return;
		}

		if (activityRef != null && activityRef.get() != null) {
			Activity activity = activityRef.get();
			VideoAdCallbackForward callback = new VideoAdCallbackForward(this, adPosition);
			BaseVideoAdHolder holder = (BaseVideoAdHolder) adHolder;
			holder.adPosition = adPosition;
			holder.activity = activity;
			// Holder events now pass through listenerHolder onto the main thread and then into the
			// callback, which applies the retry rule.
			holder.listenerHolder.setListener(callback);
			// A missing SDK class is reported through listenerHolder, so it reaches the callback
			// and counts toward retries.
			if (AdUtil.isClassMissing(holder.getSdkClassName())) {
				holder.listenerHolder.onVideoAdFailed(AdUtil.buildFailureMessage("Reward-Video", AdUtil.missingClassMessage(holder.getSdkClassName())));
			} else {
				FullScreenVideoHolder fullScreenHolder = (FullScreenVideoHolder) holder;
				fullScreenHolder.adNative = TTAdSdk.getAdManager().createAdNative(fullScreenHolder.activity);
				fullScreenHolder.loadAd(orientation);
			}
		} else {
			// This path calls the loader's listener directly, so no retry happens.
			listener.onVideoAdFailed("The parameter cannot be null");
		}

	}
}
