/*
 * Posted by VideoAdListenerHolder, this hands the failure message to the holder's listener as it
 * stands when this runs, and does nothing if none is set.
 */
package ad.video.holder;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

public class FailedNotifier implements Runnable {

	public final VideoAdListenerHolder holder;

	public final String message;

	public FailedNotifier(VideoAdListenerHolder holderParam, String messageParam) {
		holder = holderParam;
		message = messageParam;
	}

	@Override
	public void run() {
		HykbFullScreenVideoAdListener listener = holder.listener;
		if (listener != null) {
			listener.onVideoAdFailed(message);
		}
	}
}
