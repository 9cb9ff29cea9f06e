// Stand-in for the ads SDK's parcel writer: marks whether an object was passed.
package ads;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeObject(Parcel parcel, Object object) { parcel.writeInt(object == null ? 0 : 1); }
}
