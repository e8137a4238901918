/*
 * Runnable that RewardAdDispatcher posts to the main thread to pass on a load.
 */
package app.reward.platform;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

public class NotifyLoadedTask implements Runnable {
    public final RewardAdDispatcher dispatcher;

    public NotifyLoadedTask(RewardAdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // The listener is read when the task runs; with no listener set, the load notice is
        // dropped.
        HykbRewardVideoAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onVideoAdLoaded();
        }

    }
}
