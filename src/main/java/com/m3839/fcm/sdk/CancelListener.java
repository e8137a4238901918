/*
 * Callback that DismissRunnable invokes when a float window's timed dismissal runs.
 */
package com.m3839.fcm.sdk;

public interface CancelListener {
    void onCancel();
}
