/*
 * Runnable that RewardAdDispatcher posts to the main thread to pass on a failure message.
 */
package app.reward.platform;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

public class NotifyFailedTask implements Runnable {
    public final RewardAdDispatcher dispatcher;
    /**
     * Captured when posted, so the text stays the same even if later failures follow.
     */
    public final String message;

    public NotifyFailedTask(RewardAdDispatcher dispatcher, String message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public void run() {
        // The listener is read at run time; with none, the failure is dropped.
        HykbRewardVideoAdListener listener = this.dispatcher.listener;
        if (listener != null) {
            listener.onVideoAdFailed(this.message);
        }

    }
}
