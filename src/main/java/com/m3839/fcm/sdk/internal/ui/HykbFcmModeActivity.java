/*
 * Tells the player that minor mode applies, driven by two intent extras: whether this is the
 * nightly rest period and whether the mode is on. In night mode the close icon gives way to an
 * exit-game button, and the back key does nothing. The close-mode button hands off to
 * HykbPasswordActivity with the "close_fcm" action, which does the password check. Exit reports
 * code 1000 through FcmManager and then finishes every tracked activity.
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
 * States that minor mode is on and offers to close it. In night mode it says play is closed, can
 * only be left by exiting the game (or closing the mode), and ignores the back key.
 */
public class HykbFcmModeActivity extends Activity implements View.OnClickListener {
    /**
     * Set from the "key_is_night_mode" extra in onCreate and read again by onBackPressed.
     */
    public boolean nightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().activities.add(this);
        setContentView(R.layout.hykb_activity_fcm_mode);
        FcmManager manager = FcmManager.InstanceHolder.instance;
        nightMode = getIntent().getBooleanExtra("key_is_night_mode", false);
        boolean isOpen = getIntent().getBooleanExtra("key_fcm_is_open", false);
        TextView detail = (TextView) findViewById(R.id.tv_detail);
        if (nightMode) {
            // The rest period runs from the end hour to the next day's start hour, so the end hour
            // is the first format argument.
            detail.setText(String.format("当前为青少年模式休息时段，每日%d时至次日%d时无法进行游戏，请注意休息。",
                    manager.getEndHour(), manager.getStartHour()));
            findViewById(R.id.iv_close).setVisibility(View.GONE);
            findViewById(R.id.tv_exit_game).setVisibility(View.VISIBLE);
        } else {
            detail.setText(String.format("工作日每日可游戏%s小时，法定节假日每日可游戏%s小时，仅每日%d时至%d时可以游戏。",
                    manager.getWorkdayLimit(), manager.getHolidayLimit(), manager.getStartHour(), manager.getEndHour()));
        }
        // Closing is offered only while the mode is on.
        findViewById(R.id.tv_close_fcm).setVisibility(isOpen ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_close_fcm).setOnClickListener(this);
        findViewById(R.id.tv_exit_game).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close_fcm) {
            HykbPasswordActivity.start(this, "close_fcm", "关闭青少年模式",
                    "请输入青少年模式密码，验证通过后关闭青少年模式。", "确认关闭", "");
        } else if (v.getId() == R.id.tv_exit_game) {
            // The listener is notified before the tracked activities are finished.
            FcmManager.InstanceHolder.instance.notifyListener(1000, "exit game");
            ActivityStackManager.getInstance().finishAll();
        } else {
            // Only the close icon reaches this branch, and that icon is hidden in night mode.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!nightMode) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStackManager.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
