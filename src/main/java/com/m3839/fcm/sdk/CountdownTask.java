/*
 * One-second tick of the shared CountdownTimer, posted on its handler and reposting itself while
 * not paused. Each tick checks the play window, reloads the day's allowance when the date changes,
 * and counts remainingTime down and elapsedSeconds up. It also saves the remainder every
 * periodSeconds, fires reminder tips and stops the timer at zero, sending every callback to the
 * listener cast to FcmManager.
 */
package com.m3839.fcm.sdk;

public class CountdownTask implements Runnable {

    public final CountdownTimer timer;

    public CountdownTask(CountdownTimer countdownTimer) {
        this.timer = countdownTimer;
    }

    @Override
    public void run() {
        // A period of zero or less ends ticking; it also keeps the modulo below from dividing by
        // zero.
        if (timer.periodSeconds <= 0) {
            timer.handler.removeCallbacks(timer.tickTask);
            timer.paused = true;
            return;
        }
        // Outside the play window with night mode not ignored, ticking is suspended until
        // setIgnoreNightMode(true) posts it again.
        boolean inTimeWindow = TimeRule.InstanceHolder.instance.isInTimeWindow();
        if (!inTimeWindow) {
            if (timer.listener != null) {
                if (!timer.ignoreNightMode) {
                    timer.suspended = true;
                    ((FcmManager) timer.listener).showNightMode();
                    return;
                }
            }
        }
        String today = TimeRule.InstanceHolder.instance.getToday();
        // On a new date, updateRemainingTime(-1) loads the full daily limit; its start call
        // returns early because running is still set.
        if (!today.equals(timer.lastDate)) {
            if (timer.listener != null) {
                timer.lastDate = today;
                ((FcmManager) timer.listener).updateRemainingTime(-1);
            }
        }

        // -1 means no allowance has been loaded yet, so nothing is counted down.
        if (timer.remainingTime != -1) {
            timer.remainingTime--;
        }
        timer.elapsedSeconds++;

        // With the period of 60 set by updateRemainingTime, the remainder is saved at
        // elapsedSeconds 60, 120, 180 and so on.
        if (timer.elapsedSeconds >= timer.periodSeconds
                && timer.elapsedSeconds % timer.periodSeconds == 0) {
            if (timer.remainingTime > 0) {
                if (timer.listener != null) {
                    ((FcmManager) timer.listener).saveRemainingTime(timer.remainingTime);
                }
            }
        }

        // Thresholds are in seconds; with FcmManager's 900, 600 and 300, a tip shows at exactly
        // 15, 10 or 5 minutes left, and break limits it to one tip per tick even if a value
        // repeats.
        for (int i = 0; i < timer.reminders.size(); i++) {
            Integer seconds = timer.reminders.get(i);
            if (timer.remainingTime == seconds) {
                if (timer.listener != null) {
                    Logger.log("sdktag","倒计时 -->"+timer.remainingTime);
                    ((FcmManager) timer.listener).showMinuteTip(seconds);
                    break;
                }
            }
        }

        // At zero, the final value is saved, which in minor mode locks the day. running is cleared
        // so that a later start posts a new chain.
        if (timer.remainingTime <= 0) {
            if (timer.listener != null) {
                timer.elapsedSeconds = 0;
                ((FcmManager) timer.listener).saveRemainingTime(timer.remainingTime);
                timer.handler.removeCallbacks(timer.tickTask);
                timer.running = false;
                timer.paused = true;
                return;
            }
        }

        Logger.log("sdktag", "currentSecond = " + timer.elapsedSeconds + ",remainingTime = " + timer.remainingTime);
        // A setPaused(true) between ticks ends the chain here.
        if (!timer.paused) {
            timer.handler.postDelayed(this, 1000L);
        }
    }
}
