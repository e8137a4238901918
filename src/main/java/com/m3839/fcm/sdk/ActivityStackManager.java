package com.m3839.fcm.sdk;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理器。
 * <p>
 * 该类采用单例模式实现，使用栈结构保存当前启动的 Activity，
 * 支持按照类型或指定实例对 Activity 进行关闭操作。
 */
public class ActivityStackManager {
    /**
     * volatile makes double-checked locking publish a fully constructed instance.
     */
    public volatile static ActivityStackManager instance;

    public Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭指定的 Activity 并从栈中移除。
     *
     * @param activity 目标 Activity 实例
     */
    public void finishActivity(Activity activity) {
        // Null and untracked activities are ignored. Tracked ones are removed before finish().
        if (activity != null && activities.contains(activity)) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭栈中所有未结束的 Activity，并清空栈。
     */
    public void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped so finish() is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 只保留指定类型的 Activity，其余全部关闭。
     *
     * @param clazz 要保留的 Activity Class 对象
     */
    public void keepOnly(Class clazz) {
        // Any exception silently ends the loop, leaving the stack partly popped.
        try {
            Stack<Activity> keep = new Stack<>();
            // Only an exact class match is kept; subclasses are finished. Every match stays, in
            // its order on the stack.
            while (activities.size() > 0) {
                Activity activity = activities.pop();
                if (!activity.getClass().equals(clazz)) {
                    activity.finish();
                } else {
                    keep.add(0, activity);
                }
            }
            activities.addAll(keep);
        } catch (Exception e) {
        }
    }
}
