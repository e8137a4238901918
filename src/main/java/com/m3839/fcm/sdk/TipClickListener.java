/*
 * Close button handler on the tip that dismisses the window, clears FcmManager's reference and
 * shows the floating ball in its place.
 */
package com.m3839.fcm.sdk;

import android.view.View;

public class TipClickListener implements ViewClickListener {

    public final FcmManager manager;

    public TipClickListener(FcmManager fcmManager) {
        this.manager = fcmManager;
    }

    @Override
    public void onViewClick(FloatWindow window, View view) {
        window.dismiss();
        manager.tipWindow = null;
        manager.showFloatingBall();
    }
}
