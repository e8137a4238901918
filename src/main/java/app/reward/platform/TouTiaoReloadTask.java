/*
 * Runnable posted after a close; it requests a new video for the same position, using the adNative
 * that loadAd created.
 */
package app.reward.platform;

public class TouTiaoReloadTask implements Runnable {
    public final TouTiaoInteractionListener interactionListener;

    public TouTiaoReloadTask(TouTiaoInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void run() {
        TouTiaoLoadListener loadListener = this.interactionListener.loadListener;
        loadListener.rewardAd.loadRewardVideo(loadListener.position);
    }
}
