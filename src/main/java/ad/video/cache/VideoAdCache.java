/*
 * A process-wide singleton that keeps video ad loaders and their app listeners in two maps keyed
 * by ad id, and removeAd clears one id from both maps.
 */
package ad.video.cache;

import app.strategy.BaseAd;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoAdCache extends BaseAd {

	public Map<String, VideoAdLoader> ads = new ConcurrentHashMap<String, VideoAdLoader>();

	public Map<String, HykbFullScreenVideoAdListener> listeners = new HashMap<String, HykbFullScreenVideoAdListener>();

	public static class SingletonHolder {
		public static final VideoAdCache INSTANCE = new VideoAdCache();
	}

	/**
	 * Drops only the named entry from both maps. A null name leaves both maps untouched.
	 */
	public void removeAd(String adId) {
		// ConcurrentHashMap rejects null keys, so this early return avoids an exception from
		// ads.remove.
		if (adId == null) {
			return;
		}

		if (ads != null) {
			ads.remove(adId);
		}

		if (listeners != null) {
			listeners.remove(adId);
		}

	}
}
