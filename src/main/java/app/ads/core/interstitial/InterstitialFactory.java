/*
 * Creates the platform-specific interstitial ad for a position. It looks up an implementation
 * class name by the position's platform key and lets BaseFactory.newInstance build it. Keys 1, 3
 * and 2 map to the GDT, TouTiao and Mintegral implementations, and any other key yields no class
 * name. Failures are logged and turned into a null result, which callers must check.
 */
package app.ads.core.interstitial;

import app.ads.core.interstitial.api.InterstitialAd;
import app.ads.core.interstitial.impl.GdtInterstitialAd;
import app.ads.core.interstitial.impl.MintegralInterstitialAd;
import app.ads.core.interstitial.impl.TouTiaoInterstitialAd;
import app.strategy.BaseFactory;
import app.util.device.AdLog;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告工厂类
 *  提供插屏广告实例
 *
 */
public class InterstitialFactory extends BaseFactory<InterstitialAd> {

    public static final String TAG = "e";

    private static class InstanceHolder {
        public static final InterstitialFactory instance = new InterstitialFactory();
    }

    public static InterstitialFactory getInstance() {
        return InterstitialFactory.InstanceHolder.instance;
    }

    private InterstitialFactory() {}

    public static Map<String, String> adClassNames;
    static {
        adClassNames = new HashMap<>();
        adClassNames.put("1", GdtInterstitialAd.class.getName());
        adClassNames.put("3", TouTiaoInterstitialAd.class.getName());
        adClassNames.put("2", MintegralInterstitialAd.class.getName());
    }

    /**
     * Returns null when the position is null, the platform is unknown or instantiation throws. The
     * exception message goes to the info log instead of propagating.
     */
    public InterstitialAd createAd(AdPosition position) {
        InterstitialAd instance = null;

        try {
            //根据平台找到对应广告类
            String className = adClassNames.get(position.platform);
            // Instantiation is delegated to BaseFactory.newInstance with position.getKey() and the
            // expected type.
            instance = newInstance(position.getKey(), className, InterstitialAd.class);
            AdLog.debug(TAG, "interstitial ad instantiate success");
        } catch (Exception e) {
            AdLog.info(TAG, "interstitial ad instantiate failed,"
                    + e.getMessage());
        }
        return instance;
    }

}
