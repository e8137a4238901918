/*
 * Posted by VideoAdListenerHolder, this passes the completion flag, true for full playback and
 * false for a skip, to the holder's current listener if one is set.
 */
package ad.video.holder;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

public class CompleteNotifier implements Runnable {

	public final VideoAdListenerHolder holder;

	public final boolean complete;

	public CompleteNotifier(VideoAdListenerHolder holderParam, boolean completeParam) {
		holder = holderParam;
		complete = completeParam;
	}

	@Override
	public void run() {
		HykbFullScreenVideoAdListener listener = holder.listener;
		if (listener != null) {
			listener.onVideoAdComplete(complete);
		}
	}
}
