/*
 * Shows FcmManager's contact text with a single close button. While alive, the screen stays
 * registered in ActivityStackManager's shared activity list next to the other minor-mode screens.
 */
package com.m3839.fcm.sdk.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.m3839.fcm.sdk.ActivityStackManager;
import com.m3839.fcm.sdk.FcmManager;
import com.m3839.fcm.sdk.R;

/**
 * Tells a guardian who forgot the password whom to contact: the contact set in the config.
 */
public class HykbContactActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the shared list holds this screen only while it
        // exists.
        ActivityStackManager.getInstance().activities.add(this);
        setContentView(R.layout.hykb_activity_contact);
        ((TextView) findViewById(R.id.tv_content)).setText(FcmManager.InstanceHolder.instance.getContact());
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close button has this listener, so any click ends the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
