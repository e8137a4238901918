/*
 * Checks a four-digit guardian password against the value saved under "hykb_default_password" in
 * PlayTimeStore, typed on on-screen digit keys. Callers open it through start, passing an action
 * and the texts to show. The action decides both which exits are offered and what a correct
 * password does: "continue_fcm" resets today through FcmManager, while "close_fcm" turns the saved
 * minor mode off, stops the countdown and removes the tip, floating ball and lifecycle tracking. A
 * wrong password clears the field and shows a red message.
 */
package com.m3839.fcm.sdk.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.m3839.fcm.sdk.ActivityStackManager;
import com.m3839.fcm.sdk.BlockLongClickListener;
import com.m3839.fcm.sdk.CountdownTimer;
import com.m3839.fcm.sdk.ExitClickListener;
import com.m3839.fcm.sdk.FcmManager;
import com.m3839.fcm.sdk.PasswordClickListener;
import com.m3839.fcm.sdk.PlayTimeStore;
import com.m3839.fcm.sdk.R;

/**
 * Four-digit password check typed on the screen's own keyboard. "continue_fcm" unlocks a locked
 * day and cannot be dismissed; "close_fcm" turns minor mode off.
 */
public class HykbPasswordActivity extends Activity implements View.OnClickListener {
    public String action;
    public EditText password;
    public TextView sure;
    public TextView tip;

    /**
     * onCreate reads each value back under the same extra key. The tip is only the starting text
     * of the message line, which a wrong password overwrites.
     */
    public static void start(Context context, String action, String title, String content, String button, String tip) {
        Intent intent = new Intent(context, HykbPasswordActivity.class);
        intent.putExtra("action", action);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("button", button);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }

    /**
     * onCreate casts the result to a ViewGroup of rows, each a ViewGroup of keys, so the layout
     * must keep that two-level shape.
     */
    public static View getKeyboard(HykbPasswordActivity activity) {
        return activity.findViewById(R.id.custom_key_board);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().activities.add(this);
        setContentView(R.layout.hykb_activity_password);
        Intent intent = getIntent();
        action = intent.getStringExtra("action");
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(intent.getStringExtra("content"));
        sure = (TextView) findViewById(R.id.btn_sure);
        sure.setText(intent.getStringExtra("button"));
        sure.setOnClickListener(this);
        tip = (TextView) findViewById(R.id.tv_tip);
        tip.setText(intent.getStringExtra("tip"));
        password = (EditText) findViewById(R.id.et_password);
        password.setOnClickListener(new PasswordClickListener(this));
        password.setOnLongClickListener(new BlockLongClickListener());
        findViewById(R.id.tv_get_password).setOnClickListener(this);
        findViewById(R.id.tv_exit_game).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(this);
        // For "continue_fcm" the close icon is hidden and back is ignored, so the screen ends only
        // with a correct password or through the exit button.
        if ("continue_fcm".equals(action)) {
            findViewById(R.id.iv_close).setVisibility(View.GONE);
        } else {
            // Only a locked day offers leaving the game.
            findViewById(R.id.tv_exit_game).setVisibility(View.GONE);
        }
        // The keys have no ids: a one-character key is a digit, the other one deletes.
        ViewGroup keyboard = (ViewGroup) getKeyboard(this);
        // Every key in every row gets this activity as its listener, so a key press falls through
        // to the last branch of onClick.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            checkPassword();
        } else if (id == R.id.tv_get_password) {
            startActivity(new Intent(this, HykbContactActivity.class));
        } else if (id == R.id.iv_close) {
            finish();
        } else {
            // Example: tapping "7" appends "7". Any key whose text is not a single character
            // removes the last character, or does nothing on an empty field.
            String key = ((TextView) v).getText().toString();
            Editable text = password.getText();
            // The field's maxLength of 4 drops digits past the fourth.
            if (key.length() == 1) {
                text.append(key);
            } else if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
            // Rechecked after each key so the button tracks the field: off after three digits, on
            // after the fourth, off again after a delete.
            updateSure();
        }
    }

    /**
     * The button works only with four digits in.
     */
    public void updateSure() {
        boolean full = password.length() == 4;
        sure.setEnabled(full);
        sure.setBackgroundResource(full ? R.drawable.hykb_bg_open_button : R.drawable.hykb_bg_disable_button);
    }

    public void checkPassword() {
        // The whole typed text is compared with the saved string, so only an exact match passes.
        String savedPassword = PlayTimeStore.InstanceHolder.instance.getPref(this, "hykb_default_password");
        if (!savedPassword.equals(password.getText().toString())) {
            tip.setText("密码错误，请重新输入");
            tip.setTextColor(Color.RED);
            // Clearing the field and calling updateSure disables the button again, so the next try
            // needs four fresh digits.
            password.setText("");
            updateSure();
            return;
        }
        FcmManager manager = FcmManager.InstanceHolder.instance;
        if ("continue_fcm".equals(action)) {
            // An unlock changes only FcmManager's state for today; the saved minor-mode flag stays
            // on.
            manager.resetToday();
        } else if ("close_fcm".equals(action)) {
            // Closing undoes the mode in two places: the saved flag in PlayTimeStore, and the
            // running parts held by the countdown timer and FcmManager.
            PlayTimeStore.InstanceHolder.instance.setMinorMode(this, false);
            CountdownTimer.InstanceHolder.instance.stop();
            manager.dismissTip();
            manager.dismissFloatingBall();
            manager.unregisterLifecycle();
            // Closes the mode screen that opened this one.
            ActivityStackManager.getInstance().keepOnly(HykbPasswordActivity.class);
        }
        // Reached only after a correct password; an action other than the two known ones simply
        // finishes.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen for every action except "continue_fcm", where a locked day must
        // be unlocked or the game left.
        if (!"continue_fcm".equals(action)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, whichever path finished the screen, so the shared list never
        // keeps a dead activity.
        ActivityStackManager.getInstance().activities.remove(this);
        super.onDestroy();
    }
}
