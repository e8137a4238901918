/*
 * Process-wide countdown state reached through InstanceHolder, whose public fields CountdownTask
 * reads and writes on each tick. start posts the first tick once, and setPaused and stop control
 * the chain. FcmManager, as listener, sets remainingTime and reminders.
 */
package com.m3839.fcm.sdk;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CountdownTimer {

    public Handler handler;
    public boolean paused;
    /**
     * Set by a tick outside the play window; while true, setPaused(false) posts nothing.
     */
    public boolean suspended;
    public boolean ignoreNightMode;
    public int periodSeconds;
    public int elapsedSeconds;
    /**
     * Seconds left today, or -1 until an allowance is loaded.
     */
    public long remainingTime;
    public String lastDate;

    public List<Integer> reminders;

    public boolean running;
    public CountdownListener listener;
    public Runnable tickTask;

    public interface CountdownListener {
    }

    private CountdownTimer() {
        // Bound to the looper of the thread that first touches InstanceHolder, which is where
        // every tick runs.
        this.handler = new Handler();
        this.paused = false;
        this.suspended = false;
        this.ignoreNightMode = false;
        this.elapsedSeconds = 0;
        this.remainingTime = -1;
        this.reminders = new ArrayList<>();
        this.running = false;
        this.tickTask = new CountdownTask(this);
    }

    public static class InstanceHolder {
        public static final CountdownTimer instance = new CountdownTimer();
    }

    public void start(int period) {
        lastDate = TimeRule.InstanceHolder.instance.getToday();
        periodSeconds = period;
        // When already running, only lastDate and periodSeconds change, so repeated calls never
        // post a second tick chain.
        if (running) {
            return;
        }
        handler.post(tickTask);
        running = true;
        paused = false;
    }

    /**
     * Unpausing while suspended posts nothing; setIgnoreNightMode resumes that case.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused && !suspended) {
            handler.post(tickTask);
        }
    }

    public void stop() {
        elapsedSeconds = 0;
        handler.removeCallbacks(tickTask);
        running = false;
    }
}
