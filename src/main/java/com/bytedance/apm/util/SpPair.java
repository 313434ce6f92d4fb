/*
 * A key and a value of any Parcel-writable type, carried in a Parcel. writeToParcel writes the key
 * and then the value, and the Parcel constructor reads them back in that same order.
 */
package com.bytedance.apm.util;

import android.os.Parcel;
import android.os.Parcelable;

public class SpPair implements Parcelable {

    public static final Parcelable.Creator<SpPair> CREATOR = new Parcelable.Creator<SpPair>() {
        @Override
        public SpPair createFromParcel(Parcel parcel) {
            return new SpPair(parcel);
        }

        @Override
        public SpPair[] newArray(int size) {
            return new SpPair[size];
        }
    };
    public String mKey;
    public Object mValue;

    public
    SpPair(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    @Override
    public
    int describeContents() {
        return 0;
    }

    @Override
    public
    void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mKey);
        parcel.writeValue(mValue);
    }

    public
    SpPair(Parcel p) {
        mKey = p.readString();
        ClassLoader loader = getClass()
                .getClassLoader();
        // The class loader lets readValue rebuild Parcelable or Serializable values.
        mValue = p.readValue(loader);
    }
}
