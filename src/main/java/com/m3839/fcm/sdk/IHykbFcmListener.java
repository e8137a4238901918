/*
 * Receives a numeric code and a message, such as 1003 from initSDK when no contact is set and 1000
 * when the player exits.
 */
package com.m3839.fcm.sdk;

public interface IHykbFcmListener {
    void onFcm(int code, String message);
}
