/*
 * Exit-button handler for the password activity. Only when the activity's action equals
 * "continue_fcm" does it report code 1000 through the manager's notifyListener and then finish
 * every activity held by ActivityStackManager.
 */
package com.m3839.fcm.sdk;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbPasswordActivity;

public class ExitClickListener implements View.OnClickListener
{
    public final HykbPasswordActivity activity;

    public ExitClickListener(HykbPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("continue_fcm".equals(activity.action)) {
            FcmManager.InstanceHolder.instance.notifyListener(1000, "exit game");
            ActivityStackManager.getInstance().finishAll();
        }
    }
}
