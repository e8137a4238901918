/*
 * Receives the SDK's load result for one loadAd call and relays it to the holder's listenerHolder.
 */
package ad.video.holder;

import app.util.AdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * The orientation is carried along so the reload after a close uses it again.
 */
public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

	public final FullScreenVideoHolder holder;

	public final int orientation;

	public FullScreenLoadListener(FullScreenVideoHolder holderParam, int orientationParam) {
		holder = holderParam;
		orientation = orientationParam;
	}

	@Override
	public void onError(int code, String message) {
		String reason = AdUtil.buildFailureMessageWithCode("Full-Reward-Video", code, message);
		holder.listenerHolder.onVideoAdFailed(reason);
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		// Storing the ad lets show play it, and the interaction listener set here handles the
		// close and the reload.
		holder.fullScreenVideoAd = ad;
		holder.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
	  }

	@Override
	public void onFullScreenVideoCached() {
		// Loaded is reported only once the video is cached, not when the ad object arrives.
		holder.listenerHolder.onVideoAdLoaded();
	}
}
