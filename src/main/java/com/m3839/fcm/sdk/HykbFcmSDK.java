/*
 * Entry point of the SDK. initSDK copies the caller's config into an FcmConfig on the FcmManager
 * singleton and stores the activity and listener there. It then saves a default password to
 * preferences, loads the date and hour rules into TimeRule, and decides what comes next. That is
 * nothing more if today is locked, a remaining-time update if minor mode is on, and otherwise
 * HykbFcmDialogActivity. destroy tears down the floating views, the countdown, the activity stack
 * and lifecycle registration.
 */
package com.m3839.fcm.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;

public class HykbFcmSDK {

    public HykbFcmSDK() {
    }

    /**
     * The JVM initialises this holder on the first getInstance call, giving one lazily created
     * instance without locking.
     */
    private static class InstanceHolder {
        public static final HykbFcmSDK instance = new HykbFcmSDK();
    }

    /**
     *单例
     */
    public static HykbFcmSDK getInstance() {
        return HykbFcmSDK.InstanceHolder.instance;
    }

    public void initSDK(Activity activity, HykbFcmSDKConfig sdkConfig, IHykbFcmListener listener) {
        FcmManager manager = FcmManager.InstanceHolder.instance;
        manager.currentActivity = activity;
        FcmConfig fcmConfig = new FcmConfig();
        // A null sdkConfig leaves every FcmConfig field at its default.
        if (sdkConfig != null) {
            fcmConfig.workdayLimit = sdkConfig.getNormalPlayTime();
            fcmConfig.holidayLimit = sdkConfig.getHolidayPlayTime();
            fcmConfig.contact = sdkConfig.getContact();
            fcmConfig.defaultPassword = sdkConfig.getDefaultPassword();
            fcmConfig.holidayDates = sdkConfig.getHolidayList();
            fcmConfig.workdayDates = sdkConfig.getWorkdayList();
            fcmConfig.endHour = sdkConfig.getNightStartTime();
            fcmConfig.startHour = sdkConfig.getNightEndTime();
        }
        manager.config = fcmConfig;
        manager.listener = listener;
        // Uses the same four-character rule as HykbFcmSDKConfig.getDefaultPassword, which here
        // also covers a null sdkConfig. For example, "12" or an unset value saves "3839".
        PlayTimeStore.InstanceHolder.instance.putPref(activity, "hykb_default_password",
                !TextUtils.isEmpty(fcmConfig.defaultPassword) && fcmConfig.defaultPassword.length() == 4 ? fcmConfig.defaultPassword : "3839");
        TimeRule.InstanceHolder.instance.setRules(fcmConfig.holidayDates, fcmConfig.workdayDates, fcmConfig.getStartTime(), fcmConfig.getEndTime());
        String contact = fcmConfig.getContact();
        // Code 1003 reports a missing contact, but initialisation continues.
        if (TextUtils.isEmpty(contact) && listener != null) {
            listener.onFcm(1003, "contact empty");
        }
        // Runs before the lock check, so it is reached even on a locked day.
        manager.showPasswordIfNeeded();

        if (FcmManager.InstanceHolder.instance.isLockedToday()) {
            return;
        }
        boolean minorMode = FcmManager.InstanceHolder.instance.isMinorModeEnabled();
        long remainingSeconds = FcmManager.InstanceHolder.instance.getRemainingSeconds();

        // Minor mode with 1800 seconds left passes 1800. Minor mode with 0 or fewer passes -1.
        // With minor mode off, the dialog activity starts from the caller's activity.
        if (minorMode && remainingSeconds > 0) {
            FcmManager.InstanceHolder.instance.updateRemainingTime(remainingSeconds);
        } else if (minorMode) {
            FcmManager.InstanceHolder.instance.updateRemainingTime(-1);
        } else {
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
        FcmManager.InstanceHolder.instance.setIgnoreNightMode(isIgnore);
    }

    /**
     * 关闭回收资源
     */
    public void destroy() {
        FcmManager.InstanceHolder.instance.dismissFloatingBall();
        FcmManager.InstanceHolder.instance.dismissTip();
        CountdownTimer.InstanceHolder.instance.stop();
        ActivityStackManager.getInstance().finishAll();
        FcmManager.InstanceHolder.instance.unregisterLifecycle();
        // Clearing the flag lets a later session start with tipShown false.
        FcmManager.InstanceHolder.instance.tipShown = false;
    }
}
