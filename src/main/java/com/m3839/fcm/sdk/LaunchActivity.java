package com.m3839.fcm.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

/**
 * Entry activity that starts MainPluginActivity only when none exists. Otherwise it just closes.
 */
public class LaunchActivity extends UnityPlayerActivity {
    public static LaunchActivity launchActivity;

    public void exit() {
        if (MainPluginActivity.instance != null) {
            MainPluginActivity.instance.finish();
            MainPluginActivity.instance = null;
        }
        if (launchActivity != null) {
            launchActivity.finish();
            launchActivity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only by the launcher that starts MainPluginActivity; a launcher that just closes
        // leaves the game running when it is destroyed.
        if (MainPluginActivity.instance == null) {
            launchActivity = this;
            startActivity(new Intent(this, MainPluginActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        Log.i("LaunchActivity", "onDestroy");
        // Destroying the launcher that started MainPluginActivity also finishes it and clears both
        // static references.
        if (launchActivity == this) {
            exit();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same rule as onCreate, applied to launches delivered to an existing instance.
        if (MainPluginActivity.instance == null) {
            Log.i("LaunchActivity", "onNewIntent mainActivity == null");
            startActivity(new Intent(this, MainPluginActivity.class));
        } else {
            finish();
        }
    }
}
