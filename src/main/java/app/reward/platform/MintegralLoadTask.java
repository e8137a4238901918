/*
 * Runnable posted after a close; it reaches the handler through the listener's ad and calls load
 * only if a handler exists.
 */
package app.reward.platform;

import com.mintegral.msdk.out.MTGRewardVideoHandler;

public class MintegralLoadTask implements Runnable {
    public final MintegralRewardListener listener;

    public MintegralLoadTask(MintegralRewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MTGRewardVideoHandler handler = this.listener.ad.handler;
        if (handler != null) {
            handler.load();
        }

    }
}
