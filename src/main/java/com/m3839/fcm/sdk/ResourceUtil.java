package com.m3839.fcm.sdk;

import android.content.Context;

/**
 * Looks resources up by name in the context's own package, so the overlays work whatever R class
 * the host app was built with.
 */
public class ResourceUtil {

    /**
     * Like getLayout, this returns 0 when no resource of that name exists in the package.
     */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /**
     * The system's status bar height in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
