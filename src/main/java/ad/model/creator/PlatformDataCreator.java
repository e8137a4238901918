/*
 * Rebuilds PlatformData objects and arrays when Android unparcels them.
 */
package ad.model.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad3839.adunion.core.model.PlatformData;

public final class PlatformDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new PlatformData(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns an array of length i with every slot null until the caller fills it.
        return new PlatformData[i];
    }
}
