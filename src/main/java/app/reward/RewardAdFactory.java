/*
 * Turns an ad position's platform code into a platform reward-ad class name and builds an instance
 * through the inherited newInstance. Any exception while doing so is logged and the caller gets
 * null instead. One shared instance is created through the holder class on first use.
 */
package app.reward;

import app.reward.platform.GdtRewardAd;
import app.reward.platform.MintegralRewardAd;
import app.reward.platform.TouTiaoRewardAd;
import app.reward.spi.RewardAdShowable;

import app.strategy.BaseFactory;

import app.util.device.AdLog;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告实体构建类
 */
public class RewardAdFactory extends BaseFactory<RewardAdShowable> {

    public static final String TAG = "d";

    /**
     * Keyed by AdPosition.platform; a code not in the table gives a null class name.
     */
    public static Map<String, String> platformClassNames;
    static {
        platformClassNames = new HashMap<>();
        platformClassNames.put("1", GdtRewardAd.class.getName());
        platformClassNames.put("3", TouTiaoRewardAd.class.getName());
        platformClassNames.put("2", MintegralRewardAd.class.getName());
    }


    /**
     * The config argument is neither stored nor read.
     */
    public RewardAdFactory(RewardConfig config) {

    }



    // 获取实例
    public static RewardAdFactory getInstance() {

        // The holder class is initialized by the JVM on the first call, so the instance is created
        // on first use.
        return RewardAdFactory.InstanceHolder.instance;

    }


    // 工厂方法
    public RewardAdShowable createAd(AdPosition adPosition) {

        RewardAdShowable rewardAd = null;

        // Exceptions are logged at info level and swallowed, so callers see only a null result.
        try {
            String platformClassName = platformClassNames.get(adPosition.platform);
            rewardAd = newInstance(adPosition.getKey(), platformClassName,
                    RewardAdShowable.class);
            AdLog.debug(TAG, "video ad instantiate success");
        } catch (Exception e) {
            AdLog.info(TAG, "video ad instantiate failed," + e.getMessage());
        }

        return rewardAd;
    }


    // 静态内部类实现单例模式
    private static class InstanceHolder {
        public static final RewardAdFactory instance;

        static {
            instance = new RewardAdFactory(null);
        }
    }
}
