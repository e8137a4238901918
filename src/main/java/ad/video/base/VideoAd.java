package ad.video.base;

import android.app.Activity;

/**
 * A platform's full-screen video ad, made by VideoAdFactory.
 */
public interface VideoAd {
	/**
	 * Shows the ad over the activity given on this call.
	 */
	void show(Activity activity);
}
