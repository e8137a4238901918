/*
 * Created by FloatWindow.setOnClickListener. The constructor registers it on the given view,
 * replacing any earlier click listener, and each click hands the owning window and the clicked
 * view to the ViewClickListener.
 */
package com.m3839.fcm.sdk;

import android.view.View;

/**
 * 浮窗控件的点击事件监听器。
 * <p>
 * 将控件的点击事件转发给 {@link ViewClickListener}。
 */
public final class WindowClickListener implements View.OnClickListener {
    public final FloatWindow window;
    public final ViewClickListener listener;

    public WindowClickListener(FloatWindow window, View view, ViewClickListener listener) {
        this.window = window;
        this.listener = listener;
        view.setOnClickListener(this);
    }

    /**
     * 处理点击事件。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        listener.onViewClick(window, v);
    }
}
