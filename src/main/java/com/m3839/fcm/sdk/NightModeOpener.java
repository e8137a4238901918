/*
 * Runnable posted by FcmManager.showNightMode that closes the tip and the floating ball, then
 * opens HykbFcmModeActivity with both the open and night mode flags set.
 */
package com.m3839.fcm.sdk;

import android.content.Intent;

import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;

public class NightModeOpener implements Runnable {

    public final FcmManager manager;

    public NightModeOpener(FcmManager fcmManager) {
        this.manager = fcmManager;
    }

    @Override
    public void run() {
        // Both overlays are cleared before the screen opens.
        if (manager.tipWindow != null) {
            manager.tipWindow.dismiss();
            manager.tipWindow = null;
        }
        manager.dismissFloatingBall();
        Intent intent = new Intent(manager.currentActivity, HykbFcmModeActivity.class);
        intent.putExtra("key_fcm_is_open", true);
        intent.putExtra("key_is_night_mode", true);
        manager.currentActivity.startActivity(intent);
    }
}
