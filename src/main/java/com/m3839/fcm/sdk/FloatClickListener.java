/*
 * Click handler for the floating ball that opens HykbFcmModeActivity from FcmManager's current
 * activity, with key_fcm_is_open set to true.
 */
package com.m3839.fcm.sdk;

import android.content.Intent;
import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;

public class FloatClickListener implements ViewClickListener {

    public final FcmManager manager;

    public FloatClickListener(FcmManager fcmManager) {
        this.manager = fcmManager;
    }

    @Override
    public void onViewClick(FloatWindow window, View view) {
        Intent intent = new Intent(manager.currentActivity, HykbFcmModeActivity.class);
        // Unlike NightModeOpener, this sets no night mode flag.
        intent.putExtra("key_fcm_is_open", true);
        manager.currentActivity.startActivity(intent);
    }
}
