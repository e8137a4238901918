/*
 * Common state for platform reward ads: each instance gets its own dispatcher on construction. The
 * controller fills in position and activity before calling loadAd.
 */
package app.reward.platform;

import android.app.Activity;

import app.reward.spi.RewardAdShowable;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * 广告父类
 */
public abstract class BaseRewardAd implements RewardAdShowable {
    public AdPosition position;
    public RewardAdDispatcher listener;
    public Activity activity;


    public BaseRewardAd() {
        this.listener = new RewardAdDispatcher();
    }

    /**
     * Class name the controller checks for before loading.
     */
    public abstract String getSdkClassName();

    public abstract void loadAd();
}
