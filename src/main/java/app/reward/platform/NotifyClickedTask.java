/*
 * Runnable that RewardAdDispatcher posts to the main thread to pass on a click.
 */
package app.reward.platform;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

public class NotifyClickedTask implements Runnable {
    public final RewardAdDispatcher dispatcher;

    public NotifyClickedTask(RewardAdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is posted; if none is set, the
        // click is dropped.
        HykbRewardVideoAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onVideoAdClicked();
        }

    }
}
