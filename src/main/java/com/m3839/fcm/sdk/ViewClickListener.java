package com.m3839.fcm.sdk;

import android.view.View;

/**
 * 浮窗中控件的点击回调接口。
 */
public interface ViewClickListener<V extends View> {
    /**
     * 响应浮窗中控件的点击事件。
     *
     *  @param window 当前浮窗对象
     *  @param view   被点击的控件
     */
    void onViewClick(FloatWindow window, V view);
}
