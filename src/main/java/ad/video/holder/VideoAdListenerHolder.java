/*
 * Sits between an ad holder and its real listener. Every callback logs, then posts a notifier to
 * the main thread, which calls listener if one is set. The completed field records the last
 * completion flag and is reset on close.
 */
package ad.video.holder;

import app.strategy.PositionListener;
import app.util.device.AdLog;
import app.util.device.MainThread;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdListenerHolder extends PositionListener implements HykbFullScreenVideoAdListener {

	public AtomicBoolean completed = new AtomicBoolean(false);

	public HykbFullScreenVideoAdListener listener;

	public void setListener(HykbFullScreenVideoAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void onVideoAdFailed(String message) {
		AdLog.debug("sample-full-screen-video", message);
		// The notifier reads listener when it runs, so a setListener call made before then still
		// receives this event.
		MainThread.post(new FailedNotifier(this, message));
	}

	@Override
	public void onVideoAdLoaded() {
		AdLog.debug("sample-full-screen-video", "video ad loaded");

		MainThread.post(new LoadedNotifier(this));
	}

	@Override
	public void onVideoAdShow() {
		AdLog.debug("sample-full-screen-video", "video ad show");

		MainThread.post(new ShowNotifier(this));
	}

	@Override
	public void onVideoAdClosed() {
		AdLog.debug("sample-full-screen-video", "video ad closed");
		// Cleared before the close notice is posted, so the next ad starts as not completed.
		completed.set(false);
		MainThread.post(new ClosedNotifier(this));

	}

	@Override
	public void onAdVideoBarClick() {
		AdLog.debug("sample-full-screen-video", "video ad clicked");
		MainThread.post(new BarClickNotifier(this));
	}

	@Override
	public void onVideoAdComplete(boolean complete) {
		AdLog.debug("sample-full-screen-video", "video ad complete");
		completed.set(complete);
		MainThread.post(new CompleteNotifier(this, complete));
	}

}
