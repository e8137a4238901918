/*
 * Declares an empty class with no fields or methods.
 */
package com.m3839.fcm.sdk;

public class FcmPlaceholder {
}
