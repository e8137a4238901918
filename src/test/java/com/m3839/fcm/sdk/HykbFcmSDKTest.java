/*
 * Drives the play-time limiter through HykbFcmSDK as a game would: init with a config, the opening
 * dialog, the countdown and its tip, the password, contact and mode screens, the floating ball,
 * night mode, backgrounding and destroy. The test class itself is the listener and records every
 * code it receives. Time moves only when the Robolectric main looper idles, and each screen is
 * built from the intent the step before it started, so the steps in a test must run in the order
 * shown. FcmManager and CountdownTimer are singletons that every test reads directly, so setUp
 * resets their flags and tearDown destroys the SDK.
 */
package com.m3839.fcm.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.m3839.fcm.sdk.internal.ui.HykbContactActivity;
import com.m3839.fcm.sdk.internal.ui.HykbFcmDialogActivity;
import com.m3839.fcm.sdk.internal.ui.HykbFcmModeActivity;
import com.m3839.fcm.sdk.internal.ui.HykbPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The limiter as a game drives it. Rest/work day comes from the config's date lists holding today,
 * the play window from the night hours: "24"/"0" is always open, "0"/"0" always closed.
 */
@RunWith(RobolectricTestRunner.class)
public class HykbFcmSDKTest implements IHykbFcmListener {
    final FcmManager manager = FcmManager.InstanceHolder.instance;
    final CountdownTimer timer = CountdownTimer.InstanceHolder.instance;
    /**
     * Codes in the order onFcm received them, which some tests assert exactly.
     */
    final List<Integer> codes = new ArrayList<>();
    /**
     * The controller is kept, not only the activity, so the background test can pause, stop and
     * restart the host.
     */
    ActivityController<Activity> host;

    @Override
    public void onFcm(int code, String message) {
        codes.add(code);
    }

    @Before
    public void setUp() {
        // The singletons outlive a test: clear what an earlier one may have left set.
        timer.suspended = false;
        timer.ignoreNightMode = false;
        manager.stopped = false;
        host = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        // Stops the timer and removes the windows, so nothing keeps running into the next test.
        HykbFcmSDK.getInstance().destroy();
    }

    /**
     * Today's date goes into the holiday list for a rest day or the workday list otherwise, and
     * the other list gets a past date. For example, config(true, "24") makes today a holiday with
     * the play window always open.
     */
    HykbFcmSDKConfig.Builder config(boolean restDay, String nightStart) {
        List<String> today = Collections.singletonList(TimeRule.InstanceHolder.instance.getToday());
        List<String> other = Collections.singletonList("2000-01-01");
        return new HykbFcmSDKConfig.Builder().setContact("QQ 10001")
                .setHolidayList(restDay ? today : other).setWorkdayList(restDay ? other : today)
                .setNightStartTime(nightStart).setNightEndTime("0");
    }

    void init(HykbFcmSDKConfig.Builder config) {
        HykbFcmSDK.getInstance().initSDK(host.get(), config.build(), this);
    }

    /** Minor mode on through the dialog, as a player does it. */
    void open(HykbFcmSDKConfig.Builder config) {
        init(config);
        // init has already started the dialog, so the test launches it from that intent and taps
        // the open button.
        launch(HykbFcmDialogActivity.class).findViewById(R.id.tv_open_fcm).performClick();
    }

