/*
 * Test listener for the init result and every ad type. Each callback becomes a short event string
 * in one list, so tests can wait for events and compare sequences across ad types. Callbacks with
 * the same meaning share a string: every click is "clicked" and every failure starts with
 * "failed". await drives the Robolectric main looper until a matching event arrives.
 */
package com.ad3839.adunion;

import android.os.Looper;
import android.view.View;

import com.ad3839.adunion.listener.HykbAdInitListener;
import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;
import com.ad3839.adunion.listener.HykbInterstitialAdListener;
import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Listener of every ad type that prints and records each callback it gets. */
public class AdRecorder implements HykbAdInitListener, HykbRewardVideoAdListener, HykbInterstitialAdListener,
        HykbNativeAdListener, HykbFullScreenVideoAdListener {
    public final String name;
    public final List<String> events = new ArrayList<>();
    /**
     * Set by onNativeAdLoaded before "loaded" is recorded, so a test that waited for "loaded" can
     * read it.
     */
    public View nativeView;

    public AdRecorder(String name) {
        this.name = name;
    }

    void on(String event) {
        System.out.println(name + ": " + event);
        events.add(event);
    }

    /** Runs the main looper until the event has arrived, for at most ten seconds. */
    public AdRecorder await(String event) {
        long end = System.currentTimeMillis() + 10000;
        // has matches by prefix, so awaiting "failed" accepts "failed: " followed by any message.
        while (!has(event)) {
            if (System.currentTimeMillis() > end) fail(name + " got " + events + ", not " + event);
            // Idling advances looper time by 50 ms, so delayed posts also run; the brief real
            // sleep gives other threads time between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return this;
    }

    boolean has(String prefix) {
        for (String e : events) if (e.startsWith(prefix)) return true;
        return false;
    }

    public String failure() {
        // Returns the first failure in arrival order, or null when there is none.
        for (String e : events) if (e.startsWith("failed")) return e;
        return null;
    }

    @Override public void onSucceed() { on("succeed"); }
    @Override public void onFailed(String message) { on("failed: " + message); }
    @Override public void onVideoAdClicked() { on("clicked"); }
    @Override public void onVideoAdClosed() { on("closed"); }
    @Override public void onVideoAdComplete() { on("complete"); }
    /**
     * Full-screen completion records its flag, e.g. "complete true", while reward completion
     * records plain "complete".
     */
    @Override public void onVideoAdComplete(boolean complete) { on("complete " + complete); }
    @Override public void onVideoAdFailed(String message) { on("failed: " + message); }
    @Override public void onVideoAdLoaded() { on("loaded"); }
    @Override public void onVideoAdShow() { on("show"); }
    @Override public void onAdVideoBarClick() { on("clicked"); }
    @Override public void onInterstitialClicked() { on("clicked"); }
    @Override public void onInterstitialClosed() { on("closed"); }
    @Override public void onInterstitialLoadFailed(String errorMsg) { on("failed: " + errorMsg); }
    @Override public void onInterstitialLoaded() { on("loaded"); }
    @Override public void onNativeAdClicked() { on("clicked"); }
    @Override public void onNativeAdClosed() { on("closed"); }
    @Override public void onNativeAdError(String message) { on("failed: " + message); }
    @Override public void onNativeAdExposure() { on("exposure"); }
    @Override public void onNativeAdLoaded(View view) { nativeView = view; on("loaded"); }
}
