/*
 * A Parcelable that carries a library name, the start and size of its RELRO region, its load
 * address and size, and an optional RELRO file descriptor. writeToParcel writes these as one
 * record prefixed by its own byte length.
 */
package org.chromium.base.library_loader;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class IRelroLibInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PhotoAlbum();
    public long loadAddress;
    public long loadSize;
    public String libName;
    public ParcelFileDescriptor relroFd;
    public long relroStart;
    public long relroSize;

    {
        relroStart = 0L;
        relroSize = 0L;
        loadAddress = 0L;
        loadSize = 0L;
    }

    @Override
    public final int describeContents() {
        // Without a descriptor there are no special contents; otherwise the descriptor's flags are
        // reported, so containing objects can pass them upward.
        if (relroFd == null) {
            return 0;
        }
        return relroFd.describeContents();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = parcel.dataPosition();
        // Placeholder for the size, filled in below.
        parcel.writeInt(0);
        parcel.writeString(libName);
        parcel.writeLong(relroStart);
        parcel.writeLong(relroSize);
        parcel.writeLong(loadAddress);
        parcel.writeLong(loadSize);
        // A 1 or 0 marker comes before the descriptor so a reader knows whether one follows.
        if (relroFd != null) {
            parcel.writeInt(1);
            relroFd.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        // The size is patched back in at the start. It counts the size int itself; with a null
        // name and no descriptor the record is 4+4+32+4 = 44 bytes.
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
