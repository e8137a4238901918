/*
 * Consumes every long click by returning true, so no default long-press action follows.
 */
package com.m3839.fcm.sdk;

import android.view.View;

public final class BlockLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
