/*
 * Holds the values a game passes to initSDK: play time for normal days and holidays, a contact, a
 * default password, holiday and workday date strings, and night start and end strings. Values are
 * set through the nested Builder. The constructor copies the builder's lists into lists of its
 * own, so later changes to the builder's list objects do not reach a built config.
 */
package com.m3839.fcm.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HykbFcmSDKConfig {
    public float normalPlayTime;//游戏时长
    public float holidayPlayTime;//节假日游戏时长
    public String contact;
    public String defaultPassword;
    /**
     * Created here and only filled by addAll in the constructor, so inside this class it is never
     * null.
     */
    public List<String> holidayList = new ArrayList<>();
    public List<String> workdayList = new ArrayList<>();
    public String nightStartTime;
    public String nightEndTime;

    public HykbFcmSDKConfig(Builder builder) {
        this.normalPlayTime = builder.normalPlayTime;
        this.holidayPlayTime = builder.holidayPlayTime;
        this.contact = builder.contact;
        this.defaultPassword = builder.defaultPassword;
        // A null list from setHolidayList or setWorkdayList becomes empty.
        this.holidayList.addAll(builder.holidayList == null ? new ArrayList<>() : builder.holidayList);
        this.workdayList.addAll(builder.workdayList == null ? new ArrayList<>() : builder.workdayList);
        this.nightStartTime = builder.nightStartTime;
        this.nightEndTime = builder.nightEndTime;
    }

    public float getNormalPlayTime() {
        return normalPlayTime;
    }

    public float getHolidayPlayTime() {
        return holidayPlayTime;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Falls back to "3839" for null, empty or any length other than four. For example, "12345" and
     * "" give the fallback, while "0000" is kept; length counts chars and digits are not checked.
     */
    public String getDefaultPassword() {
        String defPassword = this.defaultPassword;
        return TextUtils.isEmpty(defPassword) || defPassword.length() != 4 ? "3839" : defPassword;
    }

    public List<String> getHolidayList() {
        return holidayList;
    }

    public List<String> getWorkdayList() {
        return workdayList;
    }

    public String getNightStartTime() {
        return nightStartTime;
    }

    public String getNightEndTime() {
        return nightEndTime;
    }

    /**
     * Each setter stores its value unchecked and returns the builder so calls chain. Each build
     * makes a new config from the current values.
     */
    public static class Builder {
        public float normalPlayTime;//游戏时长
        public float holidayPlayTime;//节假日游戏时长
        public String contact;
        public String defaultPassword;
        public List<String> holidayList = new ArrayList<>();
        public List<String> workdayList = new ArrayList<>();
        public String nightStartTime;
        public String nightEndTime;


        public Builder setNormalPlayTime(float normalPlayTime) {
            this.normalPlayTime = normalPlayTime;
            return this;
        }

        public Builder setHolidayPlayTime(float holidayPlayTime) {
            this.holidayPlayTime = holidayPlayTime;
            return this;
        }

        public Builder setContact(String contact) {
            this.contact = contact;
            return this;
        }

        public Builder setDefaultPassword(String defaultPassword) {
            this.defaultPassword = defaultPassword;
            return this;
        }

        /**
         * Stores the caller's list as it is, null included; the copy happens in the config
         * constructor.
         */
        public Builder setHolidayList(List<String> holidayList) {
            this.holidayList = holidayList;
            return this;
        }

        public Builder setWorkdayList(List<String> workdayList) {
            this.workdayList = workdayList;
            return this;
        }

        public Builder setNightStartTime(String nightStartTime) {
            this.nightStartTime = nightStartTime;
            return this;
        }

        public Builder setNightEndTime(String nightEndTime) {
            this.nightEndTime = nightEndTime;
            return this;
        }


        public HykbFcmSDKConfig build() {
            return new HykbFcmSDKConfig(this);
        }
    }
}
