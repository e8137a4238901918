/*
 * Relays full-screen video events from a holder back to its VideoAdLoader. A failure decides
 * between retrying and giving up, load success and close update the loader's state, and the other
 * events go straight to the loader's listener.
 */
package ad.video.cache;

import app.util.AdUtil;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

public class VideoAdCallbackForward implements HykbFullScreenVideoAdListener {

	public final VideoAdLoader owner;

	public final AdPosition position;

	public VideoAdCallbackForward(VideoAdLoader loader, AdPosition adPosition) {
		owner = loader;
		position = adPosition;
	}

	@Override
	public void onVideoAdFailed(String message) {
		VideoAdLoader.onLoadFailed(owner);

		AdUtil.logLoadError(VideoAdLoader.TAG, VideoAdLoader.getPositionCode(owner), position, message);

		// With count 3, index 0 or 1 calls retryLoad. At index 2, 2 >= 2 holds, so the listener
		// gets the failure once and the index resets to 0.
		if (VideoAdLoader.getRetryCount(owner) >= VideoAdLoader.getMaxRetry(owner) - 1) {
			VideoAdLoader.getListener(owner).onVideoAdFailed(message);
			VideoAdLoader.setRetryCount(owner, 0);
		} else {
			VideoAdLoader.retryLoad(owner);
		}

	}

	@Override
	public void onVideoAdLoaded() {
		VideoAdLoader.getListener(owner).onVideoAdLoaded();
		VideoAdLoader.onLoadSucceeded(owner);
		AdUtil.logLoadSuccess(VideoAdLoader.TAG, position);
	}

	@Override
	public void onVideoAdShow() {
		VideoAdLoader.getListener(owner).onVideoAdShow();
	}

	@Override
	public void onVideoAdClosed() {
		VideoAdLoader.onAdClosed(owner);
		VideoAdLoader.getListener(owner).onVideoAdClosed();
	}

	@Override
	public void onAdVideoBarClick() {

	}

	@Override
	public void onVideoAdComplete(boolean complete) {
		VideoAdLoader.getListener(owner).onVideoAdComplete(complete);
	}

}
