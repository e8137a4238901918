package ad.video.cache;

import ad.video.base.VideoAd;
import ad.video.holder.FullScreenVideoHolder;

import app.strategy.BaseFactory;
import app.util.device.AdLog;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.HashMap;
import java.util.Map;

public class VideoAdFactory extends BaseFactory<VideoAd> {

	public static final String TAG = "c";

	/**
	 * Maps platform to the holder class name given to newInstance. A type with no entry cannot
	 * produce an ad.
	 */
	public static Map<String, String> adClassNames = new HashMap<>();

	// platform type "3" is served by the full-screen video holder
	static {
		adClassNames.put("3", FullScreenVideoHolder.class.getName());
	}

	public static VideoAdFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder {
		public static final VideoAdFactory INSTANCE = new VideoAdFactory(null);
	}

	/**
	 * Returns null when position is null, when lookup or instantiation throws, or when newInstance
	 * yields nothing. Any exception is logged here and never reaches the caller.
	 */
	public VideoAd createAd(AdPosition position) {
		VideoAd videoAd = null;
		try {
			String className = adClassNames.get(position.platform);
			videoAd = newInstance(position.getKey(), className, VideoAd.class);
			AdLog.debug(TAG, "video ad instantiate success");
		} catch (Exception e) {
			AdLog.info(TAG, "video ad instantiate failed," + e.getMessage());
		}
		return videoAd;
	}

	/**
	 * The context argument is ignored, and the singleton passes null.
	 */
	public VideoAdFactory(AdContext context) {

	}
}
