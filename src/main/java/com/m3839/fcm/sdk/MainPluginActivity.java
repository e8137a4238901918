/*
 * Unity player activity that publishes itself in the static instance field from onCreate until
 * onDestroy. LaunchActivity reads this field to decide whether to start this activity or finish,
 * and its exit finishes it and clears the field.
 */
package com.m3839.fcm.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class MainPluginActivity extends UnityPlayerActivity {
    public static MainPluginActivity instance;


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onDestroy() {
        Log.i("MainPluginActivity", "onDestroy");
        // Cleared before the superclass teardown so a later launcher sees null and starts a fresh
        // instance.
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("MainPluginActivity", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("MainPluginActivity", "onStart");
    }
}
