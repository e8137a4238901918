/*
 * Cancel listener for the tip built by showTip; it clears FcmManager's tip reference and shows the
 * floating ball instead.
 */
package com.m3839.fcm.sdk;

public class TipCancelListener implements CancelListener {

    public final FcmManager manager;

    public TipCancelListener(FcmManager fcmManager) {
        this.manager = fcmManager;
    }

    @Override
    public void onCancel() {
        Logger.log("sdktag8", "自动关闭悬浮球");
        manager.tipWindow = null;
        manager.showFloatingBall();
    }
}
