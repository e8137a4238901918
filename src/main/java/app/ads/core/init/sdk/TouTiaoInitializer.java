/*
 * Builds a TouTiao SDK configuration from the platform entry's appId and the app's label, then
 * starts the SDK with it. It returns early when the SDK class is missing or no entry is given.
 */
package app.ads.core.init.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.init.api.InitializeSdk;
import app.util.AdUtil;

import com.ad3839.adunion.core.model.PlatformData;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * TouTiao
 * TouTiao平台的SDK初始化类
 * 
 */
public class TouTiaoInitializer implements InitializeSdk {

    @Override
    public void initialize(Context applicationContext, PlatformData entity) {

        if (AdUtil.isClassMissing("com.bytedance.sdk.openadsdk.TTAdSdk") || entity == null) {
            return;
        }

        // The appId comes from the entry. The other options are fixed further down, once the app
        // name is known.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(entity.appId)
                .useTextureView(false);

        // The name stays empty when the context is null or the package lookup fails, and the SDK
        // is still started, just without an app name.
        String appName = "";
        if (applicationContext != null){
            try {
                PackageManager pm = applicationContext.getApplicationContext().getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(applicationContext.getPackageName(), 0);
                appName = (String) pm.getApplicationLabel(ai);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        TTAdConfig ttAdConfig = builder.appName(appName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(false)
            .directDownloadNetworkType(4, 5, 3)
            .supportMultiProcess(false)
            .build();
        // This receives the context that was passed in, not the getApplicationContext() result
        // used for the label lookup.
        TTAdSdk.init(applicationContext, ttAdConfig);
    }

}
