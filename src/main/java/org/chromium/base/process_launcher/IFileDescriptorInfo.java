/*
 * A Parcelable that describes one file handed to a child process: an id, an optional descriptor,
 * and an offset and size within the file. writeToParcel writes a record whose total byte length is
 * patched into its first int.
 */
package org.chromium.base.process_launcher;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class IFileDescriptorInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AssistantTabBarKt();
    public ParcelFileDescriptor fd;
    public int id;
    public long offset;
    public long size;

    {
        id = 0;
        offset = 0L;
        size = 0L;
    }

    @Override
    public final int describeContents() {
        // Reports no contents without a descriptor, otherwise the descriptor's own flags;
        // IChildProcessArgs ORs these into its own.
        if (fd == null) {
            return 0;
        }
        return fd.describeContents();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int startPosition = parcel.dataPosition();
        // Placeholder for the size, filled in below.
        parcel.writeInt(0);
        parcel.writeInt(id);
        // The 1 or 0 marker tells the reader whether descriptor data follows.
        if (fd != null) {
            parcel.writeInt(1);
            fd.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeLong(offset);
        parcel.writeLong(size);
        // The back-patched length counts the prefix too; with no descriptor it is 4+4+4+8+8 = 28
        // bytes.
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
