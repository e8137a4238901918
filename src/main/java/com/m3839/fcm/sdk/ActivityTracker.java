/*
 * Pauses the shared CountdownTimer when the app goes to the background and resumes it when an
 * activity starts again. It also keeps FcmManager's currentActivity pointing at the last resumed
 * host activity. onActivityStopped sets manager.stopped, and only then does the next
 * onActivityStarted act: it clears the flag and resumes the timer unless today is locked. The
 * three SDK activities are never stored as currentActivity, so tips, the floating ball and stored
 * state keep using the host activity.
 */
package com.m3839.fcm.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.m3839.fcm.sdk.internal.ui.HykbContactActivity;
import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;
import com.m3839.fcm.sdk.internal.ui.HykbPasswordActivity;

import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final FcmManager manager;

    public ActivityTracker(FcmManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starts that happen while the app stays in the foreground find stopped false and leave
        // the timer alone.
        if (manager.stopped) {
            // On a locked day the timer stays paused, so no ticks run after the limit has been
            // reached.
            if (!FcmManager.InstanceHolder.instance.isLockedToday()) {
                CountdownTimer.InstanceHolder.instance.setPaused(false);
            }
            manager.stopped = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!HykbContactActivity.class.equals(activity.getClass())
                && !HykbFcmModeActivity.class.equals(activity.getClass())
                && !HykbPasswordActivity.class.equals(activity.getClass())) {
            if (!FcmManager.InstanceHolder.instance.currentActivity.equals(activity)) {
                FcmManager.InstanceHolder.instance.currentActivity = activity;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean isAppIsInBackground = false;
        Logger.log("sdktag", "onActivityStopped");
        ActivityManager am = (ActivityManager) activity
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Above KITKAT_WATCH, the app counts as background unless some process of foreground
        // importance lists this package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            isAppIsInBackground = true;
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : am.getRunningAppProcesses()) {
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = runningAppProcessInfo.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(activity.getPackageName())) {
                            isAppIsInBackground = false;
                        }
                    }
                }
            }
        } else {
            // On older releases, only the package of the most recent task's top activity is
            // compared.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(activity.getPackageName())) {
                isAppIsInBackground = false;
            } else {
                isAppIsInBackground = true;
            }
        }

        // This is the only place stopped becomes true, which arms the resume in onActivityStarted.
        if (isAppIsInBackground) {
            Logger.log("sdktag", "isAppIsInBackground");
            manager.stopped = true;
            CountdownTimer.InstanceHolder.instance.setPaused(true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
