/*
 * Runs the host's steps as one Robolectric test against a local configuration server that serves
 * files from a data folder. The launcher's started intent becomes the game activity, and after
 * that UnityPlayer.currentActivity is the activity handed to both SDKs. Each AdRecorder is named
 * after one ad flow, and each load is followed by await on its recorder for the named event before
 * the matching show, so every ad is shown only after it reported loaded. The server is stopped
 * whatever happens.
 */
package example;

import android.app.Activity;

import com.ad3839.adunion.AdRecorder;
import com.ad3839.adunion.AdUnionSdk;
import com.ad3839.adunion.model.NativeAdSize;
import com.m3839.fcm.sdk.HykbFcmSDK;
import com.m3839.fcm.sdk.HykbFcmSDKConfig;
import com.m3839.fcm.sdk.IHykbFcmListener;
import com.m3839.fcm.sdk.LaunchActivity;
import com.m3839.fcm.sdk.MainPluginActivity;
import com.unity3d.player.UnityPlayer;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the Unity game's part, and no more: starts the configuration server stand-in, launches the
 * plug-in's activities, starts the play-time limiter and the ad layer, then loads and shows one ad of
 * each type, printing every callback. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Port 0, and the init URL below is built from server.getPort(), not from a fixed number.
        ConfigServer server = ConfigServer.start(0, new File("stubs/configserver/data"));
        try {
            Robolectric.buildActivity(LaunchActivity.class).setup();
            // Without this intent the game activity would not be the one the launcher asked for.
            Robolectric.buildActivity(MainPluginActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            // Read after the game activity's setup, and used as the host activity for the rest of
            // the run.
            Activity game = UnityPlayer.currentActivity;
            System.out.println("game activity: " + game);

            HykbFcmSDK.getInstance().initSDK(game,
                    new HykbFcmSDKConfig.Builder().setContact("客服QQ：10000").build(),
                    new IHykbFcmListener() {
                        @Override
                        public void onFcm(int code, String message) {
                            System.out.println("fcm: " + code + " " + message);
                        }
                    });

            AdRecorder init = new AdRecorder("init");
            // The local port and the appId query parameter form the configuration URL, and ad
            // loads wait until init reports success.
            AdUnionSdk.init(game, "http://127.0.0.1:" + server.getPort() + "/config?appId=demo_app", init);
            init.await("succeed");

            AdRecorder reward = new AdRecorder("reward video");
            AdUnionSdk.loadRewardVideoAd(game, "reward_main", reward);
            reward.await("loaded");
            AdUnionSdk.showRewardVideoAd(game, "reward_main");
            reward.await("closed");

            AdRecorder interstitial = new AdRecorder("interstitial");
            AdUnionSdk.loadInterstitialAd(game, "interstitial_main", interstitial);
            interstitial.await("loaded");
            // The interstitial show call takes no activity, unlike the reward and full-screen
            // shows.
            AdUnionSdk.showInterstitialAd("interstitial_main");
            interstitial.await("closed");

            AdRecorder nativeAd = new AdRecorder("native");
            // The native ad is requested at 320 by 180 and only loaded; its view is printed
            // instead of shown.
            AdUnionSdk.loadNativeAd(game, "native_main", new NativeAdSize(320, 180), nativeAd);
            nativeAd.await("loaded");
            System.out.println("native: view " + nativeAd.nativeView);

            AdRecorder video = new AdRecorder("full-screen video");
            AdUnionSdk.loadFullScreenVideoAd(game, "fullscreen_main", 1, video);
            video.await("loaded");
            AdUnionSdk.showFullScreenVideoAd(game, "fullscreen_main");
            video.await("closed");
        } finally {
            // In finally, so the server is stopped even when a call or a wait throws.
            server.stop();
        }
    }
}
