/*
 * Maps SDK playback events for a shown ad onto the holder's listenerHolder, where a skip reports
 * completion as false and full playback as true.
 */
package ad.video.holder;

import app.util.device.MainThread;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

	public final FullScreenLoadListener loadListener;

	public FullScreenInteractionListener(FullScreenLoadListener loadListenerParam) {
		loadListener = loadListenerParam;
	}

	@Override
	public void onAdClose() {
		loadListener.holder.listenerHolder.onVideoAdClosed();

		// After the close is relayed, CloseRunnable reloads on the main thread with the same
		// orientation, so a fresh ad is ready for the next show.
		MainThread.post(new CloseRunnable(this));
	}

	@Override
	public void onAdShow() {
		loadListener.holder.listenerHolder.onVideoAdShow();
	}

	@Override
	public void onAdVideoBarClick() {
		loadListener.holder.listenerHolder.onAdVideoBarClick();
	}

	@Override
	public void onSkippedVideo() {
		loadListener.holder.listenerHolder.onVideoAdComplete(false);
	}

	@Override
	public void onVideoComplete() {
		loadListener.holder.listenerHolder.onVideoAdComplete(true);
	}
}
