/*
 * Maps a platform entry's name to an InitializeSdk class and creates it by reflection through its
 * no-argument constructor, reusing the instance once it is made. Names 3 and 2 map to the TouTiao
 * and Mintegral initializers. createInitializer wraps loadInitializer so that any lookup or
 * reflection failure becomes a logged null result.
 */
package app.init;

import app.init.api.InitializeSdk;
import app.ads.core.init.sdk.MintegralInitializer;
import app.ads.core.init.sdk.TouTiaoInitializer;
import app.util.device.AdLog;

import com.ad3839.adunion.core.model.PlatformData;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * SDK初始化器工厂
 *   按平台名反射创建初始化器，并缓存已创建的实例
 */
public class InitializeFactory {

    private static class InstanceHolder {
        public static final InitializeFactory instance = new InitializeFactory();
    }

    public static InitializeFactory getInstance() {
        return InitializeFactory.InstanceHolder.instance;
    }

    private InitializeFactory() {}

    /**
     * The cache is keyed by class name with weak keys. The keys are the strings held as values in
     * platformClassNames, which keeps them strongly reachable.
     */
    public static Map<String, InitializeSdk> instanceCache = new WeakHashMap<>();

    public static Map<String, String> platformClassNames = new HashMap<>();
    static {
        platformClassNames.put("3", TouTiaoInitializer.class.getName());
        platformClassNames.put("2", MintegralInitializer.class.getName());
    }

    public InitializeSdk createInitializer(PlatformData entity) {

        if (entity == null) {
            return null;
        }

        InitializeSdk instance = null;

        try {
            // An unknown name gives a null class name. Class.forName(null) then throws
            // NullPointerException, which the catch turns into a null result.
            String className = platformClassNames.get(entity.name);
            instance = loadInitializer(className);
            AdLog.debug("InitializeFactory", "InitializeSDK instantiate success");
        } catch (Exception e) {
            AdLog.info("InitializeFactory", "InitializeSDK instantiate failed,"
                    + e.getMessage());
        }
        return instance;
    }

    public final InitializeSdk loadInitializer(String className) throws Exception {
        InitializeSdk instance;

        if (instanceCache.get(className) == null) {

            Class<? extends InitializeSdk> clazz = Class.forName(className)
                    .asSubclass(InitializeSdk.class);

            Constructor<? extends InitializeSdk> constructor = clazz
                    .getDeclaredConstructor();

            // This allows a non-public constructor to be used as well.
            constructor.setAccessible(true);

            instance = constructor.newInstance();
            instanceCache.put(className, instance);
        } else {
            instance = instanceCache.get(className);
        }
        return instance;
    }
}
