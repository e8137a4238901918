/*
 * Contract each platform initializer implements to start its SDK from a context and a platform
 * entry.
 */
package app.init.api;

import android.content.Context;

import com.ad3839.adunion.core.model.PlatformData;

/**
 * SDK接口
 *  各平台SDK的初始化接口
 */
public interface InitializeSdk {

  public void initialize(Context context, PlatformData entity);
}
