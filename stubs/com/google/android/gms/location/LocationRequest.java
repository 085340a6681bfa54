// Stand-in for Play services' location request: holds its values and writes them to a parcel.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationRequest implements Parcelable {
    public int priority;
    public long interval;
    public long fastestInterval;
    public float smallestDisplacement;

    public int describeContents() {
        return 0;
    }

    /**
     * Not Play services' SafeParcelable layout.
     */
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(priority);
        p.writeLong(interval);
        p.writeLong(fastestInterval);
        p.writeFloat(smallestDisplacement);
    }
}
