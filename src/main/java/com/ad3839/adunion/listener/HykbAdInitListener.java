package com.ad3839.adunion.listener;

/**
 * Result of the ad configuration request.
 */
public interface HykbAdInitListener {
    void onSucceed();

    /**
     * One of these two reports the result of each init call.
     */
    void onFailed(String message);
}
