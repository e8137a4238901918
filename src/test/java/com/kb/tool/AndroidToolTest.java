/*
 * Tests AndroidTool.OpenOnHYKB under Robolectric. When the store app's package is installed it
 * opens the game's detail page in that app, and otherwise it opens the web page for the same id.
 * Each test reads the intent that the call started.
 */
package com.kb.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolTest {

    @Before
    public void setUp() {
        // Gives UnityPlayer.currentActivity a live activity before each test, so the call under
        // test has one to start from.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    Intent opened() {
        // Robolectric records each started activity on the application's shadow, and this pops the
        // next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensTheDetailPageInTheStoreApp() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.xmcy.hykb";
        // Registering the package with the shadow package manager makes the store app count as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        AndroidTool.OpenOnHYKB("1234");
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The game id "1234" goes into the gameId query parameter of the app's own URI scheme.
        assertEquals("hykb://openTopic?type=gamedetail&gameId=1234", intent.getDataString());
        assertEquals("com.xmcy.hykb", intent.getPackage());
        // Masking checks only that the new-task flag is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void opensTheWebPageWithoutTheStoreApp() {
        AndroidTool.OpenOnHYKB("1234");
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.3839.com/a/1234.htm", intent.getDataString());
        // No target package here, so the intent can go to any app that handles the web URL.
        assertNull(intent.getPackage());
    }
}
