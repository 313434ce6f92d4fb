package org.chromium.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the bundled WebView engine's APK info sent to its child processes (the engine is
 * not shipped here; it carries no fields here): writeToParcel writes its record, an int holding
 * the record's size.
 */
public class IApkInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(4);
    }
}
