/*
 * Click handler that makes the view returned by HykbPasswordActivity.getKeyboard visible; it only
 * shows the keyboard and never hides it.
 */
package com.m3839.fcm.sdk;

import android.view.View;

import com.m3839.fcm.sdk.internal.ui.HykbPasswordActivity;

public class PasswordClickListener implements View.OnClickListener
{
    public final HykbPasswordActivity activity;

    public PasswordClickListener(HykbPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HykbPasswordActivity.getKeyboard(activity).setVisibility(View.VISIBLE);
    }
}
