/*
 * Runnable that RewardAdDispatcher posts to the main thread to pass on a show.
 */
package app.reward.platform;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

public class NotifyShowTask implements Runnable {
    public final RewardAdDispatcher dispatcher;

    public NotifyShowTask(RewardAdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // The listener is read at run time; with no listener, the event is lost.
        HykbRewardVideoAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onVideoAdShow();
        }

    }
}
