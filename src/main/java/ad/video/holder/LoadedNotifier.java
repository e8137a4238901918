/*
 * Posted by VideoAdListenerHolder, this tells the holder's current listener that the ad is loaded,
 * and does nothing when no listener is set.
 */
package ad.video.holder;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

public class LoadedNotifier implements Runnable {

	public final VideoAdListenerHolder holder;

	public LoadedNotifier(VideoAdListenerHolder holderParam) {
		holder = holderParam;
	}

	@Override
	public void run() {
		HykbFullScreenVideoAdListener listener = holder.listener;
		if (listener != null) {
			listener.onVideoAdLoaded();
		}
	}
}
