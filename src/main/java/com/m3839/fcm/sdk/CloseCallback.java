/*
 * Cancel listener that clears FcmManager's tip window reference and shows the floating ball in its
 * place.
 */
package com.m3839.fcm.sdk;

public class CloseCallback implements CancelListener {

    public final FcmManager manager;

    public CloseCallback(FcmManager fcmManager) {
        this.manager = fcmManager;
    }

    @Override
    public void onCancel() {
        Logger.log("sdktag8", "自动关闭悬浮球");
        manager.tipWindow = null;
        manager.showFloatingBall();
    }
}
