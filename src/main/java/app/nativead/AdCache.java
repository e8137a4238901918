/*
 * Holds native ad loaders and their listeners in two maps keyed by the same cache key, with one
 * shared instance reached through Holder.
 */
package app.nativead;

import app.strategy.BaseAd;

import com.ad3839.adunion.listener.HykbNativeAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCache extends BaseAd {

    public static class Holder {
        public final static AdCache INSTANCE = new AdCache();
    }

    public Map<String, NativeAdLoader> adsByKey = new ConcurrentHashMap<>();

    public Map<String, HykbNativeAdListener> listenersByKey = new HashMap<>();

    /**
     * 根据key移除原生广告缓存（同时移除广告和监听）
     *
     * @param key 原生广告缓存key
     */
    public void removeAd(String key) {

        // Returning early also keeps a null key away from ConcurrentHashMap.remove, which throws
        // on null.
        if (key == null) {
            return;
        }

        //移除广告缓存
        if (adsByKey != null) {
            adsByKey.remove(key);
        }

        //移除广告监听缓存
        if (listenersByKey != null)
            listenersByKey.remove(key);
    }
}
