/*
 * Groups an ad unit's platform positions and carries them across a Parcel. The unit id is written
 * first, then the positions as a typed list, and the Parcel constructor reads them back in that
 * same order into a fresh ArrayList.
 */
package com.ad3839.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import ad.model.creator.AdPositionMetaCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The positions of one ad unit, in the order they are tried.
 */
public class AdPositionMeta implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AdPositionMetaCreator();

    public String auPosId;
    public List<AdPosition> positions;

    public AdPositionMeta(String auPosId, List<AdPosition> positions) {
        this.auPosId = auPosId;
        this.positions = positions;
    }

    public AdPositionMeta(Parcel parcel) {
        auPosId = parcel.readString();
        positions = new ArrayList<>();
        // readTypedList appends one entry per written position to the new list, building each with
        // AdPosition.CREATOR.
        parcel.readTypedList(positions, AdPosition.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auPosId);
        dest.writeTypedList(positions);
    }
}
