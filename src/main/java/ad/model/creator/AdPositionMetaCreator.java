/*
 * Rebuilds AdPositionMeta objects and arrays when Android unparcels them.
 */
package ad.model.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ad3839.adunion.core.model.AdPositionMeta;

public final class AdPositionMetaCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new AdPositionMeta(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        // Returns an array of length i with every slot null until the caller fills it.
        return new AdPositionMeta[i];
    }
}
