/*
 * Receives reward-ad events, logs each under a fixed tag and posts a matching Notify task to the
 * main thread, so its one listener is called there and later, not inline. It also keeps a
 * completion flag, set on complete and cleared on close. When a platform ad's dispatcher feeds a
 * relay that calls the controller's dispatcher, each event passes through two posts.
 */
package app.reward.platform;

import app.strategy.PositionListener;

import app.util.device.AdLog;
import app.util.device.MainThread;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告分发起
 */
public class RewardAdDispatcher extends PositionListener implements HykbRewardVideoAdListener {


    public HykbRewardVideoAdListener listener;
    public AtomicBoolean completed = new AtomicBoolean(false);

    public RewardAdDispatcher() {

    }

    /**
     * Replaces any earlier listener; events already posted go to whichever listener is set when
     * their task runs.
     */
    public void setListener(HykbRewardVideoAdListener hykbRewardVideoAdListener) {
        listener = hykbRewardVideoAdListener;
    }

    @Override
    public void onVideoAdClicked() {
        AdLog.debug("au4399-reward-video", "video ad clicked");
        MainThread.post(new NotifyClickedTask(this));
    }

    @Override
    public void onVideoAdClosed() {
        AdLog.debug("au4399-reward-video", "video ad closed");
        // Cleared before the close is posted, so the next play starts from false.
        this.completed.set(false);
        MainThread.post(new NotifyClosedTask(this));
    }

    @Override
    public void onVideoAdComplete() {
        AdLog.debug("au4399-reward-video", "video ad complete");
        completed.set(true);
        MainThread.post(new NotifyCompleteTask(this));
    }

    @Override
    public void onVideoAdFailed(String message) {
        // The failure text is logged as is, with no added prefix.
        AdLog.debug("au4399-reward-video", message);
        MainThread.post(new NotifyFailedTask(this, message));
    }

    @Override
    public void onVideoAdLoaded() {
        AdLog.debug("au4399-reward-video", "video ad loaded");
        MainThread.post(new NotifyLoadedTask(this));
    }

    @Override
    public void onVideoAdShow() {
        AdLog.debug("au4399-reward-video", "video ad show");
        MainThread.post(new NotifyShowTask(this));
    }


}
