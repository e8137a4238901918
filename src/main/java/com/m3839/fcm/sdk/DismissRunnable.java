/*
 * Timed task that FloatWindow.show posts. When it runs, it fires the cancel callback, then
 * dismisses the window only if the window still exists and is showing.
 */
package com.m3839.fcm.sdk;

import java.lang.ref.WeakReference;

/**
 * 用于延迟关闭浮窗的任务封装类。
 * <p>
 * 持有 {@link FloatWindow} 的弱引用，防止内存泄漏。
 */
public final class DismissRunnable extends WeakReference<FloatWindow> implements Runnable {
    public CancelListener callback;

    /**
     * @param window 要关闭的浮窗对象
     */
    public DismissRunnable(FloatWindow window, CancelListener callback) {
        super(window);
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onCancel();
        }
        FloatWindow window = get();
        // The callback has already run here, so it fires even when the window was collected or
        // closed earlier.
        if (window == null || !window.showing) return;
        window.dismiss();
    }
}
