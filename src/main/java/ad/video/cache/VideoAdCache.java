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
	 * A null name leaves both maps untouched.
	 */
	public void removeAd(String activityName) {
		if (activityName == null) {
			return;
		}

		// Both maps are emptied completely, not just the entry for activityName, so the removes
		// below find nothing left.
		if (ads != null) {
			ads.clear();
		}

		if (listeners != null) {
			listeners.clear();
			ads.remove(activityName);
		}

		if (listeners != null) {
			listeners.remove(activityName);
		}

	}
}
