/*
 * Runnable posted after a close that reloads the existing SDK ad object, doing nothing if there is
 * none.
 */
package app.reward.platform;

public class GdtLoadTask implements Runnable {
    public final GdtRewardAd gdtAd;

    public GdtLoadTask(GdtRewardAd gdtAd) {
        this.gdtAd = gdtAd;
    }

    @Override
    public void run() {
        if (GdtRewardAd.getGdtAd(this.gdtAd) != null) {
            GdtRewardAd.getGdtAd(this.gdtAd).loadAD();
        }

    }
}
