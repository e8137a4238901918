package ad.video.holder;

import app.util.AdErrorFactory;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * The adType is carried along so the reload after a close uses the same orientation.
 */
public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

	public final FullScreenVideoHolder holder;

	public final int adType;

	public FullScreenLoadListener(FullScreenVideoHolder holderParam, int adTypeParam) {
		holder = holderParam;
		adType = adTypeParam;
	}

	@Override
	public void onError(int code, String message) {
		String adName = "Full-Reward-Video";
		String reason = AdErrorFactory.buildFailureMessageWithCode(adName, code, message);
		holder.listenerHolder.onVideoAdFailed(reason);
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		// Only stores the ad and wires up interaction callbacks. Loaded is not reported at this
		// point.
		holder.fullScreenVideoAd = ad;
		holder.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
	  }

	@Override
	public void onFullScreenVideoCached() {
		// Callers are told the ad is loaded only after the video is cached.
		holder.listenerHolder.onVideoAdLoaded();
	}
}
