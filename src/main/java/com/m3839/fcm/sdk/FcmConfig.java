/*
 * Settings read by FcmManager: contact, play hours, daily hour limits for rest days and workdays,
 * and date lists. Unset start and end times fall back to 8:00:00 and 22:00:00, while a set hour
 * such as "9" becomes "9:00:00".
 */
package com.m3839.fcm.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class FcmConfig {

    public String contact;
    public String startHour;
    public String endHour;
    public float holidayLimit;
    public float workdayLimit;
    public List<String> holidayDates;
    public List<String> workdayDates;
    public String defaultPassword;

    public FcmConfig() {
        holidayDates = new ArrayList<>();
        workdayDates = new ArrayList<>();
    }

    public String getContact() {
        return contact;
    }

    public String getStartTime() {
        return TextUtils.isEmpty(startHour) ? "8:00:00" : startHour + ":00:00";
    }

    public String getEndTime() {
        return TextUtils.isEmpty(endHour) ? "22:00:00" : endHour + ":00:00";
    }
}
