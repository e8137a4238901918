/*
 * Runnable that reloads the existing handler after a close and then sets loading, so
 * MintegralListener ignores that reload's load results.
 */
package app.ads.core.interstitial.impl;

/**
 * 广告关闭后重新加载插屏视频
 */
public class MintegralReloadTask implements Runnable {

    public final MintegralListener owner;

    public MintegralReloadTask(final MintegralListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.handler.load();
        owner.owner.loading.set(true);
    }
}
