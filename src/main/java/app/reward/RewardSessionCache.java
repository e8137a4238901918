/*
 * Holds reward controllers and listeners keyed by string in two maps. One shared instance comes
 * from the holder class. clearCache drops a single key's entries from both maps.
 */
package app.reward;

import app.strategy.BaseAd;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告和自有缓存类
 */
public class RewardSessionCache extends BaseAd {
    /**
     * Controllers sit in a ConcurrentHashMap, listeners in a plain HashMap.
     */
    public Map<String, RewardAdController> controllers = new ConcurrentHashMap<>();
    public Map<String, HykbRewardVideoAdListener> listeners = new HashMap<>();

    /**
     * The access argument is not stored.
     */
    public RewardSessionCache(RewardSessionAccess access) {
        super();
    }

    public void clearCache(String key) {
        // The early return also keeps a null key from reaching ConcurrentHashMap.remove, which
        // throws NullPointerException on null.
        if (key == null) {
            return;
        }
        // Only this key's controller and listener go; other ad positions keep theirs.
        if (controllers != null) {
            controllers.remove(key);
        }

        if (listeners != null) {
            listeners.remove(key);
        }

    }

    public static class InstanceHolder {
        public static final RewardSessionCache instance;

        static {
            instance = new RewardSessionCache(null);
        }
    }
}
