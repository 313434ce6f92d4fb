package org.chromium.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the bundled WebView engine's device info sent to its child processes (the engine
 * is not shipped here); DeviceInfoCreator reads what writeToParcel writes.
 */
public class IDeviceInfo implements Parcelable {
    public String b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public int g;
    public boolean h;
    public boolean i;

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in order, after an int holding the record's size. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = parcel.dataPosition();
        parcel.writeInt(0);
        parcel.writeString(b);
        parcel.writeInt(c ? 1 : 0);
        parcel.writeInt(d ? 1 : 0);
        parcel.writeInt(e ? 1 : 0);
        parcel.writeInt(f ? 1 : 0);
        parcel.writeInt(g);
        parcel.writeInt(h ? 1 : 0);
        parcel.writeInt(i ? 1 : 0);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
