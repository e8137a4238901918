package app.nativead;

import app.nativead.api.NativeAdApi;
import app.nativead.gdt.GdtNativeAd;
import app.strategy.BaseFactory;
import app.util.device.AdLog;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.HashMap;
import java.util.Map;

public class AdFactory extends BaseFactory<NativeAdApi> {

    public static final String TAG = "c";

    public static Map<String, String> adClassNames = new HashMap<>();

    private static class Holder {
        public final static AdFactory INSTANCE = new AdFactory();
    }

    private AdFactory() {

    }

    public static AdFactory getInstance() {
        return Holder.INSTANCE;
    }

    static {
        adClassNames.put("1", GdtNativeAd.class.getName());
    }

    /**
     * 创建原生广告实例
     *
     * @param position 广告对象
     * @return 原生广告实例
     */
    public NativeAdApi createNativeAd(AdPosition position) {
        NativeAdApi nativeApi = null;
        try {
            // The platform key picks the class name; only "1" is registered, so any other
            // key gives null and the instantiate call may fail.
            String adClassName = adClassNames.get(position.platform);
            nativeApi = newInstance(position.getKey(), adClassName, NativeAdApi.class);
            AdLog.debug(TAG, "native ad instantiate success");

        } catch (Exception e) {
            // Failures are logged and swallowed, so callers must handle a null return.
            AdLog.info(TAG, "native ad instantiate failed," + e.getMessage());
        }
        return nativeApi;
    }
}
