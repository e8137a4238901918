package com.m3839.fcm.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;

public class HykbFcmSDK {

    public HykbFcmSDK() {
    }

    private static class InstanceHolder {
        public static final HykbFcmSDK instance = new HykbFcmSDK();
    }

    /**
     *单例
     */
    public static HykbFcmSDK getInstance() {
        return HykbFcmSDK.InstanceHolder.instance;
    }

    /**
     * Resets the shared FcmManager and then takes one of three paths: locked for today, minor-mode
     * timer, or the mode dialog.
     */
    public void initSDK(Activity activity, HykbFcmSDKConfig sdkConfig, IHykbFcmListener listener) {
        FcmManager manager = FcmManager.InstanceHolder.instance;
        manager.currentActivity = activity;
        FcmConfig fcmConfig = new FcmConfig();
        // With a null sdkConfig every FcmConfig field keeps its default value.
        if (sdkConfig != null) {
            fcmConfig.workdayLimit = sdkConfig.getNormalPlayTime();
            fcmConfig.holidayLimit = sdkConfig.getHolidayPlayTime();
            fcmConfig.title = sdkConfig.getContact();
            fcmConfig.subtitle = sdkConfig.getDefaultPassword();
            fcmConfig.holidayDates = sdkConfig.getHolidayList();
            fcmConfig.workdayDates = sdkConfig.getWorkdayList();
            fcmConfig.endHour = sdkConfig.getNightStartTime();
            fcmConfig.startHour = sdkConfig.getNightEndTime();
        }
        manager.config = fcmConfig;
        manager.listener = listener;
        FcmConfig config = manager.config;
        // Only an exactly four-character password is stored. Null, empty or any other length
        // stores "3839". This matters when sdkConfig is null, because the getter already applies
        // the same rule.
        PlayTimeStore.InstanceHolder.instance.putPref(activity, "hykb_default_password",
                !TextUtils.isEmpty(config.subtitle) && config.subtitle.length() == 4 ? config.subtitle : "3839");
        TimeRule.InstanceHolder.instance.setRules(config.holidayDates, config.workdayDates, config.getStartTime(), config.getEndTime());
        String title = config.getTitle();
        // A missing contact reports 1003 to the listener, but initialisation still goes on.
        if (TextUtils.isEmpty(title) && listener != null) {
            listener.onFcm(1003, "contact empty");
        }
        manager.showPasswordIfNeeded();

        // When today is locked, no timer and no dialog are started.
        if (FcmManager.InstanceHolder.instance.isLockedToday()) {
            return;
        }
        boolean shouldUp = FcmManager.InstanceHolder.instance.isMinorModeEnabled();
        long remainingSeconds = FcmManager.InstanceHolder.instance.getRemainingSeconds();

        // A positive remainder is passed on as is. Zero or less is passed as -1.
        if (shouldUp && remainingSeconds > 0) {
            FcmManager.InstanceHolder.instance.updateRemainingTime(remainingSeconds);
        } else if (shouldUp) {
            FcmManager.InstanceHolder.instance.updateRemainingTime(-1);
        } else {
            // Minor mode is off, so the mode dialog opens.
            activity.startActivity(new Intent(activity, HykbFcmDialogActivity.class));
        }
    }

    /**
     * 设置是否打印日志
     */
    public void setDebug(boolean isDebug) {
        Logger.debugEnabled = isDebug;
    }

    /**
     * 夜间是否可以玩游戏
     */
    public void setIgnoreNightMode(boolean isIgnore) {
        FcmManager.InstanceHolder.instance.setTimerActive(isIgnore);
    }

    /**
     * 关闭回收资源
     */
    public void destroy() {
        // Floating views and the timer are stopped before activities are finished. tipShown is
        // reset so a later initSDK starts with it cleared.
        FcmManager.InstanceHolder.instance.dismissFloatingBall();
        FcmManager.InstanceHolder.instance.dismissTip();
        CountdownTimer.InstanceHolder.instance.stop();
        ActivityStackManager.getInstance().finishAll();
        FcmManager.InstanceHolder.instance.unregisterLifecycle();
        FcmManager.InstanceHolder.instance.tipShown = false;
    }
}
