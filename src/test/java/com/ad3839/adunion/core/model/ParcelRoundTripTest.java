/*
 * Checks that the ad model classes come back unchanged after being written to an Android Parcel
 * and read through their CREATOR. roundTrip does the write, rewind and read on one pooled parcel,
 * and the test compares what it returns by toString and by chosen fields.
 */
package com.ad3839.adunion.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Writes with flags 0. The raw Creator type is why callers cast the result.
     */
    static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without the rewind
        // createFromParcel would read from past the last value.
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        // Recycling is safe here because the copy has already been built from the parcel.
        parcel.recycle();
        return copy;
    }

    @Test
    public void modelsSurviveAParcel() {
        // The first position carries empty strings, so the test also checks that empty values
        // survive the trip.
        AdPositionMeta meta = new AdPositionMeta("reward_main", Arrays.asList(
                new AdPosition("3", "", "reward_main", ""),
                new AdPosition("2", "unit_7", "reward_main", "placement_7")));
        AdPositionMeta metaCopy = (AdPositionMeta) roundTrip(meta, AdPositionMeta.CREATOR);
        assertEquals("reward_main", metaCopy.auPosId);
        assertEquals(meta.positions.toString(), metaCopy.positions.toString());
        // Checked separately on the second position, the one with every field set.
        assertEquals(meta.positions.get(1).getKey(), metaCopy.positions.get(1).getKey());

        PlatformData data = new PlatformData("2", "app_1", "secret_1");
        assertEquals(data.toString(), roundTrip(data, PlatformData.CREATOR).toString());
    }
}
