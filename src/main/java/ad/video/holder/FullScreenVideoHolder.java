package ad.video.holder;

import android.app.Activity;

import app.util.AdUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoHolder extends BaseVideoAdHolder {

	public TTAdNative adNative;

	public TTFullScreenVideoAd fullScreenVideoAd;

	@Override
	public String getSdkClassName() {
		// This class name is what VideoAdLoader checks to decide whether the SDK is present.
		return "com.bytedance.sdk.openadsdk.TTAdManager";
	}

	/**
	 * Requires adPosition and adNative to be set beforehand. The orientation is passed to the SDK
	 * for the slot.
	 */
	public final void loadAd(int orientation) {
		AdSlot adSlot = new AdSlot.Builder().setCodeId(adPosition.codeId).
				setSupportDeepLink(true).
				setImageAcceptedSize(1080, 1920).
				setOrientation(orientation).build();
		adNative.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(this, orientation));
	}

	@Override
	public void show(Activity activity) {
		if (fullScreenVideoAd != null) {
			fullScreenVideoAd.showFullScreenVideoAd(activity);
			// A shown ad is used up; the reload after close stores the next one.
			fullScreenVideoAd = null;
		} else {
			listenerHolder.onVideoAdFailed(AdUtil.buildFailureMessage("Full-Reward-Video", "AD not ready now!"));
		}
	}
}
