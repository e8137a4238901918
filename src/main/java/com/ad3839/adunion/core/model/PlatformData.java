/*
 * Holds one platform's name, app id and secret and moves them through a Parcel. writeToParcel
 * writes name, app id and secret in that order, and the Parcel constructor reads three strings
 * back in the same order, so the two must change together.
 */
package com.ad3839.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import ad.model.creator.PlatformDataCreator;

/**
 * A platform's ("channel") app id and secret from the ad configuration.
 */
public class PlatformData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PlatformDataCreator();

    public String name;
    public String appId;
    public String appSecret;

    public PlatformData(String name, String appId, String appSecret) {
        this.name = name;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public PlatformData(Parcel parcel) {
        // Java evaluates the arguments left to right, so the three reads land in name, appId and
        // appSecret, matching the write order.
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(appId);
        dest.writeString(appSecret);
    }

    @Override
    public String toString() {
        return "PlatformData{name=" + name + ", appId=" + appId + ", appSecret=" + appSecret + "}";
    }
}
