/*
 * Shows a toast-style overlay through the activity's WindowManager. Callers use the constructor,
 * then setContentView, then optionally setGravity, setText or setOnClickListener, then show;
 * findView and the setters that use it throw until a content view exists. With a nonzero timeout,
 * show posts a DismissRunnable on the shared main-thread handler with this window as the token.
 * dismiss removes every callback under that token before it removes the view.
 */
package com.m3839.fcm.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用于展示悬浮窗口（Toast 风格）的工具类，支持自定义布局、动画、点击事件、自动消失等功能。
 */
public class FloatWindow {
    /**
     * Shared by all windows; each window's tasks are told apart by the window passed as token to
     * postAtTime.
     */
    public final static Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    public View contentView;
    /**
     * Set only after addView succeeds and cleared only after removeView succeeds; it guards
     * updateLayout and removeView, which need an attached view.
     */
    public boolean showing;
    /**
     * Auto-dismiss delay in milliseconds; 0, the default, keeps the window until dismiss is
     * called.
     */
    public int timeout;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Read when show creates the DismissRunnable, so it must be set before show to apply.
     */
    public CancelListener cancelCallback;

    public FloatWindow(Activity context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        // Starts unfocusable and untouchable so the overlay takes no input from the activity;
        // setOnClickListener clears the untouchable bit.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.packageName = context.getPackageName();
        // Copies the host window's fullscreen flag so the overlay matches the host's fullscreen
        // state.
        if ((context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (showing) {
                this.updateLayout();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        if (contentView == null) {
            throw new IllegalStateException("Please setup view");
        }
        return (V) contentView.findViewById(id);
    }

    /**
     * 设置显示重心。
     */
    public FloatWindow setGravity(int gravity) {
        layoutParams.gravity = gravity;
        if (showing) {
            this.updateLayout();
        }
        return this;
    }

    /**
     * 设置浮窗显示的布局资源。
     *
     * @param id 布局文件的资源 ID
     */
    public FloatWindow setContentView(int id) {
        // Inflating against a throwaway FrameLayout with attachToRoot false turns the root's XML
        // size and gravity into layout params without attaching the view.
        contentView = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);

        // 处理宽高和位置对齐
        ViewGroup.LayoutParams layoutParams;
        // Size is copied from the layout root only while both window dimensions are still
        // WRAP_CONTENT, so a size set earlier is kept.
        if ((layoutParams = contentView.getLayoutParams()) != null && this.layoutParams.width == WindowManager.LayoutParams.WRAP_CONTENT && this.layoutParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
            this.layoutParams.width = layoutParams.width;
            if (showing) {
                this.updateLayout();
            }
            this.layoutParams.height = layoutParams.height;
            if (showing) {
                this.updateLayout();
            }
        }
        // Gravity 0 means none was set. It is then taken from the root's FrameLayout or
        // LinearLayout params; null or other params fall back to CENTER.
        if (this.layoutParams.gravity == 0) {
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                setGravity(((FrameLayout.LayoutParams) layoutParams).gravity);
            } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                setGravity(((LinearLayout.LayoutParams) layoutParams).gravity);
            } else {
                setGravity(Gravity.CENTER);
            }
        }

        if (showing) {
            this.updateLayout();
        }
        return this;
    }

    /**
     * 设置指定 ID 的 TextView 显示文本。
     *
     * @param id   控件 ID
     * @param text 文本内容
     */
    public FloatWindow setText(int id, CharSequence text) {
        this.<TextView>findView(id).setText(text);
        return this;
    }

    public FloatWindow show() {
        if (this.contentView == null || layoutParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }

        // Showing again first dismisses, which also cancels the pending timed dismissal, so the
        // timeout restarts.
        if (showing) {
            dismiss();
        }

        try {
            // If addView fails, for example on a dead window token, the exception is printed,
            // showing stays false and no timed dismissal is posted.
            windowManager.addView(this.contentView, layoutParams);
            showing = true;

            if (this.timeout != 0) {
                postDelayed(new DismissRunnable(this, cancelCallback), this.timeout);
            }
        } catch (NullPointerException | IllegalStateException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return this;
    }

    public FloatWindow setOnClickListener(int id, ViewClickListener listener) {
        // The listener registers itself on the view in its constructor, so no reference needs to
        // be kept here.
        new WindowClickListener(this, findView(id), listener);

        // 设置点击事件后，浮窗需要能接收触摸
        boolean notTouchable = (layoutParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
        // Once the flag is cleared, later calls skip this block.
        if (notTouchable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            if (showing) {
                updateLayout();
            }
            if (showing) {
                updateLayout();
            }
        }
        return this;
    }

    /**
     * 关闭浮窗。
     * 会移除视图，并取消以本浮窗为令牌的延迟关闭任务。
     */
    public FloatWindow dismiss() {
        // Runs even when not showing, so a pending timed dismissal is cancelled either way.
        handler.removeCallbacksAndMessages(this);
        if (showing) {
            try {
                windowManager.removeView(this.contentView);
                showing = false;
            } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * 以当前浮窗为令牌，延迟一段时间（以毫秒为单位）后在主线程执行 Runnable。
     *
     * @param r           执行任务内容。
     * @param delayMillis 以毫秒为单位，小于 0 时按 0 处理。
     * @return 如果 Runnable 已成功放入消息队列，则返回 true。
     * 失败时，通常是因为基础消息队列退出。
     */
    public boolean postDelayed(Runnable r, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // postAtTime needs an uptime deadline: for example, uptime 50000 ms with delay 3000 gives
        // 53000.
        long uptimeMillis = SystemClock.uptimeMillis() + delayMillis;

        // The window token is what lets dismiss cancel this task with
        // removeCallbacksAndMessages(this).
        return handler.postAtTime(r, this, uptimeMillis);
    }

    /**
     * 更新视图配置。
     */
    public void updateLayout() {
        windowManager.updateViewLayout(this.contentView, layoutParams);
    }
}
