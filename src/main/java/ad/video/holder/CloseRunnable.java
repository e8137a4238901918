package ad.video.holder;

/**
 * Starts a new load with the same orientation once the previous ad has closed.
 */
public class CloseRunnable implements Runnable {

	public final FullScreenInteractionListener listener;

	public CloseRunnable(FullScreenInteractionListener listenerParam) {
		listener = listenerParam;
	}

	@Override
	public void run() {
		FullScreenLoadListener loadListener = listener.loadListener;
		loadListener.holder.loadAd(loadListener.orientation);
	}
}
