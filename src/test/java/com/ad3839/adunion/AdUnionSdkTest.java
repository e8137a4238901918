/*
 * End-to-end tests of AdUnionSdk against a local ConfigServer that serves configurations from stub
 * data files, with a Robolectric activity as host. Each test runs init with an app id and waits
 * for the init result. It then loads and shows ads through the static AdUnionSdk calls and checks
 * the events an AdRecorder collects. Some tests also check state left in ConfigLoader, AdCache and
 * RewardSessionCache.
 */
package com.ad3839.adunion;

import android.app.Activity;
import android.os.Looper;

import app.init.config.ConfigLoader;
import app.nativead.AdCache;
import app.reward.RewardSessionCache;

import com.ad3839.adunion.model.NativeAdSize;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdUnionSdkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ConfigServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, which init reads back with getPort.
        server = ConfigServer.start(0, new File("stubs/configserver/data"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the config URL from the server's port and the app id, then waits for the given init
     * event. The test fails if that event does not come within ten seconds.
     */
    AdRecorder init(ConfigServer server, String appId, String awaited) {
        AdRecorder recorder = new AdRecorder("init");
        AdUnionSdk.init(activity, "http://127.0.0.1:" + server.getPort() + "/config?appId=" + appId, recorder);
        return recorder.await(awaited);
    }

    @Test
    public void initLoadsTheConfigurationAndStartsThePlatforms() {
        init(server, "demo_app", "succeed");
        // The counts and values checked here come from the demo_app stub data.
        assertEquals(3, ConfigLoader.platformDatas.size());
        assertEquals("mtg_key_2002", ConfigLoader.platformDatas.get("2").appSecret);
        assertEquals(2, ConfigLoader.adPositionMetas.get("1_reward_main").positions.size());
        assertEquals("mtg_inter_pl_01", ConfigLoader.adPositionMetas.get("2_interstitial_mtg").positions.get(0).placementId);
    }

    @Test
    public void initReportsTheServersMessageOrAMissingServer() {
        assertTrue(init(server, "nobody", "failed").failure().contains("nobody"));
        // After the stop no server answers that port, so init must report a failure rather than
        // success.
        server.stop();
        assertFalse(init(server, "demo_app", "failed").events.contains("succeed"));
    }

    @Test
    public void rewardVideoFallsBackToTheNextPositionAndShowsOnEachPlatform() {
        init(server, "demo_app", "succeed");
        AdRecorder reward = new AdRecorder("reward");
        AdUnionSdk.loadRewardVideoAd(activity, "reward_main", reward);
        reward.await("loaded");
        // The load must complete without any failure reaching the listener.
        assertNull(reward.failure());
        // Destroying an unrelated ad id must leave the loaded "reward_main" ad in place.
        AdUnionSdk.destroyRewardVideoAd("reward_other");
        AdUnionSdk.showRewardVideoAd(activity, "reward_main");
        // The second show comes while the first is still playing. Its failure is expected at index
        // 1 and removed before the remaining events are compared.
        AdUnionSdk.showRewardVideoAd(activity, "reward_main");
        reward.await("closed");
        assertTrue(reward.events.remove(1).contains("AD not ready now!"));
        assertEquals(Arrays.asList("loaded", "show", "complete", "closed"), reward.events.subList(0, 4));
        // Each of these ids loads and shows once more, covering the other configured platforms.
        for (String adId : new String[]{"reward_gdt", "reward_mtg"}) {
            AdRecorder other = new AdRecorder(adId);
            AdUnionSdk.loadRewardVideoAd(activity, adId, other);
            other.await("loaded");
            AdUnionSdk.showRewardVideoAd(activity, adId);
            other.await("closed");
        }
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnEachPlatform() {
        init(server, "demo_app", "succeed");
        for (String adId : new String[]{"interstitial_main", "interstitial_mtg", "interstitial_tt"}) {
            AdRecorder interstitial = new AdRecorder(adId);
            AdUnionSdk.loadInterstitialAd(activity, adId, interstitial);
            interstitial.await("loaded");
            assertNull(interstitial.failure());
            AdUnionSdk.showInterstitialAd(adId);
            interstitial.await("closed");
        }
        // Showing right after load, before the looper has run, finds no ad ready and must report
        // "AD not ready now!".
        AdRecorder early = new AdRecorder("early");
        AdUnionSdk.loadInterstitialAd(activity, "interstitial_mtg", early);
        AdUnionSdk.showInterstitialAd("interstitial_mtg");
        assertTrue(early.await("failed").failure().contains("AD not ready now!"));
    }

    @Test
    public void nativeAdCarriesItsViewAndIsDroppedOnDestroy() {
        init(server, "demo_app", "succeed");
        AdRecorder nativeAd = new AdRecorder("native");
        AdUnionSdk.loadNativeAd(activity, "native_main", new NativeAdSize(320, 180), nativeAd);
        nativeAd.await("loaded");
        assertNotNull(nativeAd.nativeView);
        AdUnionSdk.destroyNativeAd("native_main");
        // destroyNativeAd must remove the ad's entry, keyed by the ad id, from AdCache.
        assertFalse(AdCache.Holder.INSTANCE.adsByKey.containsKey("native_main"));
    }

    @Test
    public void fullScreenVideoLoadsAfterCachingAndShows() {
        init(server, "demo_app", "succeed");
        AdRecorder video = new AdRecorder("full-screen");
        AdUnionSdk.loadFullScreenVideoAd(activity, "fullscreen_main", 1, video);
        video.await("loaded");
        AdUnionSdk.destroyFullScreenVideoAd("fullscreen_other");
        AdUnionSdk.showFullScreenVideoAd(activity, "fullscreen_main");
        AdUnionSdk.showFullScreenVideoAd(activity, "fullscreen_main");
        video.await("closed");
        // As with reward video, the second show fails while the first plays; the full-screen
        // completion records "complete true".
        assertTrue(video.events.remove(1).contains("AD not ready now!"));
        assertEquals(Arrays.asList("loaded", "show", "complete true", "closed"), video.events.subList(0, 4));
    }

    @Test
    public void unconfiguredAdFailsAndAllFailingPositionsReportOnce() throws Exception {
        AdRecorder missing = new AdRecorder("missing");
        // The failure is checked without await, so it must be reported during the call itself and
        // name the missing id.
        AdUnionSdk.loadRewardVideoAd(activity, "no_such_ad", missing);
        assertTrue(missing.failure().contains("no_such_ad"));

        try (Writer out = new FileWriter(new File(folder.getRoot(), "broken.json"))) {
            // A hand-written config with one platform and one ad whose two positions both have an
            // empty channelPosId.
            out.write("{\"channels\":{\"1\":{\"channelAppId\":\"gdt_app\"}},\"adInfo\":{\"1\":{\"reward_broken\":["
                    + "{\"channel\":\"1\",\"channelPosId\":\"\"},{\"channel\":\"1\",\"channelPosId\":\"\"}]}}}");
        }
        ConfigServer broken = ConfigServer.start(0, folder.getRoot());
        try {
            init(broken, "broken", "succeed");
            AdRecorder reward = new AdRecorder("broken");
            AdUnionSdk.loadRewardVideoAd(activity, "reward_broken", reward);
            reward.await("failed");
            // An extra second of looper time lets any later callback arrive, so the single-event
            // check below would catch a repeated report.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, reward.events.size());
            // After every position has failed, the ad's reward controller reads index 0.
            assertEquals(0, RewardSessionCache.InstanceHolder.instance.controllers.get("reward_broken").index);
        } finally {
            broken.stop();
        }
    }
}
