/*
 * Checks that only one LaunchActivity is in charge at a time. The first launch starts
 * MainPluginActivity. A second launch finishes itself and starts nothing, and destroying it leaves
 * the game running. Only destroying the first one finishes the game and clears both static
 * instance fields.
 */
package com.m3839.fcm.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launcherStartsTheGameOnceAndClosesItOnDestroy() {
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPluginActivity.class.getName(), started.getComponent().getClassName());
        // The game is built from the intent the launcher started, as the system would do.
        MainPluginActivity game = Robolectric.buildActivity(MainPluginActivity.class, started).setup().get();

        ActivityController<LaunchActivity> second = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(second.get().isFinishing());
        // The second launcher starts no second game.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        second.destroy();
        assertFalse(game.isFinishing());

        first.destroy();
        assertTrue(game.isFinishing());
        assertNull(MainPluginActivity.instance);
        assertNull(LaunchActivity.launchActivity);
    }
}
