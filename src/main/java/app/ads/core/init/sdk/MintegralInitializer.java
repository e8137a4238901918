/*
 * Initializes the Mintegral SDK from a platform entry's appId and appSecret, and does nothing when
 * the SDK class is absent at runtime.
 */
package app.ads.core.init.sdk;

import android.content.Context;

import app.init.api.InitializeSdk;
import app.util.AdUtil;

import com.ad3839.adunion.core.model.PlatformData;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.Map;

/**
 * Mintegral
 * Mintegral平台的SDK初始化类
 */
public class MintegralInitializer implements InitializeSdk {

    @Override
    public void initialize(Context applicationContext, PlatformData entity) {

        // This check runs first, so no SDK class is touched when the library isn't bundled.
        if (AdUtil.isClassMissing("com.mintegral.msdk.MIntegralSDK")) {
            return;
        }

        MIntegralSDK mtgSDK = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> mapConfiguration = mtgSDK.getMTGConfigurationMap(entity.appId, entity.appSecret);
        mtgSDK.init(mapConfiguration, applicationContext);
    }

}
