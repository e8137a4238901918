/*
 * The one show call that the factory's products implement.
 */
package app.reward.spi;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * 广告显示接口
 */
public interface RewardAdShowable {
    void show(Activity activity, AdPosition position);
}