    Intent next() {
        // Returns null when nothing more was started, which tests use to show that no further
        // screen opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    <T extends Activity> T launch(Class<T> screen) {
        Intent intent = next();
        // Fails unless the next started activity is the expected screen. The screen is then built
        // from that intent, so its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    void idle(int seconds) {
        // Runs every main-looper task that falls due within the given seconds, and this is the
        // only way the countdown advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(HykbPasswordActivity screen, String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            // Finds keys on the password keyboard by their label text and clicks the first match.
            HykbPasswordActivity.getKeyboard(screen).findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    String tip() {
        return ((TextView) manager.tipWindow.findView(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void dialogTurnsMinorModeOn() {
        init(config(true, "24").setHolidayPlayTime(2).setContact(""));
        HykbFcmDialogActivity dialog = launch(HykbFcmDialogActivity.class);
        // The dialog text states the 2-hour holiday allowance set above as "2.0".
        assertTrue(text(dialog, R.id.tv_content).contains("法定节假日每日可游戏2.0小时"));
        dialog.findViewById(R.id.tv_open_fcm).performClick();
        assertTrue(manager.isMinorModeEnabled());
        // Turning minor mode on sends two codes, and the test expects them in this order.
        assertEquals(Arrays.asList(1003, 1002), codes);
        assertTrue(dialog.isFinishing());
        assertTrue(manager.tipWindow.showing);
        assertEquals("今日剩余游戏时长：2.0小时", tip());
        idle(2);
        // 600 seconds is 10 minutes, which is the minute figure the tip is expected to show.
        manager.showMinuteTip(600);
        idle(2);
        assertEquals("今日剩余游戏时长：10分钟", tip());

        manager.config = null;
        // With no config at all, the remaining time falls back to 3 hours, that is 10800 seconds.
        manager.updateRemainingTime(0);
        assertEquals(3 * 3600, timer.remainingTime);
    }

    @Test
    public void countdownRemindsThenLocksTheDay() {
        // 0.3 hours is 1080 seconds. After 180 seconds of idling, 900 seconds are left, shown as
        // 15 minutes. The next 900 seconds of idling use up the day.
        open(config(false, "24").setNormalPlayTime(0.3f));
        idle(180);
        assertEquals("今日剩余游戏时长：15分钟", tip());
        idle(900);
        assertTrue(manager.isLockedToday());
        assertEquals("continue_fcm", launch(HykbPasswordActivity.class).action);
        // Starting the SDK again on a locked day goes straight back to the password screen, starts
        // nothing after it and leaves the timer stopped.
        init(config(false, "24"));
        assertEquals("continue_fcm", launch(HykbPasswordActivity.class).action);
        assertNull(next());
        assertFalse(timer.running);
    }

    @Test
    public void passwordScreenOnLockedDay() {
        // 0.001 hours is about 3.6 seconds, and the test expects the lock screen after three
        // seconds of idling.
        open(config(false, "24").setNormalPlayTime(0.001f).setDefaultPassword("2580"));
        idle(3);
        HykbPasswordActivity screen = launch(HykbPasswordActivity.class);
        // On the lock screen the close icon is hidden, so the only ways out are a password or
        // leaving the game.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_close).getVisibility());
        screen.findViewById(R.id.et_password).performClick();
        assertEquals(View.VISIBLE, HykbPasswordActivity.getKeyboard(screen).getVisibility());
        // Pressing the delete key after "7" leaves "383". Three digits keep the confirm button
        // disabled, and the "9" then makes "3839", which does not match the configured 2580.
        type(screen, "7", "删除", "3", "8", "3");
        assertFalse(screen.findViewById(R.id.btn_sure).isEnabled());
        type(screen, "9");
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals("密码错误，请重新输入", text(screen, R.id.tv_tip));
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_get_password).performClick();
        HykbContactActivity contact = launch(HykbContactActivity.class);
        assertEquals("QQ 10001", text(contact, R.id.tv_content));
        // Leaving the game ends with code 1000 and closes the contact screen as well as the
        // password screen.
        screen.findViewById(R.id.tv_exit_game).performClick();
        assertEquals(Integer.valueOf(1000), codes.get(codes.size() - 1));
        assertTrue(screen.isFinishing() && contact.isFinishing());

        // The same intent rebuilds the lock screen, as when the player comes back to it.
        screen = Robolectric.buildActivity(HykbPasswordActivity.class, screen.getIntent()).setup().get();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // The default password set in the config unlocks the day and closes the screen.
        type(screen, "2", "5", "8", "0");
        screen.findViewById(R.id.btn_sure).performClick();
        assertFalse(manager.isLockedToday());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void floatingBallLeadsToClosingMinorMode() {
        open(config(false, "24"));
        idle(4);
        // After four seconds the tip window is gone and only the floating ball is left.
        assertNull(manager.tipWindow);
        manager.floatWindow.findView(R.id.ll_fcm).performClick();
        HykbFcmModeActivity mode = launch(HykbFcmModeActivity.class);
        assertEquals("青少年模式已开启", text(mode, R.id.tv_fcm));
        mode.findViewById(R.id.tv_close_fcm).performClick();
        HykbPasswordActivity screen = launch(HykbPasswordActivity.class);
        assertEquals("close_fcm", screen.action);
        // When closing minor mode, the leave-game button is hidden, unlike on the lock screen.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_exit_game).getVisibility());
        // With no default password in the config, "3839" is accepted here.
        type(screen, "3", "8", "3", "9");
        screen.findViewById(R.id.btn_sure).performClick();
        assertFalse(manager.isMinorModeEnabled());
        assertFalse(timer.running);
        assertNull(manager.tipWindow);
        assertNull(manager.floatWindow);
        assertTrue(mode.isFinishing() && screen.isFinishing());
    }

    @Test
    public void nightModeScreenUnlessIgnored() {
        // A night start of "0" keeps play closed all day, so the night screen appears after one
        // second.
        open(config(false, "0"));
        idle(1);
        HykbFcmModeActivity night = launch(HykbFcmModeActivity.class);
        assertTrue(text(night, R.id.tv_detail).contains("每日0时至次日0时无法进行游戏"));
        assertEquals(View.GONE, night.findViewById(R.id.iv_close).getVisibility());
        night.onBackPressed();
        assertFalse(night.isFinishing());
        night.findViewById(R.id.tv_exit_game).performClick();
        assertEquals(Integer.valueOf(1000), codes.get(codes.size() - 1));
        assertTrue(night.isFinishing());

        long left = timer.remainingTime;
        // Once night mode is ignored the countdown runs again. Ten seconds of idling are expected
        // to take 11 off, and no new night screen opens.
        HykbFcmSDK.getInstance().setIgnoreNightMode(true);
        idle(10);
        assertEquals(left - 11, timer.remainingTime);
        assertNull(next());

        // Only the last rule is set, to "22:00:00", and the test expects this to put the current
        // time outside the play window.
        TimeRule.InstanceHolder.instance.setRules(null, null, null, "22:00:00");
        assertFalse(TimeRule.InstanceHolder.instance.isInTimeWindow());
    }

    @Test
    public void backgroundPausesAndDestroyCleansUp() {
        open(config(false, "24"));
        idle(4);
        ActivityManager.RunningAppProcessInfo cached = new ActivityManager.RunningAppProcessInfo();
        cached.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Reporting the app's process as cached makes it look like it is running in the
        // background.
        shadowOf((ActivityManager) host.get().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(cached));
        // While the host is stopped, the remaining time stays the same.
        host.pause().stop();
        idle(1);
        long left = timer.remainingTime;
        idle(10);
        assertEquals(left, timer.remainingTime);
        // Back in the foreground the countdown resumes: 10 seconds of idling take 11 off, as in
        // the night-mode test.
        host.restart().resume();
        idle(10);
        assertEquals(left - 11, timer.remainingTime);

        manager.floatWindow.findView(R.id.ll_fcm).performClick();
        HykbFcmModeActivity mode = launch(HykbFcmModeActivity.class);
        // destroy also finishes the mode screen that is open, as well as removing both windows and
        // stopping the timer.
        HykbFcmSDK.getInstance().destroy();
        assertNull(manager.tipWindow);
        assertNull(manager.floatWindow);
        assertFalse(timer.running);
        assertTrue(mode.isFinishing());
    }
}
