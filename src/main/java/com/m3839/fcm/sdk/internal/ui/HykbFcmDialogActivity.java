package com.m3839.fcm.sdk.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.m3839.fcm.sdk.ActivityStackManager;
import com.m3839.fcm.sdk.FcmManager;
import com.m3839.fcm.sdk.R;

/**
 * Shown over the game while minor mode is off: states the rules and lets the player turn the mode
 * on or just close the dialog.
 */
public class HykbFcmDialogActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for finishAll and keepOnly, and removed again in onDestroy.
        ActivityStackManager.getInstance().activities.add(this);
        setContentView(R.layout.hykb_activity_fcm_dialog);
        // Limits are filled with %s and hours with %d, so the two hour getters must return integer
        // types.
        FcmManager manager = FcmManager.InstanceHolder.instance;
        ((TextView) findViewById(R.id.tv_content)).setText(String.format(
                "青少年模式下，工作日每日可游戏%s小时，法定节假日每日可游戏%s小时，仅每日%d时至%d时可以游戏。",
                manager.getWorkdayLimit(), manager.getHolidayLimit(), manager.getStartHour(), manager.getEndHour()));
        findViewById(R.id.tv_open_fcm).setOnClickListener(this);
        findViewById(R.id.tv_know).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Opening loads today's full limit, shows the tip, starts the countdown and reports 1002.
        if (v.getId() == R.id.tv_open_fcm) {
            FcmManager.InstanceHolder.instance.updateRemainingTime(-1);
        }
        // Either button closes the dialog. Only tv_open_fcm changes state.
        finish();
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
