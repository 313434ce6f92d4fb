package org.chromium.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the bundled WebView engine's Android build info sent to its child processes (the
 * engine is not shipped here); AndroidInfoCreator reads what writeToParcel writes.
 */
public class IAndroidInfo implements Parcelable {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public boolean k;
    public String l;
    public String m;
    public int n;
    public String o;
    public String p;
    public String q;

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
        parcel.writeString(c);
        parcel.writeString(d);
        parcel.writeString(e);
        parcel.writeString(f);
        parcel.writeString(g);
        parcel.writeString(h);
        parcel.writeString(i);
        parcel.writeString(j);
        parcel.writeInt(k ? 1 : 0);
        parcel.writeString(l);
        parcel.writeString(m);
        parcel.writeInt(n);
        parcel.writeString(o);
        parcel.writeString(p);
        parcel.writeString(q);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
