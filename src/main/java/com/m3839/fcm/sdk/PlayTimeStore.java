package com.m3839.fcm.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The limiter's saved state in the app's SharedPreferences: the password, minor mode, and per day
 * (keyed by the "yyyy-MM-dd" date) the remaining seconds and the lock.
 */
public class PlayTimeStore {

    /**
     * Holder idiom: the store is created on the first access to instance.
     */
    public static class InstanceHolder {
        public static final PlayTimeStore instance = new PlayTimeStore();
    }

    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("hykb_fcm_sdk", Context.MODE_PRIVATE);
    }

    public void putPref(Context context, String key, String value) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public String getPref(Context context, String key) {
        // A missing key gives "" rather than null, so callers can call equals on the result.
        return getPrefs(context).getString(key, "");
    }

    public void recordPlayTime(Context context, String date, long remainingSeconds) {
        // One key per day, made from the prefix and the date string, so earlier days remain
        // stored.
        getPrefs(context).edit().putLong("hykb_remaining_" + date, remainingSeconds).apply();
    }

    /**
     * A day with nothing recorded gives 0, which initSDK treats like a used-up remainder.
     */
    public long getRemainingSeconds(Context context, String date) {
        return getPrefs(context).getLong("hykb_remaining_" + date, 0);
    }

    public void setLocked(Context context, String date, boolean locked) {
        getPrefs(context).edit().putBoolean("hykb_locked_" + date, locked).apply();
    }

    public boolean isLocked(Context context, String date) {
        return getPrefs(context).getBoolean("hykb_locked_" + date, false);
    }

    public void setMinorMode(Context context, boolean enabled) {
        getPrefs(context).edit().putBoolean("hykb_minor_mode", enabled).apply();
    }

    /**
     * defValue only applies until setMinorMode has been called once.
     */
    public boolean getMinorMode(Context context, boolean defValue) {
        return getPrefs(context).getBoolean("hykb_minor_mode", defValue);
    }
}
