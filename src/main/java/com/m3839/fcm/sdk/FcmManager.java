/*
 * Runs the daily play limit as a singleton. It loads the allowance into CountdownTimer, receives
 * the timer's tick callbacks, and stores remaining time and the day's lock through PlayTimeStore
 * under today's date. Tips, the floating ball and the password screen all open on currentActivity,
 * which ActivityTracker keeps current. updateRemainingTime starts counting and registers the
 * lifecycle callbacks, while saveRemainingTime runs as time drains and locks the day at zero.
 * Overlays show only in minor mode and inside the play window, unless night mode is ignored.
 */
package com.m3839.fcm.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.m3839.fcm.sdk.internal.ui.HykbPasswordActivity;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FcmManager implements CountdownTimer.CountdownListener {

    /**
     * Receives codes through notifyListener, for example 1002 once counting starts.
     */
    public IHykbFcmListener listener;
    public Activity currentActivity;
    /**
     * Reminder thresholds in seconds, copied into the timer by updateRemainingTime.
     */
    public List<Integer> reminders;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public FcmConfig config;
    /**
     * When true, updateRemainingTime skips the opening tip for a fresh day's allowance.
     */
    public boolean tipShown;
    public boolean stopped;
    /**
     * Set to null by the tip's close and cancel listeners, so the next showTip builds a new
     * window.
     */
    public FloatWindow tipWindow;
    public FloatWindow floatWindow;

    private FcmManager() {
        lifecycleCallbacks = new ActivityTracker(this);
        // CountdownTask casts this listener back to FcmManager for every callback.
        CountdownTimer.InstanceHolder.instance.listener = this;
        reminders = new ArrayList<>();
        reminders.add(900);
        reminders.add(600);
        reminders.add(300);
    }

    public static class InstanceHolder {
        public static final FcmManager instance = new FcmManager();
    }

    public void notifyListener(int code, String message) {
        if (listener != null) {
            listener.onFcm(code, message);
        }
    }

    /**
     * Created lazily so that getters never see null; its empty fields then fall back to the
     * defaults.
     */
    public final FcmConfig getConfig() {
        if (config == null) {
            config = new FcmConfig();
        }
        return config;
    }

    public String getContact() {
        return getConfig().getContact();
    }

    /**
     * While night mode is ignored, tips may show outside the play window; turning it on clears
     * suspension and posts a tick.
     */
    public void setIgnoreNightMode(boolean ignore) {
        CountdownTimer.InstanceHolder.instance.ignoreNightMode = ignore;
        if (ignore) {
            CountdownTimer.InstanceHolder.instance.suspended = false;
            CountdownTimer.InstanceHolder.instance.handler.post(CountdownTimer.InstanceHolder.instance.tickTask);
        }
    }

    public void saveRemainingTime(long remainingTime) {
        String today = TimeRule.InstanceHolder.instance.getToday();
        // Stored under today's date, so the next day reads its own entry.
        PlayTimeStore.InstanceHolder.instance.recordPlayTime(this.currentActivity, today, remainingTime);
        boolean isMinor = isMinorModeEnabled();
        // At zero or below in minor mode, the ball is removed, the day is locked and the password
        // screen opens, with the limit in hours in its text.
        if (remainingTime <= 0) {
            if (isMinor) {
                dismissFloatingBall();
                PlayTimeStore.InstanceHolder.instance.setLocked(this.currentActivity, today, true);
                String content = String.format("今日你已累计使用%s小时。根据青少年模式规则，今日无法继续使用，或由监护人输入密码后继续使用，合理安排使用时间。", getLimitHours());
                HykbPasswordActivity.start(this.currentActivity, "continue_fcm", "输入青少年模式密码", content, "立即验证", "");
            }
        }
    }

    public void updateRemainingTime(long remainingTime) {
        // Minor mode is stored as on before anything else, which is what lets showTip and
        // showFloatingBall act.
        PlayTimeStore.InstanceHolder.instance.setMinorMode(this.currentActivity, true);
        // Zero or less, including the -1 a tick passes on a date change, means a fresh day: the
        // hour limit becomes seconds, for example 1.5 hours on a workday gives 5400.
        if (remainingTime <= 0) {
            long limitSeconds = (long) (getLimitHours() * 3600);
            CountdownTimer.InstanceHolder.instance.remainingTime = limitSeconds;
            if (this.reminders != null) {
                // Appended rather than replaced, so each call adds another copy of the thresholds
                // to the timer's list.
                CountdownTimer.InstanceHolder.instance.reminders.addAll(this.reminders);
            }
            String today = TimeRule.InstanceHolder.instance.getToday();
            PlayTimeStore.InstanceHolder.instance.recordPlayTime(this.currentActivity, today, limitSeconds);

            if (!tipShown) {
                // Over one hour, the tip shows the float limit in hours, such as 1.5; exactly 3600
                // seconds shows 60 minutes instead.
                if (limitSeconds > 3600) {
                    showTip(String.format("今日剩余游戏时长：%s小时", getLimitHours()));
                } else {
                    showTip(String.format("今日剩余游戏时长：%s分钟", toMinutes(limitSeconds)));
                }
            }
        } else {
            // A positive stored remainder resumes where the day left off.
            CountdownTimer.InstanceHolder.instance.remainingTime = remainingTime;
            if (this.reminders != null) {
                CountdownTimer.InstanceHolder.instance.reminders.addAll(this.reminders);
            }
            // Whole hours print as integers; otherwise one decimal is rounded half up, so 5400
            // gives 1.5 and 4000 gives 1.1.
            if (remainingTime > 3600) {
                if (remainingTime % 3600 == 0) {
                    showTip(String.format("今日剩余游戏时长：%s小时", remainingTime / 3600));
                } else {
                    DecimalFormat df = new DecimalFormat("#.0");
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    String format = df.format(remainingTime * 1.0f / 3600);
                    showTip(String.format("今日剩余游戏时长：%s小时", format));
                }
            } else {
                showTip(String.format("今日剩余游戏时长：%s分钟", toMinutes(remainingTime)));
            }
        }
        // Sets the save period to 60 seconds; a timer that is already running only gets the new
        // period and date.
        CountdownTimer.InstanceHolder.instance.start(60);
        // Unregistered first so that repeated calls leave one registration.
        unregisterLifecycle();
        // The Application is reached through currentActivity, so without one no callbacks are
        // registered.
        if (this.currentActivity != null) {
            this.currentActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        notifyListener(1002, "open fcm");
    }

    /**
     * Rounds down to whole minutes but never returns 0: 0 and 59 seconds give 1, 119 gives 1, and
     * 120 gives 2.
     */
    public int toMinutes(long remainingTime) {
        if (remainingTime < 60) {
            return 1;
        }
        return (int) (remainingTime / 60);
    }

    public boolean isLockedToday() {
        String today = TimeRule.InstanceHolder.instance.getToday();
        return PlayTimeStore.InstanceHolder.instance.isLocked(this.currentActivity, today);
    }

    public boolean isMinorModeEnabled() {
        return PlayTimeStore.InstanceHolder.instance.getMinorMode(this.currentActivity, false);
    }

    public float getHolidayLimit() {
        float result = getConfig().holidayLimit;
        // A zero or negative configured limit falls back to 3 hours on rest days.
        return result <= 0 ? 3.0f : result;
    }

    public int getStartHour() {
        // Takes the hour from FcmConfig's "H:00:00" text, giving 8 by default.
        return TimeRule.InstanceHolder.instance.parseHour(getConfig().getStartTime());
    }

    public int getEndHour() {
        return TimeRule.InstanceHolder.instance.parseHour(getConfig().getEndTime());
    }

    public float getWorkdayLimit() {
        float result = getConfig().workdayLimit;
        // A zero or negative configured limit falls back to 1.5 hours on workdays.
        return result <= 0 ? 1.5f : result;
    }

    public long getRemainingSeconds() {
        String today = TimeRule.InstanceHolder.instance.getToday();
        return PlayTimeStore.InstanceHolder.instance.getRemainingSeconds(this.currentActivity, today);
    }

    public float getLimitHours() {
        float limitHours;
        // Rest days come from TimeRule, including its exception date lists.
        boolean isRest = TimeRule.InstanceHolder.instance.isRestDay();
        if (isRest) {
            limitHours = getHolidayLimit();
        } else {
            limitHours = getWorkdayLimit();
        }
        return limitHours;
    }

    /**
     * Shown only in minor mode and never while isNightModeTime holds. A kept tipWindow is reused with
     * new text.
     */
    public void showTip(String tips) {
        if (!isMinorModeEnabled()) {
            return;
        }

        if (isNightModeTime()) {
            return;
        }

        if (this.tipWindow != null) {
            this.tipWindow.setText(ResourceUtil.getId(this.currentActivity, "tv_tip"), tips);
            // A reused window gets CloseCallback, which does the same as TipCancelListener.
            this.tipWindow.cancelCallback = new CloseCallback(this);
            this.tipWindow.show();
            return;
        }

        FloatWindow window = new FloatWindow(this.currentActivity);
        // The timeout is the delay used when a DismissRunnable is posted with the window's cancel
        // callback.
        window.timeout = 3000;
        if (window.showing && window.timeout != 0) {
            FloatWindow.handler.removeCallbacksAndMessages(window);
            window.postDelayed(new DismissRunnable(window, window.cancelCallback), window.timeout);
        }
        window.cancelCallback = new TipCancelListener(this);
        FloatWindow countDownWindow = window.setContentView(ResourceUtil.getLayout(this.currentActivity, "hykb_float_count_down"));
        Context context = this.currentActivity;
        int screenWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
        } else {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        // Moves the window left by half the screen width, for example -540 on a 1080-pixel
        // display; updateLayout applies it at once only if the window is already showing.
        countDownWindow.layoutParams.x = -screenWidth / 2;
        if (countDownWindow.showing) {
            countDownWindow.updateLayout();
        }
        // Lifts the window by a quarter of the status bar height.
        countDownWindow.layoutParams.y = -ResourceUtil.getStatusBarHeight(this.currentActivity) / 4;
        if (countDownWindow.showing) {
            countDownWindow.updateLayout();
        }
        // The built window is kept so later showTip calls reuse it and dismissTip can close it.
        this.tipWindow = countDownWindow
                .setText(ResourceUtil.getId(this.currentActivity, "tv_tip"), tips)
                .setOnClickListener(ResourceUtil.getId(this.currentActivity, "iv_close"),
                        new TipClickListener(this))
                .show();
    }

    public void dismissTip() {
        if (this.tipWindow != null) {
            this.tipWindow.dismiss();
            // Clearing the reference makes the next showTip build a fresh window.
            this.tipWindow = null;
        }
    }

    public void dismissFloatingBall() {
        if (floatWindow != null) {
            floatWindow.dismiss();
            floatWindow = null;
        }
    }

    /**
     * True means outside the play window with night mode not ignored; callers then show no overlay.
     */
    public boolean isNightModeTime() {
        boolean inTimeWindow = TimeRule.InstanceHolder.instance.isInTimeWindow();
        boolean ignoreNightMode = CountdownTimer.InstanceHolder.instance.ignoreNightMode;
        if (!inTimeWindow && !ignoreNightMode) {
            return true;
        }
        return false;
    }

    public void showMinuteTip(Integer seconds) {
        // 600 seconds give 10.
        long minutes = seconds / 60L;
        showTip(String.format("今日剩余游戏时长：%s分钟", minutes));
    }

    public void showNightMode() {
        Logger.log("sdktag", "onNightMode ");
        NightModeOpener openTask = new NightModeOpener(this);
        // Runs 500 ms later on the main handler, where NightModeOpener removes both overlays
        // before opening the mode screen.
        MainHandler.mainHandler.postDelayed(openTask, 500);
    }

    public void resetToday() {
        String today = TimeRule.InstanceHolder.instance.getToday();
        // Clears only today's lock; the stored remaining time stays as it is.
        PlayTimeStore.InstanceHolder.instance.setLocked(currentActivity, today, false);
    }

    public void refreshTip() {
        // Uses the stored remainder with the same hour and minute formatting as
        // updateRemainingTime, without touching the timer.
        long remainingSeconds = getRemainingSeconds();
        if (remainingSeconds > 3600) {
            if (remainingSeconds % 3600 == 0) {
                showTip(String.format("今日剩余游戏时长：%s小时", remainingSeconds / 3600));
            } else {
                DecimalFormat df = new DecimalFormat("#.0");
                df.setRoundingMode(RoundingMode.HALF_UP);
                String format = df.format(remainingSeconds * 1.0f / 3600);
                showTip(String.format("今日剩余游戏时长：%s小时", format));
            }
        } else {
            showTip(String.format("今日剩余游戏时长：%s分钟", toMinutes(remainingSeconds)));
        }
        this.tipShown = false;
    }

    public void showFloatingBall() {
        if (!isMinorModeEnabled()) {
            return;
        }

        if (isNightModeTime()) {
            return;
        }

        // A visible ball is only laid out again, a hidden kept one is shown again with its title,
        // and a new one is built only when none exists.
        if (floatWindow != null && this.floatWindow.showing) {
            this.floatWindow.updateLayout();
            return;
        }

        if (floatWindow != null) {
            floatWindow.setText(ResourceUtil.getId(currentActivity, "tv_title"), "青少年模式");
            this.floatWindow.show();
            return;
        }

        FloatWindow window = new FloatWindow(currentActivity);
        // Negative status bar height plus 18 dp rounded to pixels; at density 3.0, 18 × 3.0 + 0.5
        // gives 54.
        window.layoutParams.y = -ResourceUtil.getStatusBarHeight(currentActivity) +
                (int) (18 * currentActivity.getResources().getDisplayMetrics().density + 0.5f);
        if (window.showing) {
            window.updateLayout();
        }
        floatWindow = window
                .setContentView(ResourceUtil.getLayout(currentActivity, "hykb_float_fcm"))
                .setText(ResourceUtil.getId(currentActivity, "tv_title"), "青少年模式")
                .setOnClickListener(ResourceUtil.getId(currentActivity, "ll_fcm"),
                        new FloatClickListener(this))
                .show();

    }

    public final void unregisterLifecycle() {
        // The Application is reached through currentActivity, so this does nothing without one.
        if (this.currentActivity != null) {
            this.currentActivity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public void showPasswordIfNeeded() {
        // Opens the password screen only when today's lock is stored, with the same text
        // saveRemainingTime uses.
        if (InstanceHolder.instance.isLockedToday()) {
            String content = String.format("今日你已累计使用%s小时。根据青少年模式规则，今日无法继续使用，或由监护人输入密码后继续使用，合理安排使用时间。",
                    getLimitHours());
            HykbPasswordActivity.start(this.currentActivity,
                    "continue_fcm", "输入青少年模式密码",
                    content, "立即验证", "");
        }
    }
}
