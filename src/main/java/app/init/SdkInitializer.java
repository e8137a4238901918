/*
 * Initializes each SDK whose map key is in the supported list (3 and 2), passing the entry and
 * AdUtil.appContext to the initializer the factory returns. Entries with other keys, or whose
 * initializer can't be created, are skipped. The factory chooses the class by the entry's name,
 * not by the map key, and the map must not be null.
 */
package app.init;

import android.content.Context;

import app.init.api.InitializeSdk;
import app.util.AdUtil;

import com.ad3839.adunion.core.model.PlatformData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * SDK初始化入口，对支持的平台逐个初始化
 */
public class SdkInitializer {
    public static List<String> platforms;

    static {
        platforms = Arrays.asList(new String[] {
                "3",
                "2",
        });
    }

    public static void initializeAll(Map<String, PlatformData> platformMap) {

        InitializeSdk initializeSDK;

        for (String key : platformMap.keySet()) {

            if (!platforms.contains(key)) {
                continue;
            }

            PlatformData entity = platformMap.get(key);
            initializeSDK = InitializeFactory.getInstance().createInitializer(entity);
            if (initializeSDK != null) {
                Context context = AdUtil.appContext;
                initializeSDK.initialize(context, entity);
            }
        }
    }
}
