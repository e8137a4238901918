package com.ad3839.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import ad.model.creator.AdPositionCreator;

/**
 * One platform position configured for an ad unit: platform key ("1" GDT, "2" MTG, "3" TOU_TIAO),
 * the platform's code id, the ad unit it belongs to and the platform's placement id.
 */
public class AdPosition implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AdPositionCreator();

    public String platform;
    public String codeId;
    public String auPosId;
    public String placementId;

    public AdPosition(String platform, String codeId, String auPosId, String placementId) {
        this.platform = platform;
        this.codeId = codeId;
        this.auPosId = auPosId;
        this.placementId = placementId;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them, so both must change
     * together.
     */
    public AdPosition(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * Unique per position: the same platform code id under another ad unit is another key.
     */
    public String getKey() {
        // Example: auPosId "a1", platform "1" and codeId "c9" give "a1_1_c9". A null field appears
        // as "null".
        return auPosId + "_" + platform + "_" + codeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(codeId);
        dest.writeString(auPosId);
        dest.writeString(placementId);
    }

    @Override
    public String toString() {
        return "AdPosition{platform=" + platform + ", codeId=" + codeId + ", auPosId=" + auPosId
                + ", placementId=" + placementId + "}";
    }
}
