// Stand-in for the web-socket channel SDK's parcelable int (a channel id).
package com.bytedance.common.wschannel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegerParcelable implements Parcelable {
    public static final Creator<IntegerParcelable> CREATOR = new Creator<IntegerParcelable>() {
        @Override
        public IntegerParcelable createFromParcel(Parcel in) {
            return new IntegerParcelable(in.readInt());
        }

        @Override
        public IntegerParcelable[] newArray(int size) {
            return new IntegerParcelable[size];
        }
    };

    private final int data;

    public IntegerParcelable(int data) {
        this.data = data;
    }

    public int getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data);
    }
}
